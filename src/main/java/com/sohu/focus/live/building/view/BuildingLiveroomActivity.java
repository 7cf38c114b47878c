/*
 * Loads a building's live rooms page by page into a recycler list, with a header listing upcoming
 * rooms, and lets the user follow or unfollow the building, set reminders on upcoming rooms, and
 * open the detail, forum or publish pages. onResume calls onRefresh, which resets page to 1 and
 * calls loadRooms. The success handler stores the URLs and follow state, merges the new rooms into
 * the adapter and advances page. It also copies upcoming rooms into upcomingRooms and marks
 * NoticeHolder pending, so the header is rebuilt on its next bind. Every request is tagged with
 * TAG so onDestroy can cancel any still in flight.
 */
package com.sohu.focus.live.building.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.building.request.BuildingLiveroomRequest;
import com.sohu.focus.live.building.request.CancelBuildingFollowRequest;
import com.sohu.focus.live.building.request.ForecastRemindRequest;
import com.sohu.focus.live.building.adapter.BuildingLiveroomAdapter;
import com.sohu.focus.live.building.model.BuildingLiveroom;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.LoginPresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 楼盘直播间列表页
 *
 */
public class BuildingLiveroomActivity extends FocusBaseFragmentActivity implements
        OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener, LoginPresenter.LoginView {
    /**
     * Written directly by the view binding class in this package, so this field and title must not
     * be private.
     */
    @BindView(R.id.buildingliveroom_recyclerview)
    public EasyRecyclerView mRecyclerView;
    @BindView(R.id.title)
    StandardTitle title;
    private static final String TAG = BuildingLiveroomActivity.class.getSimpleName();
    /**
     * Read from the "buildingId" extra in initTitle; sent with the list and follow requests and
     * checked before opening the detail page.
     */
    private String buildingId;//楼盘ID
    private String buildingName;
    protected BuildingLiveroomAdapter adapter;
    /**
     * Reused across pages; loadRooms sets page and buildingId again before each call.
     */
    protected BuildingLiveroomRequest request = new BuildingLiveroomRequest();
    /**
     * This URL and bbsUrl come from the latest successful load and stay null before it, so the
     * forum or detail pages opened earlier get a null URL.
     */
    private String webPageUrl;//楼盘主页H5
    private String bbsUrl;//论坛地址
    /**
     * Created on the first jumpMain after login and released and cleared in onDestroy.
     */
    LoginPresenter.LoginPresenterImpl loginPresenter;
    /**
     * Next page to request: onRefresh resets it to 1, and it is incremented only after a load that
     * returned rooms, so a failed load makes the next onLoadMore ask for the same page again.
     */
    protected int page = 1;
    /**
     * 1 means followed; drives the title icon, the follow request type and the detail flag.
     */
    private int isConcern;//收藏状态
    /**
     * Filled by the list load and read by NoticeHolder when it rebuilds the header.
     */
    private List<BuildingLiveroom.LiveroomItem> upcomingRooms = new ArrayList<>();
    private NoticeHolder noticeHolder;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buildingliveroom);
        // Binding must come before initTitle and initRecyclerView, which use title and
        // mRecyclerView.
        ButterKnife.bind(this);
        initTitle();
        initRecyclerView();
        // Records an analytics event through Umeng.
        MobclickAgent.onEvent(this, "10");

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page each time the activity comes to the front, so rooms and follow
        // state are fetched again after returning from login or detail.
        onRefresh();
    }

    protected void initTitle() {
        // Runs before any load, since loadRooms sends this id.
        buildingId = getIntent().getStringExtra("buildingId");
        buildingName=getIntent().getStringExtra("buildingName");
        title.setTitleText(buildingName);
        title.applyDefaultStyle();
    }

    private void initRecyclerView() {
        // The follow button stays hidden until a successful load sets its icon and shows it.
        title.setMoreShowOrNot(false);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //add decoration
        final int decorationSpace = getResources().getDimensionPixelOffset(R.dimen.margin_little_xxxxx);
        final SpaceDecoration itemDecoration = new SpaceDecoration(decorationSpace);
        // Items get spacing only between them, not at the edges, the start, or around header and
        // footer.
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(itemDecoration);
        adapter = new BuildingLiveroomAdapter(this);
        noticeHolder = new NoticeHolder();
        // NoticeHolder's views are created once by the adapter; its content is refilled only when
        // it has been marked pending.
        adapter.addHeader(noticeHolder);
        // Reaching the more view makes the adapter call onLoadMore on this activity.
        adapter.setMore(R.layout.recycler_view_more2, this);

        adapter.setNoMore(R.layout.recycler_view_nomore2, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreShow() {

            }

            @Override
            public void onNoMoreClick() {
                // Tapping the no-more or error footer resumes loading, which triggers onLoadMore
                // again for the same page counter.
                adapter.resumeMore();
            }
        });
        adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorShow() {

            }

            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }
        });

        adapter.addFooter(createFooterFactory());

        initItemClick();

        // The recycler shows its progress view until the first data or error arrives.
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setRefreshListener(this);
    }

    /**
     * Footer that only adds a blank spacer layout; nothing is bound into it.
     */
    private RecyclerArrayAdapter.HeaderAdapterCallback createFooterFactory() {
        return new RecyclerArrayAdapter.HeaderAdapterCallback() {
            @Override
            public View onCreateView(final ViewGroup parent) {
                return LayoutInflater.from(BuildingLiveroomActivity.this).inflate(R.layout.footer_space_layout2, parent, false);
            }

            @Override
            public void onBindView(View fooView) {

            }
        };
    }

    protected void initItemClick() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Negative positions are ignored rather than passed to getItem.
                if (position >= 0) {
                    BuildingLiveroomActivity.this.openRoom(adapter.getItem(position));
                }
            }

        });
    }

    /**
     * Rooms whose roomType is 1 are not opened; others are handed to LiveRoomLauncher through
     * item.transfer().
     */
    private void openRoom(BuildingLiveroom.LiveroomItem item) {
        Intent intent = new Intent();
        if (item.getRoomType() != 1 && item!=null) {
            intent.putExtra("buildingId",buildingId);
            intent.putExtra("collect",isConcern);
            new LiveRoomLauncher(this).launch(item.transfer());
        }

    }

    /**
     * Requests the current page for buildingId; the callback below either merges the results or
     * shows a failure state.
     */
    protected void loadRooms() {
        if (request == null) {
            request = new BuildingLiveroomRequest();
        }
        request.setTag(TAG);
        request.setPage(page);
        request.setBuildingId(buildingId);
        RequestManager.getInstance().execute(request, new HttpCallback() {

            @Override
            public void onFailure(Object o, String s) {
                handleFailure((BuildingLiveroom) o, s);
            }

            @Override
            public void onSuccess(Object o, String s) {
                handleSuccess((BuildingLiveroom) o, s);
            }

            @Override
            public void onError(Throwable throwable) {
                // A transport error replaces the whole list with the error view.
                mRecyclerView.showError();
            }

            public void handleSuccess(final BuildingLiveroom buildingLiveroom, final String msg) {
                // A null model is treated like a transport error.
                if (buildingLiveroom == null) {
                    onError(new Throwable());
                    return;
                }
                bbsUrl = buildingLiveroom.getData().getBbsUrl();
                webPageUrl = buildingLiveroom.getData().getWebPageUrl();
                // The follow button is shown and its icon set from isConcern on each successful
                // load.
                title.setMoreShowOrNot(true);
                isConcern = buildingLiveroom.getData().getIsConcern();
                if (isConcern == 1) {
                    title.setMoreImg(R.drawable.building_collect_icon);
                } else {
                    title.setMoreImg(R.drawable.building_uncollect_icon);
                }
                // On a refresh the old rows are cleared first, so the merge below starts from an
                // empty adapter.
                if (page == 1) {
                    adapter.clear();
                }
                // A non-empty upcoming list replaces the stored one; an empty list on a later page
                // keeps the current header, while on the first page it clears it. In both
                // replacing cases the header is marked for rebuild.
                if (StringUtils.isNotEmpty(buildingLiveroom.getData().getUpcomingLiverooms())) {
                    upcomingRooms.clear();
                    upcomingRooms.addAll(buildingLiveroom.getData().getUpcomingLiverooms());
                    noticeHolder.markPending();
                } else {
                    if (page == 1) {
                        upcomingRooms.clear();
                        noticeHolder.markPending();
                    }
                }

                // Rebuilds the whole list: a copy of the current rows plus the new page, minus
                // roomType 1 rooms. Example: 10 rows shown, page 2 returns 10 with 2 of type 1,
                // giving 20 then 18 rows, and page goes from 2 to 3.
                if (buildingLiveroom.getData().getTotalCount() > 0 && buildingLiveroom.getData().getLiverooms() != null && buildingLiveroom.getData().getLiverooms().size() > 0) {
                    List<BuildingLiveroom.LiveroomItem> hadRecordArray = new ArrayList<>();
                    hadRecordArray.addAll(adapter.getAllData());
                    hadRecordArray.addAll(buildingLiveroom.getData().getLiverooms());

                    // 过滤掉 roomType 为 1 的直播间
                    for (int i = 0; i < hadRecordArray.size(); i++) {
                        BuildingLiveroom.LiveroomItem item = hadRecordArray.get(i);
                        if (item.getRoomType() == 1) {
                            hadRecordArray.remove(item);
                            // Stepping back after a removal makes the loop check the element that
                            // shifted into index i. Example: [A(1), B(1), C(0)] removes A, i goes
                            // back to 0 and B is checked next.
                            i--;
                        }
                    }

                    adapter.clear();
                    adapter.addAll(hadRecordArray);
                    page++;
                } else if (buildingLiveroom.getData().getLiverooms() != null&&buildingLiveroom.getData().getLiverooms().size()==0 || StringUtils.isNotEmpty(upcomingRooms)) {
                    adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                    if (page == 1 && !StringUtils.isNotEmpty(upcomingRooms)) {
                        // With no rooms and no upcoming rooms on the first page, the building
                        // detail opens and this screen finishes.
                        openDetail(true);
                    }
                }
                // Shows the list view whenever upcoming rooms exist, so the header is visible even
                // with no rooms.
                if(StringUtils.isNotEmpty(upcomingRooms)) {
                    mRecyclerView.showRecycler();
                }
            }

            // Shows the server's message if there is one, then settles the adapter with an empty
            // result like the success path.
            public void handleFailure(BuildingLiveroom buildingLiveroom, String msg) {
                if (buildingLiveroom != null && StringUtils.isNotEmpty(buildingLiveroom.getMsg())) {
                    ToastUtil.show(buildingLiveroom.getMsg());
                }
                adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                if (StringUtils.isNotEmpty(upcomingRooms)) {
                    mRecyclerView.showRecycler();
                }

            }
        });
    }

    @OnClick(R.id.bbsBtn)
    void bbsBtn() {
        // Opens the forum URL from the last load in the shared web view screen.
        Intent intentV = new Intent(this, FocusWebViewActivity.class);
        intentV.putExtra("web_url", bbsUrl);
        intentV.putExtra("webviewTitle", "业主论坛");
        startActivity(intentV);
    }

    @OnClick(R.id.main_img)
    void jumpMain() {
        // Not logged in starts the login flow and stops here.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(this);
            return;
        }
        showProgress();
        // A new LoginPresenter is made per click, while one LoginPresenterImpl holding this
        // activity is reused until onDestroy.
        LoginPresenter presenter = new LoginPresenter();
        if (loginPresenter == null) {
            loginPresenter = new LoginPresenter.LoginPresenterImpl(this, this);
        }
        presenter.check(loginPresenter);
    }

    @OnClick(R.id.detailBtn)
    void detailBtn() {
        openDetail(false);

    }


    @OnClick(R.id.building_empty_tip2)
    void jump() {
        openDetail(false);

    }

    /**
     * Opens the building detail with the shared, forum and name data from the last load; with
     * isFinish true it also sets showLiveTip and closes this screen. Without a building id only a
     * toast is shown.
     */
    private void openDetail(boolean isFinish) {
        boolean collectFlag = true;
        if (StringUtils.isNotEmpty(buildingId)) {
            if (isConcern == 1) {
                collectFlag = true;
            } else {
                collectFlag = false;
            }
            NaviBuildData data = new NaviBuildData();
            data.pid = buildingId;
            data.shareUrl = webPageUrl;
            data.bbsUrl = bbsUrl;
            data.projName = buildingName;
            data.showLiveTip = isFinish;
            BuildDetailActivity.naviToBuildDetail(this, data);
            if (isFinish) {
                this.finish();
            }
        } else {
            ToastUtil.show("暂没有对应的楼盘详情~");
        }

    }

    /**
     * Requires login, then sends type 0 to unfollow when followed and 1 to follow otherwise.
     */
    @OnClick(R.id.standard_btn_more)
    void collectView() {
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(this);
            return;
        }
        CancelBuildingFollowRequest collectRequest = new CancelBuildingFollowRequest();
        collectRequest.setBuildingId(buildingId);
        collectRequest.setTag(TAG);
        if (isConcern == 1) {
            collectRequest.setCollectType(0);
        } else {
            collectRequest.setCollectType(1);
        }
        RequestManager.getInstance().execute(collectRequest, new HttpCallback() {
            @Override
            public void onFailure(Object o, String s) {
                handleFailure((BaseModel) o, s);
            }

            @Override
            public void onSuccess(Object o, String s) {
                handleSuccess((BaseModel) o, s);
            }

            public void handleSuccess(BaseModel baseModel, final String msg) {
                // Only a successful response flips isConcern and swaps the icon, so the stored
                // state follows the server.
                if (isConcern == 1) {
                    isConcern = 0;
                    title.setMoreImg(R.drawable.building_uncollect_icon);
                    ToastUtil.show(getResources().getString(R.string.uncollectSucc));
                } else {
                    isConcern = 1;
                    title.setMoreImg(R.drawable.building_collect_icon);
                    ToastUtil.show(getResources().getString(R.string.collectSucc));
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // isConcern has not changed here, so 1 means the unfollow failed and anything else
                // means the follow failed.
                if (isConcern == 1) {
                    ToastUtil.show(getResources().getString(R.string.uncollectFail));
                } else {
                    ToastUtil.show(getResources().getString(R.string.collectFail));
                }
                Logger.getInstance().log("fail");
            }

            public void handleFailure(BaseModel responseBase, String errmsg) {
                // Failures with a null model show nothing.
                if (responseBase != null) {
                    ToastUtil.show(responseBase.getMsg());
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Entry point for onResume, pull to refresh and the retry button; always starts again from
        // page 1.
        page = 1;
        loadRooms();
    }

    @Override
    public void onLoadMore() {
        // Uses page as left by the last successful load.
        loadRooms();
    }

    public void onMoreClick() {

    }

    @OnClick(R.id.click_connection)
    void connect() {
        // The retry view shows progress before reloading the first page.
        mRecyclerView.showProgress();
        onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every in-flight request tagged TAG, including list, follow and reminder
        // requests.
        RequestManager.getInstance().cancel(TAG);
        if (loginPresenter != null) {
            loginPresenter.release();
            loginPresenter = null;
        }
    }

    /**
     * Opens publish settings prefilled with this building only when both id and name are
     * non-empty; otherwise it opens them with no building.
     */
    @Override
    public void onPublishAllowed() {
        HomeSearchBuildingData buildingSuggestData = null;
        if(StringUtils.isNotEmpty(buildingId)&&StringUtils.isNotEmpty(buildingName)){
            buildingSuggestData = new HomeSearchBuildingData();
            buildingSuggestData.setProjId(buildingId);
            buildingSuggestData.setProjName(buildingName);
            PublishSettingActivity.naviToPublishSetting(this,buildingSuggestData);
        }else{
            PublishSettingActivity.naviToPublishSetting(this,null);
        }


    }

    /**
     * Header that lists upcoming rooms; views are looked up once in onCreateView, and bindNotice
     * rebuilds their children only when pending is set, so repeated binds do not add duplicate
     * rows.
     */
    public class NoticeHolder implements RecyclerArrayAdapter.HeaderAdapterCallback {

        View noticeView;
        LinearLayout firstNoticeLayout;
        LinearLayout moreNoticeLayout;
        LinearLayout arrowDownLayout;
        TextView roomTitleView;
        /**
         * Set by markPending after new upcoming data and cleared by bindNotice after a rebuild.
         */
        AtomicBoolean pending = new AtomicBoolean(false);

        @Override
        public View onCreateView(ViewGroup parent) {
            noticeView = LayoutInflater.from(BuildingLiveroomActivity.this).inflate(R.layout.buildingliveroom_item_notice, parent, false);
            firstNoticeLayout = (LinearLayout) noticeView.findViewById(R.id.first_notice_layout);
            moreNoticeLayout = (LinearLayout) noticeView.findViewById(R.id.more_notice_layout);
            arrowDownLayout = (LinearLayout) noticeView.findViewById(R.id.arrow_down_layout);
            roomTitleView = (TextView) noticeView.findViewById(R.id.room_title);
            return noticeView;
        }

        @Override
        public void onBindView(View headerView) {
            bindNotice(headerView);
        }

        public void markPending() {
            pending.compareAndSet(false, true);
        }

        /**
         * Puts the first upcoming room in firstNoticeLayout and the rest in moreNoticeLayout
         * behind an arrow; every extra row but the last gets a divider. Example: 3 rooms gives
         * first, index 1 with divider, index 2 without.
         */
        private void bindNotice(View view) {
            if (pending.get()) {
                resetNotice(firstNoticeLayout, moreNoticeLayout, arrowDownLayout);
                if (StringUtils.isNotEmpty(upcomingRooms)) {
                    roomTitleView.setVisibility(View.VISIBLE);
                    view.setVisibility(View.VISIBLE);
                    firstNoticeLayout.setVisibility(View.VISIBLE);
                    firstNoticeLayout.addView(createRoomView(upcomingRooms.get(0), false));
                    if (upcomingRooms.size() > 1) {
                        arrowDownLayout.setVisibility(View.VISIBLE);
                        for (int i = 1; i < upcomingRooms.size(); i++) {
                            if (i == upcomingRooms.size() - 1) {
                                moreNoticeLayout.addView(createRoomView(upcomingRooms.get(i), false));
                            } else {
                                moreNoticeLayout.addView(createRoomView(upcomingRooms.get(i), true));
                            }
                        }
                        arrowDownLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Expanding shows the divider inside the first room's row, reveals
                                // the rest and hides the arrow; nothing collapses them again until
                                // the next rebuild.
                                View divider = firstNoticeLayout.findViewById(R.id.divide);
                                divider.setVisibility(View.VISIBLE);
                                moreNoticeLayout.setVisibility(View.VISIBLE);
                                arrowDownLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                // Cleared only after the rebuild, so a bind without new data leaves the header
                // untouched.
                pending.compareAndSet(true, false);
            }
        }

        /**
         * Empties both containers and hides the arrow, the extra list and the title before the
         * rows are added again.
         */
        private void resetNotice(LinearLayout firstLayout, LinearLayout moreLayout, LinearLayout arrowLayout) {
            if (firstLayout.getChildCount() > 0) {
                firstLayout.removeAllViews();
            }
            if (moreLayout.getChildCount() > 0) {
                moreLayout.removeAllViews();
            }
            arrowLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.GONE);
            roomTitleView.setVisibility(View.GONE);
        }

        private View createRoomView(final BuildingLiveroom.LiveroomItem item, boolean isShowLine) {
            View view = LayoutInflater.from(BuildingLiveroomActivity.this).inflate(R.layout.buildliveroom_item_incoming, null, false);
            if (isShowLine) {
                View divider = view.findViewById(R.id.divide);
                divider.setVisibility(View.VISIBLE);
            }
            RelativeLayout contentLayout = (RelativeLayout) view.findViewById(R.id.content_layout);
            ImageView hostAvatar = (ImageView) view.findViewById(R.id.host_avatar);
            TextView roomTitle = (TextView) view.findViewById(R.id.room_title);
            TextView roomHost = (TextView) view.findViewById(R.id.room_host);
            TextView hostTitle = (TextView) view.findViewById(R.id.host_title);
            TextView livingTime = (TextView) view.findViewById(R.id.upcoming_time);
            final TextView remind = (TextView) view.findViewById(R.id.remind);
            // An empty avatar URL shows the default avatar directly; otherwise it loads as a
            // circle with the same image as placeholder and error.
            if (StringUtils.isNotEmpty(item.getHost().getAvatar())) {
                ImageLoader.with(mContext).load(item.getHost().getAvatar())
                        .into(hostAvatar)
                        .placeholder(R.drawable.icon_user_no_avatar)
                        .error(R.drawable.icon_user_no_avatar)
                        .circle().display();
            } else {
                hostAvatar.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_user_no_avatar));
            }

            roomHost.setText(item.getHost().getNickName());
            hostTitle.setText(String.format(getString(R.string.room_host_title), item.getHost().getTitle()));
            roomTitle.setText(item.getTitle());
            livingTime.setText(TimeUtils.formatTime(item.getScheduledTime()));
            // Button style shows the item's current reminder state: orange "remind me" when off,
            // gray "reminded" when on.
            if (!item.isForecastOn()) {
                remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_orange_background));
                remind.setTextColor(getResources().getColor(R.color.white));
                remind.setText(getString(R.string.remind_me));
            } else {
                remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_black_white_background));
                remind.setTextColor(getResources().getColor(R.color.standard_text_gray));
                remind.setText(getString(R.string.has_reminded));
            }
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForeshowPorActivity.naviToForeShow(BuildingLiveroomActivity.this, item.getId());
                }
            });
            remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Rapid repeated taps are ignored, and a logged-out user is sent to login
                    // instead of toggling.
                    if (!ClickThrottle.isFastClick()) {
                        if (!AccountManager.INSTANCE.isLogin()) {
                            AccountManager.INSTANCE.startLogin(BuildingLiveroomActivity.this);
                            return;
                        }

                        toggleRemind(item, remind);
                    }
                }
            });
            return view;
        }

        /**
         * Sends "off" when the reminder is on and "on" otherwise; transport errors are ignored and
         * the button keeps its state.
         */
        private void toggleRemind(final BuildingLiveroom.LiveroomItem item, final TextView remind) {
            ForecastRemindRequest getFocusNumberRequest = new ForecastRemindRequest();
            getFocusNumberRequest.setSwitch(item.isForecastOn() ? "off" : "on");
            getFocusNumberRequest.setRoomId(item.getId());
            getFocusNumberRequest.setTag(TAG);
            RequestManager.getInstance().execute(getFocusNumberRequest, new HttpCallback() {

                @Override
                public void onFailure(Object o, String s) {
                    handleFailure((HttpResult) o, s);
                }

                @Override
                public void onSuccess(Object o, String s) {
                    handleSuccess((HttpResult) o, s);
                }

                @Override
                public void onError(Throwable throwable) {

                }

                public void handleSuccess(HttpResult httpResult, String msg) {
                    // Styles the button for the new state, which is the opposite of the flag still
                    // stored on the item.
                    if (item.isForecastOn()) {
                        remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_orange_background));
                        remind.setTextColor(getResources().getColor(R.color.white));
                        remind.setText(getString(R.string.remind_me));
                    } else {
                        remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_black_white_background));
                        remind.setTextColor(getResources().getColor(R.color.standard_text_gray));
                        remind.setText(getString(R.string.has_reminded));
                    }
                    // Flipped after styling because the branch above reads the old value.
                    item.setForecastOn(!item.isForecastOn());
                }

                public void handleFailure(HttpResult responseBase, String errmsg) {
                    if (responseBase != null) {
                        ToastUtil.show(responseBase.getMsg());
                    }
                }
            });
        }
    }
}
