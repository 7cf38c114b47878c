/*
 * Drives a search screen whose behaviour depends on an integer search type, chosen in onCreate and
 * changeable from a popup. Typed keywords go to SearchHelper for suggestions. SearchHistoryHelper
 * supplies history rows that sit at the top of the list, and RecommendLivingRoomHelper supplies
 * recommended live rooms that are shown only for type 4. All of these answer through the view
 * callbacks below, which merge rows into one SearchCommonAdapter. History and recommendation rows
 * are also kept in separate lists, so they can be removed before being added again. Tapping a row
 * dispatches on its item type to open a detail screen, a web page, a profile request or a
 * secondary search, and can log an analytics event; a type -99 row expands extra results in place
 * and collapses them again.
 */
package com.sohu.focus.live.search.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.filter.FilterParam;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.live.videoedit.view.VideoPlayerActivity;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.search.adapter.SearchCommonAdapter;
import com.sohu.focus.live.search.callback.SearchCallback;
import com.sohu.focus.live.search.contract.SearchMoreView;
import com.sohu.focus.live.search.listener.SearchRecommendView;
import com.sohu.focus.live.search.listener.SearchSuggestView;
import com.sohu.focus.live.search.model.CommonSearchModel;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.search.model.SearchMoreData;
import com.sohu.focus.live.search.tools.RecommendLivingRoomHelper;
import com.sohu.focus.live.search.tools.SearchHelper;
import com.sohu.focus.live.search.tools.SearchHistoryHelper;
import com.sohu.focus.live.search.tools.SearchPopupHelper;
import com.sohu.focus.live.search.tools.SearchTypeUtils;
import com.sohu.focus.live.secondhouse.presenter.RealtorProfilePresenter;
import com.sohu.focus.live.secondhouse.view.RealtorProfileView;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * Acts as the view for the search, history, recommendation and realtor-profile helpers and as the
 * footer's click listener, so every asynchronous answer lands here and is written into the single
 * mAdapter.
 */
public class SearchTypesFragment extends AbsSearchFragment implements SearchSuggestView, SearchCallback,
    SearchRecommendView, SearchMoreView<CommonSuggestDataWrapper>,
    SearchFooterView.OnFooterClickListener, RealtorProfileView {

    /**
     * Created in registRxbus and unsubscribed in onDestroy.
     */
    protected Subscription mSubscription;
    private SearchCommonAdapter mAdapter;

    private SearchFooterView mFooterView;
    private SearchHeaderView mHeaderView;
    //当前界面的搜索类型
    private int mCurSearchType;

    private SearchHelper searchHelper;
    private SearchHistoryHelper searchHistoryHelper;
    private RecommendLivingRoomHelper recommendLivingRoomHelper;

    //展开更多相关
    private CommonSuggestDataWrapper moreItem;
    /**
     * Holds exactly the rows appended by the last expand, so removeMoreData can take out those
     * rows and no others.
     */
    private List<CommonSuggestDataWrapper> moreDatas = new ArrayList<>();
    /**
     * Set when a collapse is requested while the list is not at the top; the scroll listener
     * finishes the collapse once scrolling goes idle at the top.
     */
    private boolean needRemoveMore;

    //搜索类型选择相关
    private SearchPopupHelper mSearchPopHelper;
    /**
     * Set by the click handler when opening, but cleared only in onPopupDismissed.
     */
    private boolean mIsPopupShowing;        //pop是否正在显示
    private boolean mShouldUsePreference;   //是否要使用冗余信息里保存的搜索类型
    private TextView typeView;              //当前搜索类型
    private ImageView arrowView;            //下拉的小箭头

    //直播相关的展示数据
    private List<CommonSuggestDataWrapper> mLiveRecommends = new ArrayList<>();     //直播页面推荐的内容
    /**
     * Removed from the adapter data before each reload in onShowHistory, so repeated loads don't
     * stack duplicate history rows.
     */
    private List<CommonSuggestDataWrapper> mHistoryData = new ArrayList<>();        //历史记录的展示数据

    private RealtorProfilePresenter realtorProfilePresenter;//经纪人个人主页数据请求
    /**
     * Assigned when a type 1 row is tapped and read when the profile URL answer arrives in
     * onGetRealtorProfileUrl.
     */
    private CommonSearchModel.DataBean.UsersBean mCurClickUser; //点击事件当前点击的经纪人信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        int searchShowType = bundle.getInt("searchShowType");
        mShouldUsePreference = searchShowType == 0;
        if (mShouldUsePreference) {
            mCurSearchType = PreferenceHelper.getInstance().getInt("preference_key_search_type", 0);
        } else {
            mCurSearchType = searchShowType;
        }

        // Each helper gets this fragment as its view so its results come back through the
        // callbacks below; they are released in onDestroy.
        searchHelper = new SearchHelper();
        searchHelper.attachView(this);

        searchHistoryHelper = new SearchHistoryHelper();
        searchHistoryHelper.attachView(this);

        recommendLivingRoomHelper = new RecommendLivingRoomHelper();
        recommendLivingRoomHelper.attachView(this);

        realtorProfilePresenter = new RealtorProfilePresenter();
        realtorProfilePresenter.attachView(this);


        setContentLayout(R.layout.fragment_search_types);
        registRxbus();
    }

    @Override
    public void initListView() {
        showClearBtn(R.id.search_clear);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.disableForceRefresh();
        mRecyclerView.setOnTouchListener(this);
        // Any scroll state change drops focus from the input. A pending collapse (needRemoveMore)
        // is completed only when scrolling is idle at the top.
        mRecyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                searchEditText.clearFocus();
                if (needRemoveMore && newState == RecyclerView.SCROLL_STATE_IDLE && recyclerView.getScrollY() == 0) {
                    removeMoreData();
                }
            }
        });

        mAdapter = new SearchCommonAdapter(getContext());
        mAdapter.setMyOnItemClickListener(new SearchCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommonSuggestDataWrapper item) {
                if (item != null) {
                    clickForAction(item);
                }
            }

            @Override
            public void onMoreClick(int position) {
                jump2SecondarySearchPage(position);
            }

            @Override
            public void onHistoryClear() {
                mAdapter.clear();
                showHeaderFooter(false, mCurSearchType == 0);
                searchHistoryHelper.clearHistory();
                MobclickAgent.onEvent(getContext(), "search_history_delete");
                if (mCurSearchType == 4) {
                    recommendLivingRoomHelper.requestRecommendLives();
                }
                mAdapter.notifyDataSetChanged();
            }
        });
        // The adapter is told the current type here and again on every switch in
        // changeToSearchType.
        mAdapter.setCurSearchType(mCurSearchType);
        mAdapter.setCanSearchTypes(true);

        mFooterView = new SearchFooterView(getContext(), this);
        mHeaderView = new SearchHeaderView(getContext());
        mRecyclerView.setAdapter(mAdapter);
        initPopupWindow();
        searchHistoryHelper.loadHistory();
    }

    /**
     * init the search type pop window
     */
    void initPopupWindow() {
        mSearchPopHelper = new SearchPopupHelper(getContext(), searchLayout, mShouldUsePreference, mCurSearchType);
        mSearchPopHelper.setCallback(this);
        arrowView = contentView.findViewById(R.id.search_icon);
        typeView = contentView.findViewById(R.id.search_type);
        typeView.setText(SearchTypeUtils.getTypeName(mCurSearchType));
        contentView.findViewById(R.id.search_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While the popup is showing, a click only asks it to hide. The flag is reset
                // later in onPopupDismissed, together with the arrow.
                if (mIsPopupShowing) {
                    arrowView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_arrow_down));
                    mSearchPopHelper.showPopup(false);
                } else {
                    arrowView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_arrow_up));
                    mSearchPopHelper.showPopup(true);
                    mIsPopupShowing = true;
                }
            }
        });
    }

    /**
     * Listens for every RxEvent on the bus. Only the tag "search_close_fragment" finishes the host
     * activity; other tags are ignored.
     */
    private void registRxbus() {
        mSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener() {
            @Override
            public void onEvent(Object event) {
                handleEvent((RxEvent) event);
            }

            public void handleEvent(RxEvent rxEvent) {
                String tag = rxEvent.getTag();
                if (tag.equals("search_close_fragment")) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 搜索按钮被点击
     */
    @Override
    protected void dealClickSearchBtn(String keywords) {
        searchHistoryHelper.addHistory(keywords);
        FilterParam param = new FilterParam();
        param.addFilterParam("search_keyword", keywords);
        if (mCurSearchType != 1) {
            super.dealClickSearchBtn(keywords);
        } else {
            FocusSearchActivity.naviToSecondarySearch(getContext(), 54, null, param);
        }
    }

    @Override
    public void initData() {
        returnImg.setVisibility(View.GONE);
        switch (mCurSearchType) {
            case 0:
                searchEditText.setHint(getString(R.string.search_all_hint_txt));
                showHeaderFooter(false, true);
                mAdapter.getAllData().removeAll(mLiveRecommends);
                break;
            case 1:
                searchEditText.setHint(getString(R.string.search_build_hint_txt));
                showHeaderFooter(false, false);
                mAdapter.getAllData().removeAll(mLiveRecommends);
                break;
            case 2:
            case 3:
                searchEditText.setHint(getString(R.string.search_second_house_hint_txt));
                showHeaderFooter(false, false);
                mAdapter.getAllData().removeAll(mLiveRecommends);
                break;
            case 4:
                searchEditText.setHint(getString(R.string.search_live_hint_txt));
                showHeaderFooter(false, false);
                recommendLivingRoomHelper.requestRecommendLives();
                break;
            case 5:
                searchEditText.setHint(getString(R.string.search_news_hint_txt));
                showHeaderFooter(false, false);
                mAdapter.getAllData().removeAll(mLiveRecommends);
                break;
            case 6:
                searchEditText.setHint(getString(R.string.search_mini_video_hint_txt));
                showHeaderFooter(false, false);
                mAdapter.getAllData().removeAll(mLiveRecommends);
                break;
            case 7:
                searchEditText.setHint(getString(R.string.search_user_hint_txt));
                showHeaderFooter(false, false);
                mAdapter.getAllData().removeAll(mLiveRecommends);
                break;
            case 101:
            case 102:
                searchEditText.setHint(getString(R.string.search_build_hint_txt));
                showHeaderFooter(false, false);
                mAdapter.getAllData().removeAll(mLiveRecommends);
                break;
        }
        mRecyclerView.showRecycler();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void requestSuggest(String keyword) {
        if (mCurSearchType == 4) {
            recommendLivingRoomHelper.cancelRequest();
        }
        mAdapter.setSearchStr(keyword);
        searchHelper.requestSuggest(mCurSearchType, keyword);
    }

    @Override
    public void onClearSearchEdit() {
        searchHelper.cancelRequest();
        mAdapter.setSearchStr("");
        mAdapter.clear();
        searchHistoryHelper.loadHistory();
        if (mCurSearchType == 4) {
            recommendLivingRoomHelper.requestRecommendLives();
        }
        showHeaderFooter(false, mCurSearchType == 0);
    }

    @Override
    public void onShowSearchResults(List<CommonSuggestDataWrapper> datas) {
        // Results are dropped if the input has been emptied in the meantime; otherwise they
        // replace every row, and any recommendation request still pending is cancelled.
        String keyword = searchEditText.getText().toString();
        if (StringUtils.isNotEmpty(keyword)) {
            recommendLivingRoomHelper.cancelRequest();
            mAdapter.clear();
            mAdapter.addAll(datas);
            showHeaderFooter(false, false);
        }
    }

    @Override
    public void onShowMoreResults(List<CommonSuggestDataWrapper> datas) {
        RecyclerView recyclerView = mRecyclerView.getRecyclerView();
        moreItem.moreData.setExpanded(true);    //设置已展开
        mAdapter.notifyItemChanged(mAdapter.getPosition(moreItem));
        if (datas == null || datas.size() == 0) {
            moreItem.moreData.setState(2);
        } else {
            moreItem.moreData.setState(0);
            moreDatas.clear();
            moreDatas.addAll(datas);
            mAdapter.addAll(moreDatas);
            // dy is the more row's top offset within the list, so scrolling by it brings that row
            // to the top. For example, a row whose top is at 300 px scrolls the list up by 300 px.
            int dy = recyclerView.getLayoutManager().findViewByPosition(mAdapter.getPosition(moreItem)).getTop();
            recyclerView.smoothScrollBy(0, dy);
        }
        mAdapter.notifyItemChanged(mAdapter.getPosition(moreItem));
    }

    @Override
    public void onNoSearchResult(int code) {
        mAdapter.removeAll();
        showHeaderFooter(mCurSearchType != 0, false);
        if (mCurSearchType == 4) {
            recommendLivingRoomHelper.requestRecommendLives();
        }
    }

    @Override
    public void onSearchError(int code) {
        mRecyclerView.showRecycler();  //Error
        if (moreItem != null) {
            moreItem.moreData.setState(0);
            moreItem.moreData.setExpanded(false);
            mAdapter.notifyItemChanged(mAdapter.getPosition(moreItem));
        }
    }

    @Override
    public void onNoHistory() {
    }

    @Override
    public void onShowHistory(List<String> datas) {
        mAdapter.getAllData().removeAll(mHistoryData);
        mHistoryData.clear();
        for (String item : datas) {
            mHistoryData.add(new CommonSuggestDataWrapper(item));
        }
        mAdapter.getAllData().addAll(0, mHistoryData);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetRecommendLives(List<CommonSuggestDataWrapper> datas) {
        mAdapter.getAllData().removeAll(mLiveRecommends);
        mLiveRecommends.clear();
        mLiveRecommends.addAll(datas);
        if (mCurSearchType == 4) {
            mAdapter.addAll(mLiveRecommends);
        }
    }

    /**
     * 选择某种搜索类型之后
     *
     * @param searchType 搜索类型
     * @param data       搜索类型对应的文字描述
     */
    @Override
    public void onSelectedSearchType(int searchType, String data) {
        changeToSearchType(searchType, data);
        if (!mAdapter.getSearchStr().equals("")) {
            mRecyclerView.showProgress();
            searchHelper.requestSuggest(mCurSearchType, mAdapter.getSearchStr());
            mAdapter.getAllData().removeAll(mHistoryData);
            mAdapter.notifyDataSetChanged();
        } else {
            searchHistoryHelper.loadHistory();
        }
    }

    /**
     * 搜索类型选择框消失的时候
     */
    @Override
    public void onPopupDismissed() {
        // Restores the down arrow and clears the flag that the click handler in initPopupWindow
        // depends on.
        arrowView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_arrow_down));
        mIsPopupShowing = false;
    }

    /**
     * 点击热词label
     */
    @Override
    public void onClickHotLabel(String data) {
        // Puts the cursor after the label text. The label is recorded in history only when it is
        // non-empty.
        searchEditText.setText(data);
        searchEditText.setSelection(data.length());
        mAdapter.setSearchStr(data);
        if (StringUtils.isNotEmpty(data)) {
            searchHistoryHelper.addHistory(data);
        }
    }

    @Override
    public void onGetRealtorProfileUrl(String url) {
        if (StringUtils.isNotEmpty(url)) {
            UserProfileActivity.nav2EsfRealtorProfile(getContext(), mCurClickUser.getNickName(), url, mCurClickUser.getAvatar());
        } else {
            UserProfileActivity.naviToProfileActivity(getContext(), mCurClickUser.getId());
        }
    }

    /**
     * The type must be assigned before initData runs, because initData switches on mCurSearchType.
     */
    private void changeToSearchType(int searchType, String data) {
        mCurSearchType = searchType;
        mAdapter.setCurSearchType(searchType);
        typeView.setText(data);
        showSoftKeyboardOrNot(true);
        initData();
    }

    /**
     * Every row except type -99 is recorded in history first: the item's own history string if it
     * has one, otherwise the trimmed input when that is non-empty. The method then dispatches on
     * the item type and finally logs analytics; early returns skip the analytics.
     */
    private void clickForAction(CommonSuggestDataWrapper item) {
        showSoftKeyboardOrNot(false);
        if (item.getType() != -99) {
            if (StringUtils.isNotEmpty(item.getAddToHistoryStr())) {
                searchHistoryHelper.addHistory(item.getAddToHistoryStr());
            } else {
                String searchWords = searchEditText.getText().toString().trim();
                if (StringUtils.isNotEmpty(searchWords)) {
                    searchHistoryHelper.addHistory(searchWords);
                }
            }
        }
        switch (item.getType()) {
            case -99:
                // Remembered so the asynchronous more callbacks and removeMoreData know which row
                // to update.
                moreItem = item;
                SearchMoreData moreData = item.moreData;
                // State 1 is set below while a request is pending, so further taps are ignored
                // until the answer or an error resets it.
                if (moreData.getState() == 1) {
                    return;
                }
                RecyclerView recyclerView = mRecyclerView.getRecyclerView();
                // Collapsing: if row 0 is fully visible the extra rows are removed at once;
                // otherwise the list scrolls to the top and the scroll listener removes them when
                // scrolling goes idle.
                if (moreData.isExpanded()) {
                    moreData.setState(0);
                    needRemoveMore = true;
                    if (((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition() == 0) {
                        removeMoreData();
                    } else {
                        recyclerView.smoothScrollToPosition(0);
                    }
                    mAdapter.notifyItemChanged(mAdapter.getPosition(moreItem));
                } else {
                    // Expanding: state 1 marks the request as pending, and the 200 px scroll
                    // nudges the list down while results load.
                    moreData.setState(1);
                    searchHelper.requestMore(moreData.getKeyword());
                    mAdapter.notifyItemChanged(mAdapter.getPosition(moreItem));
                    recyclerView.scrollBy(0, 200);
                }
                break;
            case -1:
                // A history row refills the input with the cursor at the end. The return skips the
                // analytics below.
                searchEditText.setText(item.historyStr);
                searchEditText.setSelection(searchEditText.length());
                MobclickAgent.onEvent(getContext(), "search_history");
                return;
            case 0:       //新房详情页
                NaviBuildData data = new NaviBuildData();
                data.pid = item.buildItemBean.getProjId();
                data.projName = item.buildItemBean.getProjName();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getActivity(), data);
                break;
            case 1:        //经纪人个人主页
                // Only the URL is requested here; navigation happens in onGetRealtorProfileUrl,
                // which reads mCurClickUser.
                realtorProfilePresenter.requestProfileUrl(item.usersBean.getId());
                mCurClickUser = item.usersBean;
                break;
            case 2:        //直播详情页
                // A row without live-room data shows an error toast and stops, so no analytics are
                // logged.
                if (null == item.liveroomsBean) {
                    ToastUtil.show(getString(R.string.get_room_detail_error));
                    return;
                }
                // Only the room id is copied into the item that is handed to the launcher.
                BuildingLiveroom.LiveroomItem liveroomItem = new BuildingLiveroom.LiveroomItem();
                liveroomItem.setId(item.liveroomsBean.getId());
                (new LiveRoomLauncher(getActivity())).launch(liveroomItem.transfer());
                break;
            case 3:         //二手房详情页
                // Types 3, 4 and 6 each open a web view with the URL taken from their own bean.
                FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().url(item.esfItemsBean.getUrl()).build());
                break;
            case 4:        //资讯详情页
                FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().url(item.newsBean.getUrl()).build());
                break;
            case 6:      //租房详情页
                FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().url(item.rentItem.getUrl()).build());
                break;
            case 7:  //小视频详情页
                if (item.miniVideoBean == null) {
                    ToastUtil.show("");
                    return;
                }
                // Copies id, title, duration and screen type into a new bean for the player.
                MiniVideoModel.DataBean.MiniVideoBean miniVideoModel = new MiniVideoModel.DataBean.MiniVideoBean();
                miniVideoModel.setId(item.miniVideoBean.getId());
                miniVideoModel.setTitle(item.miniVideoBean.getTitle());
                miniVideoModel.setDuration(item.miniVideoBean.getDuration());
                miniVideoModel.setScreenType(item.miniVideoBean.getScreenType());
                VideoPlayerActivity.navi2VideoPlayerFromSuggest(getContext(), miniVideoModel);
                break;
            case 101:    //区县筛选
                // Types 101 to 104 each build a single filter from an id (made into a string by
                // the "" + concatenation) and a display name. They then open the secondary search
                // with code 54, passing searchLayout.
                FilterParam districtParam = new FilterParam();
                districtParam.addFilterParam("districtId",
                    "" + item.buildDistrictItemsBean.getDistrictId(),
                    item.buildDistrictItemsBean.getDistrictName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout,
                    districtParam);
                break;
            case 102:      //商圈筛选
                FilterParam circleParam = new FilterParam();
                circleParam.addFilterParam("circleId", "" + item.buildCircleBean.getCircleId(),
                    item.buildCircleBean.getCircleName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout,
                    circleParam);
                break;
            case 104: //地铁线筛选
                FilterParam subwayParam = new FilterParam();
                subwayParam.addFilterParam("lineId", "" + item.buildSubwayItemBean.getLineId(),
                    item.buildSubwayItemBean.getLineName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout,
                    subwayParam);
                break;
            case 103: //地铁站筛选
                FilterParam subwayStationParam = new FilterParam();
                subwayStationParam.addFilterParam("stationId", "" + item.buildSubwayStationItemBean.getStationId(),
                    item.buildSubwayStationItemBean.getStationName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout,
                    subwayStationParam);
                break;
        }
        // Analytics are logged per item type only when the current type is 0. Types such as 103 or
        // -99 fall to the default case and log nothing.
        if (mCurSearchType == 0) {
            switch (item.getType()) {
                case 0:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_quanbuxinfang");
                    break;
                case 1:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_quanbuyonghu");
                    break;
                case 2:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_quanbuzhibo");
                    break;
                case 3:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_quanbuershoufang");
                    break;
                case 4:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_quanbuzixun");
                    break;
                case 6:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_quanbuzufang");
                    break;
                case 7:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_quanbushipin");
                    break;
                case 101:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_xinfangquxian");
                    break;
                case 102:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_xinfangshangquan");
                    break;
                case 104:
                    MobclickAgent.onEvent(getContext(), "search_zhibo_xinfangditiexian");
                    break;
                default:
                    break;
            }
        }
        // A hot live room tapped under type 4 logs one of two events, depending on whether the
        // input is empty.
        if (mCurSearchType == 4 && item.getType() == 2
            && item.liveroomsBean != null && item.liveroomsBean.getIsHotLive()) {
            MobclickAgent.onEvent(getContext(),
                StringUtils.isEmpty(searchEditText.getText().toString()) ? "search_zhibo_hot" : "search_zhibo_nonehot");
        }
    }

    /**
     * Needs moreItem to have been set by a -99 tap. It resets the flags and removes only the rows
     * held in moreDatas.
     */
    private void removeMoreData() {
        needRemoveMore = false;
        moreItem.moreData.setExpanded(false);
        moreItem.moreData.setState(0);
        mAdapter.notifyItemChanged(mAdapter.getPosition(moreItem));
        mAdapter.getAllData().removeAll(moreDatas);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Adds the header at most once. The footer is removed first and then added only when wanted,
     * so the adapter never holds two copies.
     */
    private void showHeaderFooter(boolean containHeader, boolean containFooter) {
        if (containHeader) {
            if (!mAdapter.getHeaders().contains(mHeaderView)) {
                mAdapter.addHeader(mHeaderView);
            }
        } else {
            mAdapter.removeHeader(mHeaderView);
        }
        mAdapter.removeFooter(mFooterView);
        if (containFooter) {
            if (!mAdapter.getFooters().contains(mFooterView)) {
                mAdapter.addFooter(mFooterView);
            }
        } else {
            mAdapter.removeFooter(mFooterView);
        }
    }

    /**
     * The tapped position is mapped to a secondary search type by SearchTypeUtils. The untrimmed
     * input is passed as "search_keyword".
     */
    private void jump2SecondarySearchPage(int filterType) {
        FilterParam param = new FilterParam();
        param.addFilterParam("search_keyword", searchEditText.getText().toString());
        FocusSearchActivity.naviToSecondarySearch(getActivity(), SearchTypeUtils.getSecondaryType(filterType), null,
            param);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchHelper != null) {
            searchHelper.detachView();
        }
        if (searchHistoryHelper != null) {
            searchHistoryHelper.detachView();
        }
        if (recommendLivingRoomHelper != null) {
            recommendLivingRoomHelper.destroy();
        }
        if (mAdapter != null) {
            mAdapter.setMyOnItemClickListener(null);
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (mSearchPopHelper != null) {
            mSearchPopHelper.destroy();
        }
        if (realtorProfilePresenter != null) {
            realtorProfilePresenter.detachView();
        }
        searchEditText.setOnEditorActionListener(null);
        searchEditText.setOnTouchListener(null);
    }
}
