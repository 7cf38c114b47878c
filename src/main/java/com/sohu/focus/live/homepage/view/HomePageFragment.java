/*
 * Builds the home tab: a pull-to-refresh feed list whose adapter carries a sorted stack of header
 * views above paged feed items. Presenters and one RxJava ad request report back through
 * callbacks. Each callback fills a header view and then installs it, updates it in place, or
 * removes it. Ad results also decide whether one ad row is spliced into the first feed page,
 * whether a carousel thumbnail and dialog appear, and whether a video header plays. Scroll, pause
 * and resume events start or stop header playback, and a red-packet button slides in and out with
 * scrolling.
 */
package com.sohu.focus.live.homepage.view;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.advertisement.helper.AdvertisementHelper;
import com.sohu.focus.live.advertisement.model.AdvModel;
import com.sohu.focus.live.advertisement.model.SendAdvLogModel;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.net.AdService;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.headline.model.HeadlineItem;
import com.sohu.focus.live.homepage.adapter.AdViewHolder1;
import com.sohu.focus.live.homepage.adapter.HomeRecommendNewHolder;
import com.sohu.focus.live.homepage.contract.HomeFeedCallback;
import com.sohu.focus.live.homepage.contract.MarketingCallback;
import com.sohu.focus.live.homepage.contract.RedPacketCallback;
import com.sohu.focus.live.homepage.model.VO.HomeCommonListVO;
import com.sohu.focus.live.homepage.model.VO.MarketingGroupVO;
import com.sohu.focus.live.homepage.model.VO.MarketingVO;
import com.sohu.focus.live.homepage.presenter.ActivityPresenter;
import com.sohu.focus.live.homepage.presenter.HomeFeedPresenter;
import com.sohu.focus.live.homepage.presenter.MarketingPresenter;
import com.sohu.focus.live.homepage.presenter.RedPacketPresenter;
import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.lbs.view.CityActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.main.request.AdRequest;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.FooterView;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.DividerDecoration;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.AdStatistics;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the view for the feed, marketing and red-packet presenters, as the list's refresh
 * listener and as the adapter's load-more listener. Each callback below runs on the data from one
 * of these sources.
 */
public class HomePageFragment extends FocusBaseFragment implements HomeFeedCallback, MarketingCallback, RedPacketCallback,
        OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {
    @BindView(R.id.tvCurrentCity)
    TextView cityTxt;
    @BindView(R.id.home_red_packet)
    View home_red_packet;
    @BindView(R.id.home_feed_list)
    EasyRecyclerView feedListView;
    @BindView(R.id.search_view)
    TextView searchView;
    @BindView(R.id.search_layout)
    LinearLayout searchLayout;
    //根布局
    View contentView;
    @BindView(R.id.ivAdCarouselThumbnail)
    ImageView ivAdCarouselThumbnail;
    @BindView(R.id.ivAdCarouselThumbnailPlaceholder)
    ImageView ivAdCarouselThumbnailPlaceholder;
    @BindView(R.id.flAdCarouselThumbnail)
    FrameLayout flAdCarouselThumbnail;
    private RedPacketPresenter mRedPacketPresenter;
    /**
     * Subscription for the ad request. refreshNewAds cancels any unfinished one before starting
     * the next, and onDestroy cancels it, so onAds only sees the latest response.
     */
    private Subscription mSubscription;
    private NewAdModel adModel1;
    /**
     * Set from the ad response. The scroll listener only changes video playback while this is
     * true.
     */
    private boolean hasAdVideo;
    /**
     * True only when the single-row ad came back with an image. onGetFirstPageFeeds uses it to
     * splice a placeholder row into the first page, and getViewType uses it to render that row.
     * refreshNewAds resets it to false at the start of every ad request.
     */
    private boolean hasAdType1;
    /**
     * Keeps the first feed page as last delivered so the ad response can apply it again once
     * hasAdType1 is known. onRefresh sets it back to null, so only a page loaded after the latest
     * refresh is used again.
     */
    private ArrayList<HomeCommonListVO.ListItemVO> feedFirstList;
    /**
     * Header views are created once with this fragment and then added to or removed from the
     * adapter's header list as data arrives. Elsewhere the code treats a header position of -1 as
     * not installed.
     */
    private EntranceHeaderView entranceHeaderView = new EntranceHeaderView(this);
    private AdvHeaderView advHeaderView = new AdvHeaderView(this);
    private FocusHeadlineHeaderView headlineHeaderView = new FocusHeadlineHeaderView(this);
    private BigAd1HeaderView bigAd1HeaderView = new BigAd1HeaderView(this);
    private BigAd2HeaderView bigAd2HeaderView = new BigAd2HeaderView(this);
    private VideoAdHeaderView videoAdView = new VideoAdHeaderView(this);
    private ActivityHeaderView activityHeaderView = new ActivityHeaderView(this);

    /**
     * Marketing headers taken out of the adapter are pushed to the front of this pool, and
     * onGetMarketing takes from the front when it needs extra views. onDestroy destroys every view
     * left in the pool.
     */
    private ArrayDeque<MarketingHeaderView> marketingHeaderPool = new ArrayDeque<>();

    private TopSpaceHeaderView mTopSpaceHeaderView;

    //广告presenter
    AdvertisementHelper advertisementHelper;
    //资讯列表presenter
    private HomeFeedPresenter homeFeedPresenter;
    //多入口广告presenter
    private MarketingPresenter marketingPresenter;
    //最新活动presenter
    private ActivityPresenter activityPresenter;

    //首页信息流adapter
    private RecyclerArrayAdapter<HomeCommonListVO.ListItemVO> mAdapter;

    //类型1广告在列表中的位置
    private static final int AD_VIEW_LOCATION_1 = 4;
    //类型1广告
    private static final int AD_VIEW_TYPE_1 = 1;

    //是否有广告轮播
    private MutableLiveData<Boolean> hasAdCarouselLiveData = new MutableLiveData<Boolean>(false);
    /**
     * Holds zero, one or two carousel ads, rebuilt on each ad refresh. The observer reads element
     * 0 only when the LiveData is true, and onAds sets it true only for a non-empty list.
     */
    ArrayList<NewAdModel> adCarouselModelList = new ArrayList<>();

    /**
     * Keyed by city id, and get returns false for a key it has never seen. This makes the carousel
     * dialog open on its own at most once per city for the life of this fragment instance.
     */
    SparseBooleanArray hasStartAdCarouselDialog = new SparseBooleanArray();

    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();
    /**
     * Kept so that showRedPacketButton can cancel a hide that is still running.
     */
    private ViewPropertyAnimatorCompat hideAnim;
    /**
     * Each flag is set in the animator's start callback and cleared on end or cancel. The show and
     * hide methods read them to avoid starting overlapping animations.
     */
    private boolean isShowAnimating;
    private boolean isHideAnimating;

    /**
     * Attaches every presenter before onCreateView calls onRefresh, which uses them at once.
     * onDestroy releases or detaches each of them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        advertisementHelper = new AdvertisementHelper(1);
        advertisementHelper.attachView(this);

        homeFeedPresenter = new HomeFeedPresenter();
        homeFeedPresenter.attachView(this);

        marketingPresenter = new MarketingPresenter();
        marketingPresenter.attachView(this);

        activityPresenter = new ActivityPresenter();
        activityPresenter.attachView(this);

        mRedPacketPresenter = new RedPacketPresenter();
        mRedPacketPresenter.attachView(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is cached on the fragment. When the view is created again, the same
        // layout is returned without binding again, rebuilding the list or reloading data.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_home_tab, container, false);
            ButterKnife.bind(this, contentView);

            initView();

            // The label is taken from the application's current city. After a city change,
            // refreshDataCauseChangeCity overwrites it.
            setCityName(FocusApplication.getInstance().getCurrentCityName());

            //初始化数据
            onRefresh();
        }
        return contentView;
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Playback resumes and the ad log is sent only while tab 0 of the host is selected. The
        // cast assumes the host activity is MainActivity.
        if (getActivity() != null && ((MainActivity) getActivity()).mTabHost.getCurrentTab() == 0) {
            resumeResource();
            if (advertisementHelper != null) {
                SendAdvLogModel advData = new SendAdvLogModel();
                advData.setType(2);
                advData.setReferer_url("hots");
                advertisementHelper.sendAdvLog(advData);

                advHeaderView.reportCurrentAdv();
            }
        }

        // The tag holds the red-packet URL set by onGetRedPacket. A non-blank tag means there is a
        // button to bring back.
        if (StringUtils.isNotBlank((String) home_red_packet.getTag())) {
            showRedPacketButton();
        }
    }

    @Override
    public void onFragmentPause() {
        super.onFragmentPause();
        pauseResource();
    }

    private void initView() {
        initResponsiveView();
        initFeedListView();
    }

    /**
     * Each time the carousel flag changes, the thumbnail frame is shown or hidden. When shown, the
     * first carousel image is loaded twice: into the visible thumbnail, and into a placeholder
     * whose load success triggers the automatic dialog.
     */
    private void initResponsiveView() {
        hasAdCarouselLiveData.observe(this, hasAdCarousel -> {
            if (hasAdCarousel) {
                flAdCarouselThumbnail.setVisibility(View.VISIBLE);
                Glide.with(getContext())
                        .load(adCarouselModelList.get(0).getImageUrl())
                        .dontAnimate()
                        .into(ivAdCarouselThumbnail);
                // Both listener methods return false, so Glide still sets the image on the
                // placeholder and applies its own failure handling.
                Glide.with(getContext())
                        .load(adCarouselModelList.get(0).getImageUrl())
                        .dontAnimate()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // The check is repeated inside the observer because the privacy
                                // LiveData can emit again later. The per-city flag is only set
                                // after the dialog actually starts.
                                if (!hasStartAdCarouselDialog.get(FocusApplication.getInstance().getCurrentCityId())) {
                                    // The dialog waits until the privacy flag in CityHolder is
                                    // true. Observing with this fragment ties the observer to the
                                    // fragment's lifecycle.
                                    CityHolder.hasReadPrivacy.observe(HomePageFragment.this, startCarouselIfNeeded -> {
                                        if (startCarouselIfNeeded && !hasStartAdCarouselDialog.get(FocusApplication.getInstance().getCurrentCityId())) {
                                            startAdCarouselDialog(adCarouselModelList);

                                            hasStartAdCarouselDialog.put(FocusApplication.getInstance().getCurrentCityId(), true);
                                        }
                                    });
                                }
                                return false;
                            }
                        })
                        .into(ivAdCarouselThumbnailPlaceholder);
                // A tap on the thumbnail always opens the dialog, whatever the once-per-city flag
                // says.
                ivAdCarouselThumbnail.setOnClickListener(v -> {
                    startAdCarouselDialog(adCarouselModelList);
                });
            } else {
                flAdCarouselThumbnail.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Passes the carousel list as a serializable extra named "adCarousel". The thumbnail is used
     * as a shared element named "AdCarousel" for the transition.
     */
    final void startAdCarouselDialog(ArrayList<NewAdModel> adCarouselModelList) {
        Intent intent = new Intent(getActivity(), AdCarouselDialogActivity.class);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("adCarousel", adCarouselModelList);
        intent.putExtras(mBundle);
        startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), ivAdCarouselThumbnail, "AdCarousel").toBundle());
        // The placeholder is made visible only after the dialog is launched, so it sits where the
        // thumbnail was during the transition.
        ivAdCarouselThumbnailPlaceholder.setVisibility(View.VISIBLE);
    }

    /**
     * Sets up the scroll reactions, the divider, the layout manager and the adapter. initAdapter
     * must run before setAdapterWithProgress and setListener, because both use mAdapter.
     */
    private void initFeedListView() {
        feedListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Called on every scroll state change, before the idle check.
                cancelRefresh();
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return;
                LinearLayoutManager layoutManager = (LinearLayoutManager) feedListView.getRecyclerView().getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                // Headers sit at low adapter positions. If the first visible index is at or above
                // a header's position, that header has not scrolled off the top. For example, with
                // the banner at 1 and the first visible item at 1, it keeps scrolling; at 2 it
                // pauses. An uninstalled header at -1 is always paused.
                if (firstVisibleItemPosition <= advHeaderView.getPosition()) {
                    advHeaderView.resumeAutoScroll();
                } else {
                    advHeaderView.pauseAutoScroll();
                }

                if (firstVisibleItemPosition <= headlineHeaderView.getPosition()) {
                    headlineHeaderView.startSwitching();
                } else {
                    headlineHeaderView.stopSwitching();
                }

                // The video plays only while its position lies between the first and last visible
                // items. With the video at 3 and items 0–2 visible, it stops.
                if (hasAdVideo) {
                    videoAdView.setPlaying(firstVisibleItemPosition <= videoAdView.getPosition() && lastVisibleItemPosition >= videoAdView.getPosition());
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Nothing happens when the list is too short to scroll. Otherwise, a drag toward
                // the top (dy < 0) shows the red-packet button and a drag down the feed hides it.
                if (recyclerView.canScrollVertically(-1) || recyclerView.canScrollVertically(1)) {
                    if (dy < 0) {
                        showRedPacketButton();
                    } else if (dy > 0) {
                        hideRedPacketButton();
                    }
                }
            }
        });

        // Spacing uses the standard background color and a small-margin height. Headers, footers
        // and the last item get no divider.
        DividerDecoration dividerDecoration = new DividerDecoration(getResources().getColor(R.color.standard_background, null),
                getResources().getDimensionPixelOffset(R.dimen.margin_small_xxxxx));//颜色和高度
        dividerDecoration.setDrawHeaderFooter(false);
        dividerDecoration.setDrawLastItem(false);
        feedListView.addItemDecoration(dividerDecoration);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        feedListView.setLayoutManager(layoutManager);

        initAdapter();

        feedListView.getRecyclerView().setHasFixedSize(true);
        feedListView.setAdapterWithProgress(mAdapter);

        setListener();
    }

    private void initAdapter() {
        // The row at the ad slot gets an AdViewHolder1 and every other row gets a
        // HomeRecommendNewHolder. The ad holder is filled from adModel1 both when it is created
        // and when it is bound, so a reused holder shows the current ad model.
        mAdapter = new RecyclerArrayAdapter<HomeCommonListVO.ListItemVO>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                if (viewType == AD_VIEW_TYPE_1) {
                    AdViewHolder1 adViewHolder1 = new AdViewHolder1(parent);
                    adViewHolder1.setData(adModel1);
                    return adViewHolder1;
                } else {
                    return new HomeRecommendNewHolder(parent);
                }
            }

            @Override
            public void OnBindViewHolder(BaseViewHolder holder, int position) {
                if (holder.getItemViewType() == AD_VIEW_TYPE_1) {
                    // The ad row's own list item is an empty placeholder, so its data comes from
                    // adModel1 and not from the adapter.
                    holder.setData(adModel1);
                } else {
                    super.OnBindViewHolder(holder, position);
                }
            }

            @Override
            public int getViewType(int position) {
                // Because && binds tighter than ||, the ad row is either the last row when the
                // count is under four, or the row at index 3. For example, a count of 3 puts the
                // ad at position 2 and a count of 10 puts it at 3. This matches where
                // onGetFirstPageFeeds inserts the placeholder.
                return hasAdType1 && (getCount() < AD_VIEW_LOCATION_1 && position == getCount() - 1
                        || position == (AD_VIEW_LOCATION_1 - 1)) ? AD_VIEW_TYPE_1 : 0;
            }
        };
        // Showing the more view calls onMoreShow, which asks the feed presenter for the next page.
        mAdapter.setMore(R.layout.recycler_view_more_with_bottom_space, this);
        mAdapter.setNoMore(R.layout.recycler_view_nomore_with_bottom_space, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer turns load-more back on, so another page can be
                // requested.
                mAdapter.resumeMore();
            }
        });
        mAdapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                // Tapping the error view runs a full refresh.
                onRefresh();
            }
        });
        // The entrance header is installed first, and then the top-space header, which needs a
        // context and so can only be built here, inside onCreateView.
        installHeader(entranceHeaderView);
        installHeader(mTopSpaceHeaderView = new TopSpaceHeaderView(getContext()));
        mAdapter.addFooter(new FooterView(getContext()));
    }

    private void setListener() {
        feedListView.setRefreshListener(this);
        // Item taps are logged with one general event, plus a per-slot event for the first five
        // positions. The detail screen then opens with the pid and project name of the item at
        // that position.
        mAdapter.setOnItemClickListener(position -> {
            MobclickAgent.onEvent(getContext(), "home_tuijian_feed_loupan_click");
            switch (position) {
                case 0:
                    MobclickAgent.onEvent(getActivity(), "feed_location1a");
                    break;
                case 1:
                    MobclickAgent.onEvent(getActivity(), "feed_location2a");
                    break;
                case 2:
                    MobclickAgent.onEvent(getActivity(), "feed_location3a");
                    break;
                case 3:
                    MobclickAgent.onEvent(getActivity(), "feed_location4a");
                    break;
                case 4:
                    MobclickAgent.onEvent(getActivity(), "feed_location5a");
                    break;
            }

            NaviBuildData data = new NaviBuildData();
            data.pid = mAdapter.getAllData().get(position).pid;
            data.projName = mAdapter.getAllData().get(position).projName;
            FocusBuildDetailActivity.Companion.naviToBuildDetail(getContext(), data);
        });
    }

    private void setCityName(String cityName) {
        if (StringUtils.isNotBlank(cityName)) {
            // Names longer than four characters are cut to their first three plus an ellipsis. A
            // five-character name shows three characters and "...".
            if (cityName.length() > 4) {
                cityTxt.setText(cityName.substring(0, 3) + "...");
            } else {
                cityTxt.setText(cityName);
            }
        }
    }

    /**
     * 初始化时或者上拉刷新时调用此方法获取资讯。
     */
    @Override
    public void onRefresh() {
        // Clears the feed rows and the saved first page before any loads start. That way a feed or
        // ad response that arrives later builds on an empty list.
        mAdapter.clear();
        feedFirstList = null;
        // The banner pager is marked as not initialised so it sets itself up again when new banner
        // data arrives.
        if (advHeaderView.mViewPager != null) {
            advHeaderView.mViewPager.setInit(false);
        }
        if (videoAdView != null) {
            videoAdView.onRecycle();
        }

        entranceHeaderView.loadEntrances();

        // The feed page and the ad request run at the same time, and either may finish first.
        // feedFirstList plus hasAdType1 let the ad callback re-apply the page if the page arrived
        // first.
        homeFeedPresenter.loadFirstPage();
        refreshNewAds();

        marketingPresenter.loadMarketing();
        mRedPacketPresenter.loadRedPacket();
    }

    /**
     * 刷新当前tab
     */
    public void swipeAndRefresh() {
        // Unlike onRefresh, this also clears the entrance header and replaces the banner header
        // with a new instance. The new instance is installed later by refreshNewAds or getAdvs.
        feedListView.showProgress();
        if (entranceHeaderView != null) {
            entranceHeaderView.clearAdapter();
        }
        if (advHeaderView != null) {
            // The old banner header is removed from the adapter by type before it is destroyed.
            uninstallHeader(1);
            advHeaderView.onDestroy();
            advHeaderView = new AdvHeaderView(HomePageFragment.this);
        }
        onRefresh();
    }

    /**
     * 刷新广告位数据
     */
    private void refreshNewAds() {
        // The carousel list and the ad-row flag are reset before the request. Until the response
        // arrives, neither the old carousel nor the old ad row is treated as present.
        adCarouselModelList.clear();
        hasAdType1 = false;
        final AdRequest request = new AdRequest();
        int cityId = FocusApplication.getInstance().getCurrentCityId();
        request.setCityId(cityId);
        request.setChannelId(142);
        request.setCacheEnabled(true);
        // Unsubscribes from the previous request so its late response cannot overwrite header
        // state built for a newer city or refresh.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        // The request runs on the IO scheduler, and its result is handled on the main thread
        // because onAds changes views and the adapter.
        mSubscription = request.request(ApiFactory.createRetrofit(request).create(AdService.class))
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {


                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object obj) {
                        // The response is an untyped Object cast to a map from position id to ad
                        // model. Position ids with no ad are missing from the map.
                        onAds((Map<String, NewAdModel>) obj);
                    }

                    public void onAds(Map<String, NewAdModel> adsResult) {
                        ArrayList<NewAdModel> bannerList = new ArrayList<>();

                        // tagAd returns null for a missing position. The loop below skips nulls
                        // and ads without a link.
                        bannerList.add(tagAd(adsResult, "102006", request));
                        bannerList.add(tagAd(adsResult, "102009", request));
                        bannerList.add(tagAd(adsResult, "102010", request));
                        bannerList.add(tagAd(adsResult, "102011", request));
                        bannerList.add(tagAd(adsResult, "102012", request));
                        bannerList.add(tagAd(adsResult, "110116", request));
                        ArrayList<AdvModel.AdvData> advDataList = new ArrayList<>();
                        for (NewAdModel model : bannerList) {
                            if (model != null && !TextUtils.isEmpty(model.getLinkUrl())) {
                                // 直播链接中解析出直播id
                                String linkUrl = model.getLinkUrl();
                                AdvModel.AdvData advData = new AdvModel.AdvData();
                                advData.setAd_pos_id(model.posId);
                                advData.setCity_id(model.cityId + "");
                                advData.setCity_name("城市id:" + model.cityId);
                                advData.setArea_code(model.cityId + "");
                                advData.setCoverUrl(model.getImageUrl());
                                advData.setLink(linkUrl);
                                advData.setPvLinkList(model.getPvLinkList());
                                advData.setClickLinkList(model.getClickLinkList());
                                advData.isAd = model.adFlag == 1;
                                // For stream links, the live id is the text between the last "/"
                                // and the last ".". A link ending in /12345.html gives 12345.
                                // parseLong is only a numeric check. A non-number, or a link with
                                // no dot after its last slash (which makes the substring bounds
                                // invalid), throws, and the ad then stays a plain link.
                                if (linkUrl.contains("stream.example")) {
                                    String liveId = null;
                                    try {
                                        liveId = linkUrl.substring(linkUrl.lastIndexOf("/") + 1, linkUrl.lastIndexOf("."));
                                        Long.parseLong(liveId);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        liveId = null;
                                    }
                                    if (liveId != null) {
                                        advData.setLive_id(liveId);
                                        advData.setSupport_type("live");
                                    }
                                }
                                advDataList.add(advData);
                            }
                        }

                        // An empty banner list removes the type 1 header. A list equal to the
                        // current one leaves the header untouched, which avoids resetting the
                        // pager and scroll position.
                        if (advDataList.size() == 0) {
                            advHeaderView.advList.clear();
                            advHeaderView.setPendingRefresh(true);
                            uninstallHeader(1);
                        } else if (!StringUtils.isSameList(advHeaderView.advList, advDataList)) {
                            advHeaderView.advList.clear();
                            advHeaderView.advList.addAll(advDataList);
                            advHeaderView.setPendingRefresh(true);
                            installOrNotifyHeader(advHeaderView);

                            // After new banner data, the list jumps to the top so the refreshed
                            // banner is in view.
                            feedListView.scrollToPosition2(0);

                            advHeaderView.resumeAutoScroll();
                        }

                        List<HeadlineItem> headlineList = new ArrayList<>();

                        ArrayList<NewAdModel> headlineAdList = new ArrayList<>();

                        headlineAdList.add(tagAd(adsResult, "222391", request));
                        headlineAdList.add(tagAd(adsResult, "222295", request));
                        headlineAdList.add(tagAd(adsResult, "222296", request));
                        headlineAdList.add(tagAd(adsResult, "222297", request));
                        headlineAdList.add(tagAd(adsResult, "222298", request));
                        headlineAdList.add(tagAd(adsResult, "222299", request));

                        for (NewAdModel headlineAdModel : headlineAdList) {
                            // A headline needs a link and at least one input entry. The title
                            // comes from the first input entry, and the link from the first entry
                            // of the model's link list.
                            if (headlineAdModel != null && !TextUtils.isEmpty(headlineAdModel.getLinkUrl())
                                    && headlineAdModel.input != null && !headlineAdModel.input.isEmpty()) {
                                HeadlineItem headlineItem = new HeadlineItem();
                                headlineItem.title = headlineAdModel.input.get(0).content;
                                headlineItem.link = headlineAdModel.link.get(0).content;
                                headlineList.add(headlineItem);
                            }
                        }
                        if (headlineList.size() > 0) {
                            onGetRecentHeadlines(headlineList);
                        } else {
                            onNoRecentHeadlines();
                        }

                        // Each large-image ad is installed or updated only when it has an image
                        // URL, and is removed by its header type otherwise. An exposure report and
                        // the model's pv ping are sent each time it is shown.
                        NewAdModel bigAd1Model = adsResult.get("222392");
                        if (bigAd1Model != null && !TextUtils.isEmpty(bigAd1Model.getImageUrl())) {
                            bigAd1HeaderView.setAdModel(bigAd1Model);
                            installOrNotifyHeader(bigAd1HeaderView);

                            AdStatistics.reportExposure(cityId + "", "222392");
                            bigAd1Model.pingPv();
                        } else {
                            uninstallHeader(bigAd1HeaderView.getType());
                        }

                        NewAdModel bigAd2Model = adsResult.get("222393");
                        if (bigAd2Model != null && !TextUtils.isEmpty(bigAd2Model.getImageUrl())) {
                            bigAd2HeaderView.setAdModel(bigAd2Model);
                            installOrNotifyHeader(bigAd2HeaderView);

                            AdStatistics.reportExposure(cityId + "", "222393");
                            bigAd2Model.pingPv();
                        } else {
                            uninstallHeader(bigAd2HeaderView.getType());
                        }

                        // hasAdVideo is updated together with the header, so the scroll listener
                        // never drives a video header that has been removed.
                        NewAdModel videoAdModel = adsResult.get("234015");
                        if (videoAdModel != null && !TextUtils.isEmpty(videoAdModel.getImageUrl())) {
                            hasAdVideo = true;
                            videoAdView.setAdModel(videoAdModel);
                            installOrNotifyHeader(videoAdView);
                        } else {
                            hasAdVideo = false;
                            uninstallHeader(videoAdView.getType());
                        }

                        // The ad-row model is read here, after the other headers. The flag derived
                        // from it decides the placeholder row in the re-applied first page below.
                        adModel1 = adsResult.get("234014");
                        hasAdType1 = adModel1 != null && !TextUtils.isEmpty(adModel1.getImageUrl());

                        // When the feed page arrived before the ads, it is passed through
                        // onGetFirstPageFeeds again, so the ad-row splice matches the flag just
                        // set.
                        if (feedFirstList != null) {
                            onGetFirstPageFeeds(feedFirstList);
                        }

                        // Carousel positions are added in order, so the thumbnail and the
                        // automatic dialog use the first one that has an image.
                        NewAdModel adCarousel1Model = adsResult.get("234016");
                        if (adCarousel1Model != null && !TextUtils.isEmpty(adCarousel1Model.getImageUrl())) {
                            adCarouselModelList.add(adCarousel1Model);
                        }
                        NewAdModel adCarousel2Model = adsResult.get("234017");
                        if (adCarousel2Model != null && !TextUtils.isEmpty(adCarousel2Model.getImageUrl())) {
                            adCarouselModelList.add(adCarousel2Model);
                        }
                        // Setting the LiveData makes the observer from initResponsiveView show or
                        // hide the thumbnail frame.
                        hasAdCarouselLiveData.setValue(adCarouselModelList.size() != 0);
                        feedListView.showRecycler();
                    }
                });

    }

    /**
     * Returns null for a missing position. Otherwise it stamps the position id and the request's
     * city id onto the model itself, and the banner code reads both.
     */
    private static NewAdModel tagAd(Map<String, NewAdModel> adsResult, String posId, AdRequest request) {
        NewAdModel model = adsResult.get(posId);
        return model == null ? null : model.setPosId(posId).setCityId(request.getCityId());
    }

    /**
     * Headlines are rebuilt only when the list differs from the current one. Rotation starts only
     * for two or more headlines, since a single headline has nothing to switch to.
     */
    public void onGetRecentHeadlines(List<HeadlineItem> headlines) {
        if (!StringUtils.isSameList(headlineHeaderView.getHeadlines(), headlines)) {
            headlineHeaderView.clearHeadlines();
            headlineHeaderView.addHeadlines(headlines);
            headlineHeaderView.setShouldShow(true);
            installOrNotifyHeader(headlineHeaderView);
            if (headlines.size() > 1) {
                headlineHeaderView.startSwitching();
            } else {
                headlineHeaderView.stopSwitching();
            }
        }

        // With headlines shown and no type 4 header, the first marketing header is collapsed. This
        // follows the same rule onGetMarketing uses: expand only when there are no headlines or
        // there is a type 4 header.
        List<BaseHeaderView> marketingHeaderViews = getHeader(5);
        if (StringUtils.isNotEmpty(marketingHeaderViews)) {
            if (StringUtils.isEmpty(getHeader(4))) {
                MarketingHeaderView headerView = (MarketingHeaderView) marketingHeaderViews.get(0);
                headerView.setExpanded(false);

            }
        }
    }

    /**
     * Removes the type 3 headline header and then expands the first marketing header, if one is
     * installed.
     */
    public void onNoRecentHeadlines() {
        uninstallHeader(3);

        List<BaseHeaderView> marketingHeaderViews = getHeader(5);
        if (StringUtils.isEmpty(marketingHeaderViews)) {
            return;
        }
        MarketingHeaderView headerView = (MarketingHeaderView) marketingHeaderViews.get(0);
        headerView.setExpanded(true);
    }

    /**
     * Same banner update as in onAds: replace the list and install or update the header only when
     * the data changed, then return to the top and resume auto-scroll. The recycler is shown in
     * either case.
     */
    public void getAdvs(List<AdvModel.AdvData> advDataList) {
        if (!StringUtils.isSameList(advHeaderView.advList, advDataList)) {
            advHeaderView.advList.clear();
            advHeaderView.advList.addAll(advDataList);
            advHeaderView.setPendingRefresh(true);

            installOrNotifyHeader(advHeaderView);

            feedListView.scrollToPosition2(0);

            advHeaderView.resumeAutoScroll();
        }
        feedListView.showRecycler();
    }

    /**
     * Clears the banner data, marks it for redraw, removes the type 1 header and leaves the
     * progress view.
     */
    public void noAdv() {
        advHeaderView.advList.clear();
        advHeaderView.setPendingRefresh(true);
        uninstallHeader(1);
        feedListView.showRecycler();
    }

    public void onGetActivity(AdvModel.AdvData activityData) {
        // The same activity data arriving again is ignored, so the header is not bound again.
        if (activityHeaderView.getAdvData() != null && activityHeaderView.getAdvData().equals(activityData)) return;
        activityHeaderView.setAdvData(activityData);
        installOrNotifyHeader(activityHeaderView);

        // A type 4 header being present is one case in which the first marketing header is
        // expanded.
        List<BaseHeaderView> marketingHeaderViews = getHeader(5);
        if (StringUtils.isNotEmpty(marketingHeaderViews)) {
            MarketingHeaderView headerView = (MarketingHeaderView) marketingHeaderViews.get(0);
            headerView.setExpanded(true);
        }
    }

    /**
     * Removes the type 4 header. An expanded marketing header is left as it is.
     */
    public void onNoActivity() {
        uninstallHeader(4);
    }

    /**
     * Matches installed type 5 headers to marketing groups by index. If there are more views than
     * groups, the extra views are taken out of the adapter and returned to the pool. Otherwise the
     * existing views are reused and missing ones are taken from the pool or created. For example,
     * three views and two groups update two and pool one, while one view and three groups update
     * one and take two from the pool or create them. An empty or null list changes nothing.
     */
    @Override
    public void onGetMarketing(List<MarketingGroupVO> marketingList) {
        if (StringUtils.isNotEmpty(marketingList)) {
            List<BaseHeaderView> marketingGroupViews = getHeader(5);
            int viewSize = marketingGroupViews.size();
            int marketingListSize = marketingList.size();
            if (viewSize > marketingListSize) {
                for (int i = 0; i < viewSize; i++) {
                    MarketingHeaderView headerView = (MarketingHeaderView) marketingGroupViews.get(i);
                    if (headerView == null) {
                        headerView = new MarketingHeaderView(HomePageFragment.this, null);
                    }

                    // Only the first group is expanded, and only when there is no type 3 headline
                    // header or there is a type 4 header.
                    if (i == 0 && (StringUtils.isEmpty(getHeader(3)) || StringUtils.isNotEmpty(getHeader(4)))) {
                        headerView.setExpanded(true);
                    } else {
                        headerView.setExpanded(false);
                    }

                    if (i <= marketingListSize - 1) {
                        MarketingGroupVO marketingVO = marketingList.get(i);
                        headerView.updateHouses(MarketingVO.toHouses(marketingVO.items));
                        headerView.setTitle(marketingVO.title);
                        installOrNotifyHeader(headerView);
                    } else {
                        // Removal goes by the adapter position that getHeader assigned.
                        // updateHeaderPosition then renumbers the remaining headers, so later
                        // views in this loop still have correct positions.
                        uninstallHeaderByPosition(headerView.getPosition());
                        headerView.setPosition(-1);
                        marketingHeaderPool.addFirst(headerView);
                    }
                }
            } else {
                // Views beyond those already installed come from the pool first. A pooled view
                // only needs its houses updated, while a new view takes them in its constructor.
                for (int i = 0; i < marketingListSize; i++) {
                    MarketingGroupVO marketingVO = marketingList.get(i);
                    MarketingHeaderView headerView;
                    if (viewSize > 0 && i <= viewSize - 1) {
                        headerView = (MarketingHeaderView) marketingGroupViews.get(i);
                        headerView.updateHouses(MarketingVO.toHouses(marketingVO.items));
                        headerView.setTitle(marketingVO.title);
                    } else {
                        headerView = marketingHeaderPool.pollFirst();
                        if (headerView == null) {
                            headerView = new MarketingHeaderView(HomePageFragment.this, MarketingVO.toHouses(marketingVO.items));
                        } else {
                            headerView.updateHouses(MarketingVO.toHouses(marketingVO.items));
                        }
                        headerView.setTitle(marketingVO.title);
                    }
                    if (i == 0 && (StringUtils.isEmpty(getHeader(3)) || StringUtils.isNotEmpty(getHeader(4)))) {
                        headerView.setExpanded(true);
                    } else {
                        headerView.setExpanded(false);
                    }

                    installOrNotifyHeader(headerView);
                }
            }
        }
    }

    @Override
    public void onNoMarketing() {
        uninstallHeader(5);
    }

    public void onGenerateEntrances() {

    }

    /**
     * The placeholder row is inserted into the list passed in, which is also kept as
     * feedFirstList. A list of 2 gets it at the end (index 2), and a list of 10 gets it at index
     * 3, giving 11 rows. The adapter's rows are then replaced completely.
     */
    @Override
    public void onGetFirstPageFeeds(ArrayList<HomeCommonListVO.ListItemVO> feedList) {
        feedFirstList = feedList;
        if (hasAdType1) {
            if (feedList.size() < AD_VIEW_LOCATION_1 - 1) {
                feedList.add(new HomeCommonListVO.ListItemVO());
            } else {
                feedList.add(AD_VIEW_LOCATION_1 - 1, new HomeCommonListVO.ListItemVO());
            }
        }
        mAdapter.clear();
        mAdapter.addAll(feedList);
    }

    /**
     * Later pages are simply appended. The ad row only ever comes from the first page.
     */
    @Override
    public void onGetMoreFeeds(ArrayList<HomeCommonListVO.ListItemVO> feedList) {
        mAdapter.addAll(feedList);
    }

    @Override
    public void onGetFeedsError() {
        // With no rows yet, load-more is paused before the empty batch is added. With rows already
        // present, only the empty batch is added.
        if (mAdapter.getAllData().size() == 0) {
            mAdapter.pauseMore();
            mAdapter.addAll(new ArrayList<>());
        } else {
            mAdapter.addAll(new ArrayList<>());
        }
    }

    @Override
    public void onMoreClick() {

    }

    @OnClick(R.id.tvCurrentCity)
    void chooseCity() {
        Intent cityIntent = new Intent(getActivity(), CityActivity.class);
        // The city picker is started from the activity, so request code 1001 comes back to the
        // activity's result handler and not to this fragment.
        getActivity().startActivityForResult(cityIntent, 1001);
        MobclickAgent.onEvent(getActivity(), "homepage_location");
    }

    @OnClick(R.id.search_layout)
    void search() {
        // Repeated fast taps are dropped, so only one search screen opens.
        if (ClickThrottle.isFastClick()) return;
        MobclickAgent.onEvent(getActivity(), "homepage_search");
        FocusSearchActivity.naviToSearchTypes(
                getActivity(),
                0,
                searchView);
    }

    @OnClick(R.id.iv_map)
    void map() {
        startActivity(new Intent(getActivity(), MapActivity.class));
    }

    @OnClick(R.id.fl_progress)
    void refreshShowProgress() {
        feedListView.showProgress();
        onRefresh();
    }

    /**
     * Only the label comes from the argument. swipeAndRefresh reloads using FocusApplication's
     * current city id, so that must already be the new city.
     */
    public void refreshDataCauseChangeCity(CitiesModel.City cityFromHeader) {
        setCityName(cityFromHeader.getDesc());

        swipeAndRefresh();
    }

    public void scrollToTop() {
        if (feedListView != null) {
            int firstPosition = ((LinearLayoutManager) feedListView.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();
            // scrollToPosition jumps without changing the scroll state, so the idle handler that
            // resumes header playback does not run. resumeResource is therefore called directly.
            if (firstPosition != 0) {
                feedListView.getRecyclerView().scrollToPosition(0);
                resumeResource();
            }
        }
    }

    /**
     * Stops banner auto-scroll, headline switching and video playback, skipping any header whose
     * position is -1. resumeResource below is its mirror image.
     */
    private void pauseResource() {
        if (advHeaderView.getPosition() != -1) {
            advHeaderView.pauseAutoScroll();
        }

        if (headlineHeaderView.getPosition() != -1) {
            headlineHeaderView.stopSwitching();
        }

        if (videoAdView.getPosition() != -1) {
            videoAdView.setPlaying(false);
        }
    }

    private void resumeResource() {
        if (advHeaderView.getPosition() != -1) {
            advHeaderView.resumeAutoScroll();
        }

        if (headlineHeaderView.getPosition() != -1) {
            headlineHeaderView.startSwitching();
        }

        if (videoAdView.getPosition() != -1) {
            videoAdView.setPlaying(true);
        }
    }

    /**
     * Load-more callback from the adapter's more view. The presenter appends results through
     * onGetMoreFeeds.
     */
    @Override
    public void onMoreShow() {
        if (homeFeedPresenter != null) {
            homeFeedPresenter.loadMore();
        }
    }

    /**
     * A header with a position already assigned is installed, so only its row is refreshed.
     * Otherwise it is inserted at its sorted place.
     */
    private void installOrNotifyHeader(BaseHeaderView headerView) {
        if (mAdapter == null) return;
        if (headerView.getPosition() != -1) {
            mAdapter.notifyItemRangeChangedLocked(headerView.getPosition(), headerView.getPosition() + 1);
        } else {
            installHeader(headerView);
        }
    }

    /**
     * Headers are kept ordered by BaseHeaderView's own ordering. The new view is sorted together
     * with the current ones, and its index in that sorted list is where it is inserted. For
     * example, if the current headers sort as [A, C] and B falls between them, B goes in at index
     * 1.
     */
    private void installHeader(BaseHeaderView headerView) {
        if (mAdapter == null) return;
        List<RecyclerArrayAdapter.HeaderAdapterCallback> adapterHeaders = mAdapter.getHeaders();
        if (StringUtils.isNotEmpty(adapterHeaders)) {
            List<BaseHeaderView> targetHeaders = new ArrayList<>(adapterHeaders.size());
            for (RecyclerArrayAdapter.HeaderAdapterCallback header : adapterHeaders) {
                if (header instanceof BaseHeaderView) {
                    BaseHeaderView baseHeaderView = (BaseHeaderView) header;
                    targetHeaders.add(baseHeaderView);
                }
            }
            targetHeaders.add(headerView);
            // Collections.sort needs BaseHeaderView to be Comparable. Its compareTo decides the
            // order of the headers on screen.
            Collections.sort(targetHeaders);
            int index = targetHeaders.indexOf(headerView);
            mAdapter.addHeader(headerView, index);
            updateHeaderPosition();
        } else {
            // An empty header list needs no sorting, so the view is added directly.
            mAdapter.addHeader(headerView);
            updateHeaderPosition();
        }
    }

    /**
     * Collects installed headers of the given type in adapter order. As a side effect, it
     * refreshes each match's position to its current adapter index, which onGetMarketing relies on
     * when it removes headers by position.
     */
    private List<BaseHeaderView> getHeader(int type) {
        List<BaseHeaderView> result = new ArrayList<>();
        List<RecyclerArrayAdapter.HeaderAdapterCallback> adapterHeaders = mAdapter.getHeaders();
        if (StringUtils.isNotEmpty(adapterHeaders)) {
            for (int i = 0; i < adapterHeaders.size(); i++) {
                RecyclerArrayAdapter.HeaderAdapterCallback header = adapterHeaders.get(i);
                if (header instanceof BaseHeaderView) {
                    BaseHeaderView baseHeaderView = (BaseHeaderView) header;
                    if (baseHeaderView.getType() == type) {
                        baseHeaderView.setPosition(i);
                        result.add(baseHeaderView);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Removes every installed header of the given type. Each one is marked -1 and recycled.
     * Marketing headers go to the front of the pool for reuse. Positions are renumbered afterwards
     * even when nothing matched.
     */
    private void uninstallHeader(int type) {
        if (mAdapter == null) return;
        List<RecyclerArrayAdapter.HeaderAdapterCallback> adapterHeaders = mAdapter.getHeaders();
        if (StringUtils.isNotEmpty(adapterHeaders)) {
            for (RecyclerArrayAdapter.HeaderAdapterCallback header : adapterHeaders) {
                if (header instanceof BaseHeaderView) {
                    BaseHeaderView baseHeaderView = (BaseHeaderView) header;
                    if (baseHeaderView.getType() == type) {
                        baseHeaderView.setPosition(-1);
                        baseHeaderView.onRecycle();
                        mAdapter.removeHeader(header);
                        if (header instanceof MarketingHeaderView) {
                            marketingHeaderPool.addFirst((MarketingHeaderView) header);
                        }
                    }
                }
            }
        }

        updateHeaderPosition();
    }

    /**
     * Removes whatever header is at the given adapter position. It does not recycle or pool that
     * header, so the caller handles both.
     */
    private void uninstallHeaderByPosition(int position) {
        if (mAdapter == null) return;
        RecyclerArrayAdapter.HeaderAdapterCallback header = mAdapter.getHeader(position);
        mAdapter.removeHeader(header);
        updateHeaderPosition();
    }

    /**
     * Sets each installed header's position to its index in the adapter's header list. It has to
     * run after every insert or removal, because the position checks elsewhere depend on it.
     */
    private void updateHeaderPosition() {
        List<RecyclerArrayAdapter.HeaderAdapterCallback> adapterHeaders = mAdapter.getHeaders();
        if (StringUtils.isNotEmpty(adapterHeaders)) {
            for (int i = 0; i < adapterHeaders.size(); i++) {
                RecyclerArrayAdapter.HeaderAdapterCallback header = adapterHeaders.get(i);
                if (header instanceof BaseHeaderView) {
                    BaseHeaderView baseHeaderView = (BaseHeaderView) header;
                    baseHeaderView.setPosition(i);
                }
            }
        }
    }

    /**
     * Calls onDestroy on every header still in the adapter. It is the last step of onDestroy.
     */
    private void releaseHeaders() {
        if (mAdapter == null) return;
        List<RecyclerArrayAdapter.HeaderAdapterCallback> adapterHeaders = mAdapter.getHeaders();
        if (StringUtils.isNotEmpty(adapterHeaders)) {
            for (RecyclerArrayAdapter.HeaderAdapterCallback header : adapterHeaders) {
                if (header instanceof BaseHeaderView) {
                    BaseHeaderView baseHeaderView = (BaseHeaderView) header;
                    baseHeaderView.onDestroy();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The ad subscription is cancelled first, so onAds cannot run against headers that are
        // being torn down.
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
            mSubscription = null;
        }
        if (advertisementHelper != null) {
            advertisementHelper.release();
        }
        if (homeFeedPresenter != null) {
            homeFeedPresenter.detachView();
        }
        if (marketingPresenter != null) {
            marketingPresenter.release();
        }
        if (advHeaderView != null) {
            advHeaderView.pauseAutoScroll();
        }
        if (headlineHeaderView != null) {
            headlineHeaderView.onDestroy();
        }
        if (bigAd1HeaderView != null) {
            bigAd1HeaderView.onDestroy();
        }
        if (activityHeaderView != null) {
            activityHeaderView.onDestroy();
        }
        if (videoAdView != null) {
            videoAdView.onDestroy();
        }
        if (activityPresenter != null) {
            activityPresenter.release();
        }
        if (mRedPacketPresenter != null) {
            mRedPacketPresenter.detachView();
        }
        if (mAdapter != null) {
            mAdapter.clear();
        }
        // Pooled marketing headers are no longer in the adapter, so they are destroyed here. The
        // installed ones are destroyed through releaseHeaders.
        for (MarketingHeaderView marketingHeaderView : marketingHeaderPool) {
            marketingHeaderView.onDestroy();
        }
        marketingHeaderPool.clear();
        releaseHeaders();
    }

    /**
     * Runs only when a red-packet URL is set and no show animation is running. A hide in progress
     * is cancelled first. The button is made visible before it slides back to a translation of
     * zero.
     */
    public void showRedPacketButton() {
        if (!StringUtils.isBlank((String) home_red_packet.getTag()) && !isShowAnimating) {
            if (isHideAnimating) {
                hideAnim.cancel();
            }
            home_red_packet.setVisibility(View.VISIBLE);
            ViewCompat.animate(home_red_packet)
                    .translationY(0)
                    .setInterpolator(INTERPOLATOR)
                    .withLayer()
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                            isShowAnimating = true;
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                            isShowAnimating = false;
                            view.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                            isShowAnimating = false;
                        }
                    }).start();
        }
    }

    /**
     * A hide is refused while either animation is running. The button slides down 800 pixels and
     * is set to GONE when the slide ends. A cancelled hide leaves it where the animation stopped.
     */
    public void hideRedPacketButton() {
        if (isShowAnimating || isHideAnimating) {
            return;
        }
        hideAnim = ViewCompat.animate(home_red_packet)
                .translationY(800)
                .setInterpolator(INTERPOLATOR)
                .withLayer()
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        isHideAnimating = true;
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        isHideAnimating = false;
                        view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(View view) {
                        isHideAnimating = false;
                    }
                });
        hideAnim.start();
    }

    /**
     * Taps from a logged-out user go to login. A logged-in user gets the tag's URL in a web view
     * with sharing turned off.
     */
    @OnClick(R.id.home_red_packet)
    void home_red_packet(View view) {
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(getActivity());
        } else {
            FocusWebViewActivity.naviToWebView(getContext(),
                    new WebViewParams.Builder().canShare(false).url((String) home_red_packet.getTag()).build());
        }
    }

    @Override
    public void onGetRedPacket(String redPacketUrl) {
        // A blank URL hides the button. The tag is set in every case, and the show method and the
        // click handler both read it.
        home_red_packet.setVisibility(StringUtils.isBlank(redPacketUrl) ? View.GONE : View.VISIBLE);
        home_red_packet.setTag(redPacketUrl);
    }

}
