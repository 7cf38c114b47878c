/*
 * Shows the live tab's grid of live rooms, two per row. Up to three headers sit above the grid: an
 * ad carousel, an upcoming-live ticker and a title. An empty-state panel carries a guidance tip
 * and an inline video player. onRefresh drives everything: it resets paging, pauses header
 * animation and fires four loads (page 1 of the list, ads, upcoming items and the tip). Each load
 * reports back through a callback that fills the adapter or adds, refreshes or removes a header.
 * Paging state in curPage and totalCount is shared by loadList, dealHotsListData and onMoreShow.
 * Visibility and lifecycle callbacks start and stop header animation, ad logging and video
 * playback.
 */
package com.sohu.focus.live.live.home.view;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.helper.AdvertisementHelper;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.net.AdService;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.callback.ActionCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom.LiveroomItem;
import com.sohu.focus.live.live.home.HotsCallback;
import com.sohu.focus.live.live.home.api.HotsListRequest;
import com.sohu.focus.live.live.home.api.HostTipRequest;
import com.sohu.focus.live.live.home.UpcomingHeaderHelper;
import com.sohu.focus.live.live.home.adapter.HomeLivingRoomViewHolder;
import com.sohu.focus.live.live.home.model.LiveHostTipModel;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.request.AdRequest;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.main.view.BlurDialogFragment;
import com.sohu.focus.live.media.player.PlayerManager;
import com.sohu.focus.live.media.player.VideoPlayState;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.FooterView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.ActionGuard;
import com.sohu.focus.live.widget.FixedScrollView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @desc 直播 - 精选 tab
 */
public class LiveHotsFragment extends LiveTabsFragment implements HotsCallback, OnRefreshListener,
        RecyclerArrayAdapter.OnMoreListener {

    /**
     * Used as the tag on every list and tip request, so the single cancel in onDestroy drops all
     * of them at once.
     */
    private static final String TAG = LiveHotsFragment.class.getSimpleName();

    /**
     * Cached guidance tip. Once it is non-null, loadTip makes no further request, and playVideo
     * reads its video URL.
     */
    private LiveHostTipModel.HostTip hostTip;

    @BindView(R.id.guidance_img)
    ImageView tipImg;
    @BindView(R.id.guidance_tip)
    TextView tipTitle;
    @BindView(R.id.tip_bottom)
    TextView tipBottom;

    @BindView(R.id.home_hots_list)
    EasyRecyclerView recyclerView;

    @BindView(R.id.hots_empty_scrollview)
    FixedScrollView scrollView;

    @BindView(R.id.video_layout)
    RelativeLayout videoLayout;

    /**
     * Change notifications are turned off in initAdapter, so the list code must call
     * notifyDataSetChanged itself after changing the data.
     */
    private RecyclerArrayAdapter<LiveroomItem> mAdapter;

    /**
     * Next page to request. It returns to 1 on every refresh or empty response, and is increased
     * only while fewer items are loaded than totalCount.
     */
    protected int curPage = 1;

    /**
     * Total item count reported by the server in the last list response; onMoreShow compares it
     * with the number of loaded items.
     */
    private int totalCount = 0;

    private HotsListRequest api = new HotsListRequest();

    /**
     * Not final, because swipeAndRefresh replaces it with a new instance; every use reads the
     * field afresh.
     */
    private LiveAdHeaderView advHeaderView = new LiveAdHeaderView(this);

    private LiveUpcomingHeaderView upcomingHeaderView = new LiveUpcomingHeaderView(this);

    private TitleHeaderView titleHeaderView = new TitleHeaderView(this);

    /**
     * Receives this fragment through attach in onCreate and is detached in onDestroy; it is
     * refreshed on each onRefresh.
     */
    private UpcomingHeaderHelper liveUpcomingHeaderHelper = new UpcomingHeaderHelper();

    /**
     * Holds the latest ad request so onDestroy can unsubscribe it. Each refreshNewAds call
     * overwrites the previous handle.
     */
    private Subscription mSubscription;

    public LiveHotsFragment() {
        // Inherited flag kept false at first and switched on five seconds after the activity is
        // created.
        isNeedRefreshDelay = false;
    }

    public AdvertisementHelper advertisementHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance. It is stopped in onStop or when the tab is hidden,
        // and released in onDestroy.
        advertisementHelper = new AdvertisementHelper(2);
        advertisementHelper.attachView(this);
        liveUpcomingHeaderHelper.attach(this);
    }

    private View contentView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept, so if the view is created again the same tree comes back and
        // binding, adapter setup and listeners are not repeated.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_hots_tab, container, false);
            ButterKnife.bind(this, contentView);
            initRecyclerView();
            scrollView.setScrollViewListener(new FixedScrollView.ScrollViewListener() {
                @Override
                public void onScrollChanged2(FixedScrollView scrollView, int x, int y, int oldx, int oldy) {
                    // Pull-to-refresh is allowed only while the empty-state panel is scrolled to
                    // its very top, so dragging down inside the panel scrolls it instead of
                    // refreshing.
                    if (y == 0) {
                        recyclerView.getSwipeToRefresh().setEnable(true);
                    } else {
                        recyclerView.getSwipeToRefresh().setEnable(false);
                    }
                }
            });

            //设置视频播放窗口高宽比例为16：9
            int videoWidth = ScreenUtil.getScreenWidth(getContext()) - (getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx) << 1);
            // Width is the screen minus twice the margin, since the shift left by one doubles it.
            // Example: a 1080 px screen with a 30 px margin gives 1020 px, and 1020 * 9 / 16
            // truncates to 573 px.
            int videoHeight = videoWidth * 9 / 16;
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoLayout.getLayoutParams();
            params.height = videoHeight;
            videoLayout.setLayoutParams(params);
        }
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // First data load. onRefresh also clears isFirstShow, so later refreshDataDelay calls will
        // refresh.
        onRefresh();
        // The Handler is tied to the main thread's looper, so the flag flips on the UI thread
        // after 5000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isNeedRefreshDelay = true;
            }
        }, 5000);
    }

    public void scrollToTop() {
        if (recyclerView != null) {
            // The cast relies on the GridLayoutManager set in initRecyclerView. If the first item
            // is already visible, nothing is scrolled.
            if (((GridLayoutManager) recyclerView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition() != 0) {
                recyclerView.getRecyclerView().scrollToPosition(0);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (advertisementHelper != null) {
            advertisementHelper.stop();
        }

        // The player is touched only while the empty view, which hosts the video, is visible.
        if(isVideoShowing()) {
            PlayerManager.getInstance().stop();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        pauseResource();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Acts only when the host MainActivity's current tab index is 1. Otherwise resuming this
        // fragment leaves animation, logging and playback alone.
        if (getActivity() != null && ((MainActivity) getActivity()).mTabHost.getCurrentTab() == 1) {
            resumeResource();
            if (advertisementHelper != null) {
                // Sends the page-level ad log, then logs the carousel page currently on screen,
                // provided the carousel has a pager and adapter yet.
                SendAdvLogModel sendAdvLogModel = new SendAdvLogModel();
                sendAdvLogModel.setType(2);
                sendAdvLogModel.setReferer_url("hots");
                advertisementHelper.sendAdvLog(sendAdvLogModel);
                if (advHeaderView.mViewPager != null && advHeaderView.adapter != null) {
                    advHeaderView.adapter.sendCurrentAdvLog(advHeaderView.mViewPager.getCurrentItem());
                }
            }

            // Resumes playback only if it was paused by going to the background, not if the user
            // stopped it.
            if (isVideoShowing() && PlayerManager.getInstance().getPlayState() == VideoPlayState.PAUSE_BACKGROUND) {
                PlayerManager.getInstance().resume();
            }

            MobclickAgent.onEvent(getActivity(), "01");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Mirrors onFragmentResume for ViewPager-style visibility changes, but without the tab
        // check or the player resume. Hiding pauses the headers, pauses the video and stops the ad
        // helper.
        if (isVisibleToUser) {
            resumeResource();
            if (advertisementHelper != null) {
                SendAdvLogModel sendAdvLogModel = new SendAdvLogModel();
                sendAdvLogModel.setType(2);
                sendAdvLogModel.setReferer_url("hots");
                advertisementHelper.sendAdvLog(sendAdvLogModel);
                if (advHeaderView.mViewPager != null && advHeaderView.adapter != null) {
                    advHeaderView.adapter.sendCurrentAdvLog(advHeaderView.mViewPager.getCurrentItem());
                }
            }

        } else {
            pauseResource();

            if(isVideoShowing()) {
                PlayerManager.getInstance().pause();
            }

            if (advertisementHelper != null) {
                advertisementHelper.stop();
            }
        }
    }

    /**
     * Volatile, because it is written by onRefresh and read by refreshDataDelay, which may come
     * from a delayed callback.
     */
    private volatile boolean isFirstShow = true;

    @Override
    protected void refreshDataDelay() {
        // Ignores delayed refresh requests until onRefresh has run at least once, so the first
        // load is not duplicated.
        if (!isFirstShow) {
            onRefresh();
        }
    }

    /**
     * The header views create their pager and ticker lazily, so either may still be null here; a
     * missing one is skipped.
     */
    private void pauseResource() {
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.stopAutoScroll();
        }

        if (upcomingHeaderView.mToplineTextView != null) {
            upcomingHeaderView.mToplineTextView.stop();
        }
    }

    private void resumeResource() {
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.startAutoScroll();
        }

        if (upcomingHeaderView.mToplineTextView != null) {
            upcomingHeaderView.mToplineTextView.start();
        }
    }

    private void initRecyclerView() {
        // Two columns per row; headers and footer share the same grid.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setRecycleChildrenOnDetach(true);
        recyclerView.setLayoutManager(layoutManager);
        // Shares the holder pool supplied by the parent class when there is one, so several tabs
        // can reuse item views.
        if (getViewPool() != null) {
            recyclerView.getRecyclerView().setRecycledViewPool(getViewPool());
        }

        initAdapter();

        int space = getResources().getDimensionPixelOffset(R.dimen.margin_little_xx);
        SpaceDecoration itemDecoration = new SpaceDecoration(space);
        // No spacing around headers and footer, and none on the outer edges or at the start; only
        // gaps between items.
        itemDecoration.setPaddingHeaderFooter(false);
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        recyclerView.getRecyclerView().setHasFixedSize(true);
        recyclerView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView v, int x, int y) {
                // Any scroll movement calls cancelRefresh on the parent.
                cancelRefresh();
                // Header animation runs only while the first position, the top header, is on
                // screen, and stops as soon as it scrolls away; this saves work for views that are
                // not visible.
                if (((GridLayoutManager) v.getLayoutManager())
                        .findFirstVisibleItemPosition() == 0) {
                    if (advHeaderView.mViewPager != null && !advHeaderView.mViewPager.isAutoScrolling()) {
                        advHeaderView.mViewPager.startAutoScroll();
                    }

                    if (upcomingHeaderView.mToplineTextView != null && !upcomingHeaderView.mToplineTextView.isRunning()) {
                        upcomingHeaderView.mToplineTextView.start();
                    }
                } else {
                    if (advHeaderView.mViewPager != null) {
                        advHeaderView.mViewPager.stopAutoScroll();
                    }

                    if (upcomingHeaderView.mToplineTextView != null) {
                        upcomingHeaderView.mToplineTextView.stop();
                    }
                }

                // Scrolling up (negative y) shows the publish button and scrolling down hides it.
                // This is skipped when the list cannot scroll either way, so a short list never
                // hides it.
                if (publishButtonListener != null && (v.canScrollVertically(-1) || v.canScrollVertically(1))) {
                    if (y < 0) {
                        publishButtonListener.onShow();
                    } else if (y > 0) {
                        publishButtonListener.onHide();
                    }
                }
            }
        });
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setOnShowEmptyListener(new EasyRecyclerView.OnShowEmptyListener() {
            @Override
            public void onShowEmpty() {
                // The empty panel must be within 2 px of its top for pull-to-refresh. This
                // tolerates small over-scroll offsets either side of 0.
                recyclerView.getSwipeToRefresh().setEnable(
                        scrollView != null
                                && scrollView.getScrollY() < 2
                                && scrollView.getScrollY() > -2);
            }

            @Override
            public void onShowRecycler() {
                recyclerView.getSwipeToRefresh().setEnable(true);
            }
        });
        // Shows the progress view until the adapter first receives data.
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setRefreshListener(this);
    }

    private void initAdapter() {
        mAdapter = new RecyclerArrayAdapter<LiveroomItem>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new HomeLivingRoomViewHolder(parent);
            }
        };
        // Reaching the "more" footer calls onMoreShow, which decides whether to fetch the next
        // page.
        mAdapter.setMore(R.layout.recycler_view_more_with_bottom_space, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore_with_bottom_space, new RecyclerArrayAdapter.OnNoMoreListener() {

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer restarts loading, which leads back to onMoreShow.
                mAdapter.resumeMore();
            }

            @Override
            public void onNoMoreShow() {

            }
        });
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                mAdapter.resumeMore();
            }

            @Override
            public void onErrorShow() {

            }
        });
        // With automatic notification off, the addAll, clear and header changes below do not
        // redraw by themselves; the list code notifies explicitly.
        mAdapter.setNotifyOnChange(false);
        // The title header is added first. The ad and upcoming headers are later inserted in front
        // of it, at index 0 and after the ad header.
        mAdapter.addHeader(titleHeaderView);
        mAdapter.addFooter(new FooterView(getContext()));

        setOnClickListener();
    }

    protected void setOnClickListener() {
        mAdapter.setOnItemClickListener(
                new RecyclerArrayAdapter.OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {
                        // Guards against stale positions, since the adapter data can be cleared by
                        // a refresh between layout and click.
                        if(position >= 0 && mAdapter != null && mAdapter.getCount() > position) {
                            final LiveroomItem item = mAdapter.getItem(position);
                            // Items with room type 1 do nothing on click; any other type opens the
                            // room, provided the fragment is still attached to an activity.
                            final boolean isLiving = item.getRoomType() != 1;
                            if (isLiving && getActivity() != null) {
                                // The launch runs inside ActionGuard with the given arguments
                                // rather than being called directly.
                                ActionGuard.guard(21, 100, new ActionCallback() {
                                    @Override
                                    public void onAction() {
                                        new LiveRoomLauncher(getActivity()).launch(item.transfer());
                                    }
                                });
                                MobclickAgent.onEvent(getActivity(), "zhibo_feed_click");
                                MobclickAgent.onEvent(getActivity(), "zhibo_tuijian_feed_click");
                            }
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // A manual refresh always re-enables pull-to-refresh, whatever the empty panel's scroll
        // position.
        recyclerView.getSwipeToRefresh().setEnable(true);
        curPage = 1;

        // Header animation is paused while data reloads. The scroll listener or resumeResource
        // restarts it.
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.stopAutoScroll();
        }

        if (upcomingHeaderView.mToplineTextView != null) {
            upcomingHeaderView.mToplineTextView.stop();
        }

        // Page 1 is requested regardless of curPage, which was reset just above, so
        // dealHotsListData clears the old items.
        loadList(true);
        refreshNewAds();

        if (liveUpcomingHeaderHelper != null) {
            liveUpcomingHeaderHelper.refresh();
        }
        MobclickAgent.onEvent(getContext(), "1010");
        isFirstShow = false;

        // Does nothing after the first tip has arrived, because hostTip is cached.
        loadTip();
    }

    @Override
    public void swipeAndRefresh() {
        if (recyclerView == null) {
            return;
        }

        // Drops the ad carousel completely and makes a new, empty one. Because it is no longer
        // header 0 and its list is empty, the next non-empty ad result inserts it at the top
        // again.
        if (advHeaderView != null) {
            mAdapter.removeHeader(advHeaderView);
            advHeaderView.release();
            advHeaderView = new LiveAdHeaderView(this);
        }
        onRefresh();
    }

    @Override
    public void onMoreShow() {
        // Example: totalCount 45 with 40 items loaded fetches curPage (3). With 45 loaded it adds
        // an empty batch instead, so the footer's load round ends without a request.
        if (mAdapter.getAllData().size() < totalCount) {
            loadList(false);
            MobclickAgent.onEvent(getContext(), "1011");
        } else {
            mAdapter.addAll(new ArrayList());
        }
    }

    @Override
    public void onMoreClick() {

    }


    @OnClick(R.id.connect)
    void connect() {
        // Shows the full-screen progress view before reloading, so the user sees the retry start.
        recyclerView.showProgress();
        onRefresh();
    }

    @OnClick(R.id.become)
    void become() {
        // Users who are not logged in are sent to login. Logged-in users get the blur dialog shown
        // on the activity's fragment manager.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            BlurDialogFragment.showBlur(getActivity().getSupportFragmentManager(), null);
        }
    }

    private void loadTip() {
        if (hostTip != null) {
            return;
        }
        HostTipRequest request = new HostTipRequest();
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<LiveHostTipModel>() {
            @Override
            public void onSuccess(LiveHostTipModel liveHostTip, String log) {
                showTip(liveHostTip, log);
            }

            @Override
            public void onError(LiveHostTipModel liveHostTip, String log) {
                showMessage(liveHostTip, log);
            }

            @Override
            public void onFailure(Throwable e) {

            }

            public void showTip(LiveHostTipModel msg, String log) {
                if (msg != null) {
                    // A null response body keeps any previously cached tip, so an old tip stays on
                    // screen.
                    hostTip = msg.getData();
                }

                if (hostTip != null) {
                    tipTitle.setText(hostTip.getHead());
                    tipBottom.setText(hostTip.getTitle());

                    // The same placeholder is shown while loading and when the image fails to
                    // load.
                    Glide
                            .with(getActivity())
                            .load(hostTip.getPicUrl())
                            .placeholder(R.drawable.icon_placeholder_750_360)
                            .error(R.drawable.icon_placeholder_750_360)
                            .into(tipImg);
                }
            }

            // On a server error the response message is shown as a toast; a null body shows
            // nothing.
            public void showMessage(LiveHostTipModel liveHostTip, String log) {
                if (liveHostTip != null) {
                    ToastUtil.show(liveHostTip.getMsg());
                }
            }
        });
    }

    private void loadList(final boolean isRefresh) {
        // Reuses one request object and sets its page on each call, so only the fields set here
        // change between calls.
        if (api == null) {
            api = new HotsListRequest();
        }
        api.setTag(TAG);
        // A refresh always asks for page 1; loading more asks for curPage, which dealHotsListData
        // advanced after the previous page.
        api.setPage(isRefresh ? 1 : curPage);
        // With 20 items per page, totalCount 45 needs pages 1, 2 and 3.
        api.setPageSize(20);
        RequestManager.getInstance().execute(api, new HttpCallback<BuildingLiveroom>() {
            @Override
            public void onSuccess(BuildingLiveroom response, String msg) {
                handleListSuccess(response, msg);
            }

            @Override
            public void onError(BuildingLiveroom response, String msg) {
                handleListError(response, msg);
            }

            @Override
            public void onFailure(Throwable e) {
                // The empty batch ends any pending load-more, then the error view replaces the
                // list. Header animation and video are stopped, because the empty panel and its
                // player are no longer what is shown.
                if (mAdapter != null) {
                    mAdapter.addAll(new ArrayList());
                }
                recyclerView.showError();
                pauseResource();
                if(isVideoShowing()) {
                    PlayerManager.getInstance().stop();
                }
            }

            public void handleListSuccess(BuildingLiveroom buildingLiveroom, String msg) {
                if (mAdapter != null) {
                    if (buildingLiveroom != null && buildingLiveroom.getData() != null) {
                        dealHotsListData(buildingLiveroom);
                    } else {
                        // A response without data is treated as an empty list: items are cleared
                        // and paging restarts at page 1.
                        mAdapter.clear();
                        curPage = 1;
                        mAdapter.addAll(new ArrayList());
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            public void handleListError(BuildingLiveroom buildingLiveroom, String msg) {
                // An empty batch ends the load-more spinner; the server's message, if any, is
                // shown as a toast.
                if (mAdapter != null) {
                    mAdapter.addAll(new ArrayList());
                }

                if (buildingLiveroom != null) {
                    ToastUtil.show(buildingLiveroom.getMsg());
                }
            }
        });
    }

    private void dealHotsListData(BuildingLiveroom response) {
        // totalCount is replaced by every response. Page 1 clears existing items first, so a
        // refresh replaces the list instead of appending to it.
        totalCount = response.getData().getTotalCount();
        if (curPage == 1) {
            mAdapter.clear();
        }
        // Example with totalCount 45: page 1 loads 20 items, 20 < 45, so curPage becomes 2; page 2
        // brings 40, so 3; page 3 brings 45 and curPage stays 3, which stops onMoreShow.
        if (totalCount > 0 && StringUtils.isNotEmpty(response.getData().getLiverooms())) {
            // Items are about to fill the list, so a video playing in the empty panel is stopped
            // first.
            if(isVideoShowing()) {
                PlayerManager.getInstance().stop();
            }
            mAdapter.addAll(response.getData().getLiverooms());
            if (mAdapter.getAllData().size() < totalCount) {
                curPage++;
            }
        } else if (response.getData().getLiverooms() != null && response.getData().getLiverooms().size() == 0) {
            mAdapter.addAll(new ArrayList());
        }
        mAdapter.notifyDataSetChanged();

    }



    private boolean isVideoShowing() {
        if(recyclerView == null) {
            return false;
        }
        // The video counts as showing exactly when the recycler's empty view is visible; every
        // player call in this class checks this.
        return recyclerView.getEmptyView().getVisibility() == View.VISIBLE;
    }


    @OnClick(R.id.tip)
    void playVideo() {
        // Plays only after a tip with its video URL has been loaded. The player gets the
        // application context, not the activity.
        if (hostTip != null && videoLayout != null) {
            PlayerManager.getInstance().getPlayer(getActivity().getApplicationContext()).play(videoLayout, hostTip.getVideoUrl());
        }
    }

    private void refreshNewAds() {
        final AdRequest request = new AdRequest();
        // The current city and fixed channel are sent; the city id is copied into each ad entry
        // below.
        request.setCityId(FocusApplication.getInstance().getCurrentCityId());
        request.setChannelId(141);
        request.setNeedPv(true);
        // The network call runs on an IO thread and results arrive on the main thread, where the
        // headers are changed. Errors are swallowed, so the existing carousel stays as it was.
        mSubscription = request.request(ApiFactory.createRetrofit(request).create(AdService.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object objResult) {
                        // Each of the five positions is read in its own try block. A missing key
                        // makes get return null, so setPosId throws and only that position is
                        // skipped.
                        Map<String, NewAdModel> result = (Map<String, NewAdModel>) objResult;
                        List<NewAdModel> models = new ArrayList<>();
                        try {
                            models.add(result.get("102001").setPosId("102001").setCityId(request.getCityId()));
                        } catch (Exception e) {
                        }
                        try {
                            models.add(result.get("102002").setPosId("102002").setCityId(request.getCityId()));
                        } catch (Exception e) {
                        }
                        try {
                            models.add(result.get("102003").setPosId("102003").setCityId(request.getCityId()));
                        } catch (Exception e) {
                        }
                        try {
                            models.add(result.get("102004").setPosId("102004").setCityId(request.getCityId()));
                        } catch (Exception e) {
                        }
                        try {
                            models.add(result.get("102005").setPosId("102005").setCityId(request.getCityId()));
                        } catch (Exception e) {
                        }

                        List<AdvModel.AdvData> advDataList = new ArrayList<>();
                        for (NewAdModel model : models) {
                            // Entries without a link are dropped. If none remain, the carousel
                            // header is removed below.
                            if (model != null && !TextUtils.isEmpty(model.getLinkUrl())) {
                                String link = model.getLinkUrl();
                                AdvModel.AdvData data = new AdvModel.AdvData();
                                data.setAd_pos_id(model.posId);
                                data.setCity_id("" + model.cityId);
                                data.setCity_name("城市id:" + model.cityId);
                                data.setArea_code("" + model.cityId);
                                data.setCoverUrl(model.getImageUrl());
                                data.setLink(link);
                                data.setPvLinkList(model.getPvLinkList());
                                data.setClickLinkList(model.getClickLinkList());
                                data.isAd = model.adFlag == 1;

                                // For links containing this text, the live id is the part between
                                // the last "/" and the last ".". For example, a link ending
                                // "/12345.html" gives "12345". A link with no dot makes substring
                                // throw, which is caught and leaves the id unset.
                                if (link.contains("live.example")) {
                                    String liveId = null;
                                    try {
                                        liveId = link.substring(link.lastIndexOf("/") + 1, link.lastIndexOf("."));
                                        Long.parseLong(liveId);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                    if (liveId != null) {
                                        data.setLive_id(liveId);
                                        data.setSupport_type("live");
                                    }
                                }

                                advDataList.add(data);
                            }
                        }
                        // With no usable ads the list is emptied, and the header is removed only
                        // if it is currently header 0.
                        if (advDataList.size() == 0) {
                            advHeaderView.advList.clear();
                            if (mAdapter != null && mAdapter.getHeaderCount() > 0 && mAdapter.getHeader(0) instanceof LiveAdHeaderView) {
                                mAdapter.removeHeader(advHeaderView);
                            }
                        } else {
                            // The carousel is rebuilt only when the list differs from what it
                            // already shows. dataChanged and setInit(false) mark the pager for
                            // rebinding.
                            if (!StringUtils.isSameList(advHeaderView.advList, advDataList)) {
                                advHeaderView.advList.clear();
                                advHeaderView.advList.addAll(advDataList);
                                advHeaderView.dataChanged = true;
                                if (advHeaderView.mViewPager != null) {
                                    advHeaderView.mViewPager.setInit(false);
                                }

                                if (mAdapter != null) {
                                    if (mAdapter.getHeaderCount() > 0 && mAdapter.getHeader(0) instanceof LiveAdHeaderView) {
                                        // If the carousel is already header 0, only that position
                                        // is redrawn. Otherwise it is inserted at the top and the
                                        // list scrolls there so it is visible.
                                        mAdapter.notifyItemRangeChangedLocked(0, 1);
                                    } else {
                                        mAdapter.addHeader(advHeaderView, 0);
                                        recyclerView.scrollToPosition2(0);
                                    }
                                }

                            } else {
                                // When the ad list is unchanged, the carousel's auto-scroll is
                                // stopped and nothing is rebound.
                                if (StringUtils.isNotEmpty(advDataList) && advHeaderView.mViewPager != null) {
                                    advHeaderView.mViewPager.stopAutoScroll();
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Applies an externally supplied ad list with the same compare, insert-or-redraw logic that
     * refreshNewAds uses, keeping the carousel at header 0.
     */
    public void getAdvs(List<AdvModel.AdvData> advs) {
        if (!StringUtils.isSameList(advHeaderView.advList, advs)) {
            advHeaderView.advList.clear();
            advHeaderView.advList.addAll(advs);
            advHeaderView.dataChanged = true;
            if (advHeaderView.mViewPager != null) {
                advHeaderView.mViewPager.setInit(false);
            }

            if (mAdapter != null) {
                if (mAdapter.getHeaderCount() > 0 && mAdapter.getHeader(0) instanceof LiveAdHeaderView) {
                    mAdapter.notifyItemRangeChangedLocked(0, 1);
                } else {
                    mAdapter.addHeader(advHeaderView, 0);
                    recyclerView.scrollToPosition2(0);
                }
            }
        } else {
            if (StringUtils.isNotEmpty(advs) && advHeaderView.mViewPager != null) {
                advHeaderView.mViewPager.stopAutoScroll();
            }
        }
    }

    /**
     * Clears the carousel data and removes its header only when it is header 0, matching how it is
     * inserted.
     */
    public void noAdv() {
        advHeaderView.advList.clear();
        if (mAdapter != null && mAdapter.getHeaderCount() > 0 && mAdapter.getHeader(0) instanceof LiveAdHeaderView) {
            mAdapter.removeHeader(advHeaderView);
        }
    }

    @Override
    public void getLiveUpcomings(List<LiveroomItem> ups) {
        upcomingHeaderView.liveroomItems.clear();
        upcomingHeaderView.liveroomItems.addAll(ups);
        upcomingHeaderView.needsRefresh = true;

        if (mAdapter != null) {
            if (mAdapter.getHeaderCount() > 0) {
                int index = 0;
                for (int i = 0; i < mAdapter.getHeaderCount(); i++) {
                    if (mAdapter.getHeader(i) instanceof LiveUpcomingHeaderView) {
                        mAdapter.notifyItemRangeChangedLocked(i, (i + 1));
                        return;
                    }

                    if (mAdapter.getHeader(i) instanceof LiveAdHeaderView) {
                        index = 1;
                    }
                }
                mAdapter.addHeader(upcomingHeaderView, index);
                recyclerView.scrollToPosition2(0);
            } else {
                mAdapter.addHeader(upcomingHeaderView, 0);
                recyclerView.scrollToPosition2(0);
            }
        }
    }

    @Override
    public void noLiveUpcoming() {
        // The loop re-reads getHeaderCount each pass, so removing the ticker shrinks the range and
        // the loop ends.
        upcomingHeaderView.liveroomItems.clear();
        if (mAdapter != null) {
            for (int i = 0; i < mAdapter.getHeaderCount(); i++) {
                if (mAdapter.getHeader(i) instanceof LiveUpcomingHeaderView) {
                    mAdapter.removeHeader(upcomingHeaderView);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancels every request tagged with TAG, so no list or tip callback touches released
        // views. The ad subscription is unsubscribed separately because it does not go through
        // RequestManager.
        RequestManager.getInstance().cancel(TAG);
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if (advertisementHelper != null) {
            advertisementHelper.release();
        }

        if(isVideoShowing()) {
            PlayerManager.getInstance().stop();
        }

        if (recyclerView != null) {
            // After the recycler's children are removed, each helper and header is detached or
            // released so it no longer points at this fragment.
            recyclerView.removeAllViews();
        }

        if (liveUpcomingHeaderHelper != null) {
            liveUpcomingHeaderHelper.detach();
        }

        if (advHeaderView != null) {
            advHeaderView.release();
        }

        if (upcomingHeaderView != null) {
            upcomingHeaderView.release();
        }

        if (titleHeaderView != null) {
            titleHeaderView.release();
        }
    }
}
