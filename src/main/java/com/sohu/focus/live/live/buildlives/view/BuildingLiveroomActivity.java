/*
 * Shows one building's live rooms in a paged list with pull-to-refresh, under a header of upcoming
 * rooms that can be expanded and subscribed to, with buttons for the forum, the building detail
 * page, publishing and collecting the building. onResume, pull-to-refresh and the reconnect button
 * all reset to page 1 through onRefresh; the adapter's load-more callback calls loadPage with
 * currentPage, which moves forward only after a page that returned rooms. Each response updates
 * shared state (forum and share URLs, the collect flag and upcomingRooms), which the click
 * handlers and the notice header read later. The header redraws only on a bind that follows
 * scheduleRender. If the room list comes back empty with no upcoming rooms while currentPage is 1,
 * the activity opens the detail page and finishes.
 */
package com.sohu.focus.live.live.buildlives.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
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
import com.sohu.focus.live.building.request.CollectBuildingRequest;
import com.sohu.focus.live.building.request.RemindRequest;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BuildDetailActivity;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.imageloader.ImageLoader;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.live.buildlives.request.BuildingLiveroomRequest;
import com.sohu.focus.live.live.buildlives.adapter.BuildingLiveroomAdapter;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.sohu.focus.live.uiframework.easyrecyclerview.decoration.SpaceDecoration;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * @Description 楼盘直播间
 */

public class BuildingLiveroomActivity extends FocusBaseFragmentActivity implements SwipeRefreshLayout.OnRefreshListener, RecyclerArrayAdapter.OnMoreListener {

    /**
     * Both bound fields are assigned directly by the generated binding class, so they cannot be
     * private.
     */
    @BindView(R.id.buildingliveroom_recyclerview)
    public EasyRecyclerView mRecyclerView;

    @BindView(R.id.title)
    StandardTitle title;

    private static final String TAG = BuildingLiveroomActivity.class.getSimpleName();

    /**
     * Read from the "buildingId" intent extra and may be null if it is absent. Every page and
     * collect request sends it, and openDetail and jumpMain check it is non-blank before using it.
     */
    private String buildingId;
    protected BuildingLiveroomRequest liveroomRequest = new BuildingLiveroomRequest();
    protected BuildingLiveroomAdapter adapter;
    /**
     * Next page to request. onRefresh resets it to 1, and it is incremented only when a response
     * carries rooms, so a load-more that returns nothing asks for the same page again.
     */
    protected int currentPage = 1;
    private String buildingName;
    /**
     * Both URLs come from the most recent successful page response. They are null until one
     * arrives and are passed on as they are.
     */
    private String bbsUrl;
    private String webPageUrl;

    /**
     * Written by the page callback and read by the notice header. Its contents are replaced in
     * place; the list object itself is never reassigned.
     */
    private List<BuildingLiveroom.LiveroomItem> upcomingRooms = new ArrayList<>();
    /**
     * 1 means the building is collected; any other value is treated as not collected. Each page
     * response sets it, and a successful collect toggle flips it.
     */
    private int concernFlag;
    private BuildingNoticeHolder noticeHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.buildingliveroom);
        // Binding must come before readIntentExtras and initViews, because both use the bound
        // title and recycler view.
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        MobclickAgent.onEvent(this, "10");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page 1 is reloaded every time the activity comes to the foreground, so the list,
        // reminders and collect state are fetched again after returning from any screen opened
        // here.
        onRefresh();
    }

    protected void readIntentExtras() {
        buildingId = getIntent().getStringExtra("buildingId");
        buildingName = getIntent().getStringExtra("buildingName");
        title.setTitleText(buildingName);
        title.applyDefaults();
    }

    private void initViews() {
        // The collect button stays hidden until a response supplies concernFlag, since its icon
        // depends on that value.
        title.setMoreShowOrNot(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Spacing is applied only between items, not at the edges, at the start or around the
        // header and footer.
        SpaceDecoration itemDecoration = new SpaceDecoration(getResources().getDimensionPixelOffset(R.dimen.margin_little_xxxxx));
        itemDecoration.setPaddingEdgeSide(false);
        itemDecoration.setPaddingStart(false);
        itemDecoration.setPaddingHeaderFooter(false);
        mRecyclerView.addItemDecoration(itemDecoration);

        adapter = new BuildingLiveroomAdapter(this);
        noticeHolder = new BuildingNoticeHolder();
        // The header's content comes from upcomingRooms, which is filled by loadPage's callback
        // and not by the adapter's item data.
        adapter.addHeader(noticeHolder);
        // Showing the more footer calls onMoreShow, which loads currentPage.
        adapter.setMore(R.layout.recycler_view_more2, this);
        adapter.setNoMore(R.layout.recycler_view_nomore2, new RecyclerArrayAdapter.OnNoMoreListener() {
            @Override
            public void onNoMoreClick() {
                // Tapping the no-more footer calls resumeMore to try loading more again; the error
                // footer below does the same.
                adapter.resumeMore();
            }

            @Override
            public void onNoMoreShow() {

            }
        });
        adapter.setError(R.layout.recycler_view_error, new RecyclerArrayAdapter.OnErrorListener() {
            @Override
            public void onErrorClick() {
                adapter.resumeMore();
            }

            @Override
            public void onErrorShow() {

            }
        });
        // Fixed-height spacer footer after the last item.
        adapter.addFooter(new com.sohu.focus.live.uiframework.easyrecyclerview.FooterView(this, getResources().getDimensionPixelOffset(R.dimen.margin_medium_xxxxx)));
        bindItemClick();
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setRefreshListener(this);
    }

    protected void bindItemClick() {
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position is checked to be non-negative before it is used as an index into
                // the adapter's data.
                if (position >= 0) {
                    openPublisher((BuildingLiveroom.LiveroomItem) adapter.getItem(position));
                }
            }
        });
    }

    /**
     * Launches the live room through LiveRoomLauncher for any item whose room type is not 1.
     * Type-1 rooms do nothing here.
     */
    private void openPublisher(BuildingLiveroom.LiveroomItem item) {
        Intent intent = new Intent();
        if (item.getRoomType() != 1 && item != null) {
            intent.putExtra("buildingId", buildingId);
            intent.putExtra("collect", concernFlag);
            new LiveRoomLauncher(this).launch(item.transfer());
        }
    }

    /**
     * Sends one page request for buildingId. The request object is reused between calls, and it is
     * tagged with TAG so onDestroy can cancel it.
     */
    protected void loadPage(final int page) {
        if (liveroomRequest == null) {
            liveroomRequest = new BuildingLiveroomRequest();
        }
        liveroomRequest.setTag(TAG);
        liveroomRequest.setPage(page);
        liveroomRequest.setBuildingId(buildingId);
        RequestManager.getInstance().execute(liveroomRequest, new HttpCallback<BuildingLiveroom>() {
            @Override
            public void onError(Throwable t) {
                mRecyclerView.showError();
            }

            @Override
            public void onSuccess(BuildingLiveroom obj, String errMsg) {
                // A success with no body is handled the same way as a network error, which shows
                // the error view.
                if (obj == null) {
                    onError(new Throwable());
                    return;
                }
                bbsUrl = obj.getData().getBbsUrl();
                webPageUrl = obj.getData().getWebPageUrl();
                // The first successful response reveals the collect button, and the icon is set
                // from isConcern: 1 shows the collected icon, anything else the uncollected one.
                title.setMoreShowOrNot(true);
                concernFlag = obj.getData().getIsConcern();
                if (concernFlag == 1) {
                    title.setMoreImg(R.drawable.building_collect_icon);
                } else {
                    title.setMoreImg(R.drawable.building_uncollect_icon);
                }
                // On page 1 the adapter is cleared so a refresh replaces the rows instead of
                // appending to them. Because the clear happens only here, old rows stay visible
                // while the request is in flight.
                if (page == 1) {
                    adapter.clear();
                }

                // A non-empty upcoming list always replaces the header data. An empty one clears
                // it only on page 1, so a later page with no upcoming rooms keeps the existing
                // header. scheduleRender makes the next header bind redraw.
                if (StringUtils.isNotEmpty(obj.getData().getUpcomingLiverooms())) {
                    upcomingRooms.clear();
                    upcomingRooms.addAll(obj.getData().getUpcomingLiverooms());
                    noticeHolder.scheduleRender();
                } else if (page == 1) {
                    upcomingRooms.clear();
                    noticeHolder.scheduleRender();
                }

                // Merges adapter.getAllData() with this page's rooms, then drops every type-1 room. The i--
                // after a removal keeps the loop on the element that moved into slot i. Example:
                // [A(1), B(1), C(0)] removes A, then B, and keeps C.
                if (obj.getData().getTotalCount() > 0 && obj.getData().getLiverooms() != null && obj.getData().getLiverooms().size() > 0) {
                    List<BuildingLiveroom.LiveroomItem> currentRooms = new ArrayList<>();
                    currentRooms.addAll(adapter.getAllData());
                    currentRooms.addAll(obj.getData().getLiverooms());
                    for (int i = 0; i < currentRooms.size(); i++) {
                        BuildingLiveroom.LiveroomItem room = currentRooms.get(i);
                        if (room.getRoomType() == 1) {
                            currentRooms.remove(room);
                            i--;
                        }
                    }
                    // The adapter is refilled with the filtered merge of old and new rows.
                    // currentPage advances only in this branch, so the next load-more asks for the
                    // following page.
                    adapter.clear();
                    adapter.addAll(currentRooms);
                    currentPage++;
                } else if ((obj.getData().getLiverooms() != null && obj.getData().getLiverooms().size() == 0)
                        || StringUtils.isNotEmpty(upcomingRooms)) {
                    // The adapter gets an empty batch here instead of no call at all.
                    adapter.addAll(new ArrayList<BuildingLiveroom.LiveroomItem>());
                    if (currentPage == 1 && !StringUtils.isNotEmpty(upcomingRooms)) {
                        openDetail(true);
                    }
                }

                // The recycler is shown whenever upcoming rooms exist, so the header is visible
                // even when there are no room rows.
                if (StringUtils.isNotEmpty(upcomingRooms)) {
                    mRecyclerView.showRecycler();
                }
            }

            @Override
            public void onFailure(BuildingLiveroom obj, String errMsg) {
                // A non-blank server message is shown as a toast. An empty batch is still passed
                // to the adapter, and the recycler is shown if the header has content.
                if (obj != null && StringUtils.isNotBlank(obj.getMsg())) {
                    ToastUtil.show(obj.getMsg());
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
        // Opens the forum page with bbsUrl taken from the latest response.
        FocusWebViewActivity.naviToWebView(this, new WebViewParams.Builder().title("业主论坛").url(bbsUrl).build());
    }

    @OnClick(R.id.main_img)
    void jumpMain() {
        // Users who are not logged in are sent to login. Otherwise publish settings are opened,
        // pre-filled with this building only when both its id and name are non-blank; if not, null
        // is passed.
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(this);
        } else {
            HomeSearchBuildingData buildingData = null;
            if (StringUtils.isNotBlank(buildingId) && StringUtils.isNotBlank(buildingName)) {
                buildingData = new HomeSearchBuildingData();
                buildingData.setProjId(buildingId);
                buildingData.setProjName(buildingName);
            }
            PublishSettingActivity.start(this, buildingData);
        }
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
     * With fromDirectlyOpen true, the detail page gets showLiveTip set and this activity finishes,
     * so detail replaces it rather than sitting on top of it. A blank buildingId only shows a
     * toast; nothing opens and nothing finishes.
     */
    private void openDetail(boolean fromDirectlyOpen) {
        if (StringUtils.isNotBlank(buildingId)) {
            NaviBuildData data = new NaviBuildData();
            data.pid = buildingId;
            data.shareUrl = webPageUrl;
            data.bbsUrl = bbsUrl;
            data.projName = buildingName;
            data.showLiveTip = fromDirectlyOpen;
            BuildDetailActivity.start(this, data);
            if (fromDirectlyOpen) {
                finish();
            }
        } else {
            ToastUtil.show("暂没有对应的楼盘详情~");
        }
    }

    @OnClick(R.id.standard_btn_more)
    void collectView() {
        if (!AccountManager.INSTANCE.isLogin()) {
            AccountManager.INSTANCE.startLogin(this);
        } else {
            CollectBuildingRequest request = new CollectBuildingRequest();
            request.setBuildingId(buildingId);
            request.setTag(TAG);
            if (concernFlag == 1) {
                request.setConcern(0);
            } else {
                request.setConcern(1);
            }
            RequestManager.getInstance().execute(request, new HttpCallback<BaseModel>() {
                @Override
                public void onError(Throwable t) {
                    // The failure message is chosen from concernFlag, which still holds the value
                    // from before the toggle.
                    if (concernFlag == 1) {
                        ToastUtil.show(getResources().getString(R.string.uncollectFail));
                    } else {
                        ToastUtil.show(getResources().getString(R.string.collectFail));
                    }
                    Logger.getInstance().log("fail");
                }

                @Override
                public void onSuccess(BaseModel obj, String errMsg) {
                    if (concernFlag == 1) {
                        concernFlag = 0;
                        title.setMoreImg(R.drawable.building_uncollect_icon);
                        ToastUtil.show(getResources().getString(R.string.uncollectSucc));
                    } else {
                        concernFlag = 1;
                        title.setMoreImg(R.drawable.building_collect_icon);
                        ToastUtil.show(getResources().getString(R.string.collectSucc));
                    }
                }

                @Override
                public void onFailure(BaseModel obj, String errMsg) {
                    if (obj != null) ToastUtil.show(obj.getMsg());
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Every full reload starts at page 1. The adapter is cleared only once the response
        // arrives.
        currentPage = 1;
        loadPage(currentPage);
    }

    @Override
    public void onMoreShow() {
        // Loads currentPage, which already points past the last page that returned rooms.
        loadPage(currentPage);
    }

    @Override
    public void onMoreClick() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with TAG. The page, collect and remind requests all carry that
        // tag.
        RequestManager.getInstance().cancel(TAG);
    }

    @OnClick(R.id.click_connection)
    void connect() {
        // Switches the recycler back to its progress view, then reloads page 1.
        mRecyclerView.showProgress();
        onRefresh();
    }

    /**
     * Header for upcoming notices. onCreateView(parent) inflates the view and caches its parts; onBindView(itemView)
     * renders it.
     */
    public class BuildingNoticeHolder implements RecyclerArrayAdapter.HeaderAdapterCallback {
        TextView roomTitleView;
        View itemView;
        /**
         * Dirty flag. scheduleRender sets it and render clears it after rebuilding, so a bind with
         * no new data leaves the header untouched.
         */
        AtomicBoolean loading = new AtomicBoolean(false);
        LinearLayout firstNoticeLayout;
        LinearLayout moreNoticeLayout;
        LinearLayout arrowDownLayout;


        public BuildingNoticeHolder() {
        }

        @Override
        public View onCreateView(ViewGroup parent) {
            // Caches the header's child views. render uses them, so this must run before any bind.
            itemView = LayoutInflater.from(BuildingLiveroomActivity.this)
                    .inflate(R.layout.buildingliveroom_item_notice, parent, false);
            firstNoticeLayout = (LinearLayout) itemView.findViewById(R.id.first_notice_layout);
            moreNoticeLayout = (LinearLayout) itemView.findViewById(R.id.more_notice_layout);
            arrowDownLayout = (LinearLayout) itemView.findViewById(R.id.arrow_down_layout);
            roomTitleView = (TextView) itemView.findViewById(R.id.room_title);
            return itemView;
        }

        @Override
        public void onBindView(View itemView) {
            render(itemView);
        }

        public void scheduleRender() {
            // This only sets the flag to true; several calls before the next bind still produce a
            // single redraw.
            loading.compareAndSet(false, true);
        }

        /**
         * 渲染Notice ItemView
         */
        private void render(View holder) {
            if (loading.get()) {
                // Removes earlier notice rows and hides the title, the arrow and the expanded
                // section, so each render starts from scratch. With no upcoming rooms, everything
                // stays hidden.
                resetLayouts(firstNoticeLayout, moreNoticeLayout, arrowDownLayout);
                if (StringUtils.isNotEmpty(upcomingRooms)) {
                    roomTitleView.setVisibility(View.VISIBLE);
                    holder.setVisibility(View.VISIBLE);
                    firstNoticeLayout.setVisibility(View.VISIBLE);
                    // The first upcoming room is always shown. Any others go into
                    // moreNoticeLayout, which stays collapsed until the arrow is tapped.
                    firstNoticeLayout.addView(buildRoomView(upcomingRooms.get(0), false));
                    if (upcomingRooms.size() > 1) {
                        arrowDownLayout.setVisibility(View.VISIBLE);
                        for (int i = 1; i < upcomingRooms.size(); i++) {
                            // Every row in the expanded section gets a divider except the last.
                            // Example: with 4 rooms, room 0 goes in the first layout, rooms 1 and
                            // 2 have dividers and room 3 has none.
                            if (i == upcomingRooms.size() - 1) {
                                moreNoticeLayout.addView(buildRoomView(upcomingRooms.get(i), false));
                            } else {
                                moreNoticeLayout.addView(buildRoomView(upcomingRooms.get(i), true));
                            }

                        }
                        arrowDownLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Expanding shows the first row's divider, reveals the remaining
                                // rows and hides the arrow. Nothing collapses the section again
                                // until the next render.
                                firstNoticeLayout.findViewById(R.id.divide).setVisibility(View.VISIBLE);
                                moreNoticeLayout.setVisibility(View.VISIBLE);
                                arrowDownLayout.setVisibility(View.GONE);
                            }
                        });
                    }
                }
                // The flag is cleared even when the list was empty, so the header is not rebuilt
                // until scheduleRender runs again.
                loading.compareAndSet(true, false);
            }
        }

        private void resetLayouts(LinearLayout firstNoticeLayout, LinearLayout moreNoticeLayout, LinearLayout arrowDownLayout) {
            if (firstNoticeLayout.getChildCount() > 0) {
                firstNoticeLayout.removeAllViews();
            }
            if (moreNoticeLayout.getChildCount() > 0) {
                moreNoticeLayout.removeAllViews();
            }
            arrowDownLayout.setVisibility(View.GONE);
            moreNoticeLayout.setVisibility(View.GONE);
            roomTitleView.setVisibility(View.GONE);
        }

        private View buildRoomView(final BuildingLiveroom.LiveroomItem item, boolean showDivide) {
            // The row is inflated with no parent; it is added afterwards to firstNoticeLayout or
            // moreNoticeLayout by render.
            final View root = LayoutInflater.from(BuildingLiveroomActivity.this).inflate(R.layout.buildliveroom_item_incoming, null, false);
            RelativeLayout contentLayout;
            ImageView hostAvatar;
            TextView roomTitle;
            TextView roomHost;
            TextView roomHostTitle;
            TextView time;
            final TextView remind;
            if (showDivide) {
                root.findViewById(R.id.divide).setVisibility(View.VISIBLE);
            }
            contentLayout = (RelativeLayout) root.findViewById(R.id.content_layout);
            hostAvatar = (ImageView) root.findViewById(R.id.host_avatar);
            roomTitle = (TextView) root.findViewById(R.id.room_title);
            roomHost = (TextView) root.findViewById(R.id.room_host);
            roomHostTitle = (TextView) root.findViewById(R.id.host_title);
            time = (TextView) root.findViewById(R.id.upcoming_time);
            remind = (TextView) root.findViewById(R.id.remind);
            // A non-blank avatar URL is loaded as a circle, with the default icon as placeholder
            // and on error. A blank URL sets the default icon directly.
            if (StringUtils.isNotBlank(item.getHost().getAvatar())) {
                ImageLoader.with(context).load(item.getHost().getAvatar()).into(hostAvatar)
                        .placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar)
                        .circle().display();
            } else {
                hostAvatar.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_user_no_avatar));
            }
            roomHost.setText(item.getHost().getNickName());
            roomHostTitle.setText(String.format(getString(R.string.room_host_title), item.getHost().getTitle()));
            roomTitle.setText(item.getTitle());
            time.setText(TimeUtils.formatTime(item.getScheduledTime()));
            // The remind button shows the item's current state: off gives the orange "remind me"
            // style, on gives the grey "has reminded" style. toggleRemind applies the same two
            // styles.
            if (!item.isForecastOn()) {
                remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_orange_background));
                remind.setTextColor(getResources().getColor(R.color.white));
                remind.setText(getString(R.string.remind_me));
            } else {
                remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_black_white_background));
                remind.setTextColor(getResources().getColor(R.color.standard_text_gray));
                remind.setText(getString(R.string.has_reminded));
            }

            // Tapping the row body opens the preview screen for this room id.
            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ForeshowPorActivity.start(BuildingLiveroomActivity.this, item.getId());
                }
            });
            remind.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks too close together are ignored through ClickThrottle, and toggling
                    // requires login.
                    if (!ClickThrottle.isFastClick()) {
                        if (!AccountManager.INSTANCE.isLogin()) {
                            AccountManager.INSTANCE.startLogin(BuildingLiveroomActivity.this);
                        } else {
                            toggleRemind(item, remind);
                        }
                    }
                }
            });
            return root;
        }

        /**
         * Requests the opposite of the item's current reminder state. Example: isForecastOn false
         * sends "on", and on success the button turns grey "has reminded" and the flag becomes
         * true. onError changes nothing; onFailure only shows the server message.
         */
        private void toggleRemind(final BuildingLiveroom.LiveroomItem item, final TextView remind) {
            RemindRequest request = new RemindRequest();
            request.setStatus(item.isForecastOn() ? "off" : "on");
            request.setLiveroomId(item.getId());
            request.setTag(TAG);
            RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
                @Override
                public void onError(Throwable t) {

                }

                @Override
                public void onSuccess(HttpResult obj, String errMsg) {
                    if (item.isForecastOn()) {
                        remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_orange_background));
                        remind.setTextColor(getResources().getColor(R.color.white));
                        remind.setText(getString(R.string.remind_me));
                    } else {
                        remind.setBackground(getResources().getDrawable(R.drawable.bg_btn_black_white_background));
                        remind.setTextColor(getResources().getColor(R.color.standard_text_gray));
                        remind.setText(getString(R.string.has_reminded));
                    }
                    // The flag is flipped after styling, because the styling branch reads the old
                    // value.
                    item.setForecastOn(!item.isForecastOn());
                }

                @Override
                public void onFailure(HttpResult obj, String errMsg) {
                    if (obj != null) ToastUtil.show(obj.getMsg());
                }
            });
        }
    }


}
