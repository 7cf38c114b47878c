/*
 * A search suggestion screen that shows the user's search history while the box is empty and
 * typed-ahead suggestions while it holds text, then opens the picked item. onCreate wires up three
 * helpers that call back into this fragment and reads the type and any passed keyword from the
 * arguments. initData then chooses the hint and either fills the box with the passed keyword or
 * loads history. A tap on a row goes through clickForAction, which records history and navigates
 * by the row's type. An RxBus subscription lets one instance finish the other search pages by
 * posting a tag that every subscriber reacts to.
 */
package com.sohu.focus.live.search.view;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.filter.FilterParam;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;
import com.sohu.focus.live.live.videoedit.view.VideoPlayerActivity;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.search.adapter.SearchCommonAdapter;
import com.sohu.focus.live.search.callback.SearchCallback;
import com.sohu.focus.live.search.contract.SearchMoreView;
import com.sohu.focus.live.search.model.CommonSearchModel;
import com.sohu.focus.live.search.model.CommonSuggestDataWrapper;
import com.sohu.focus.live.search.tools.SearchHelper;
import com.sohu.focus.live.search.tools.SearchHistoryHelper;
import com.sohu.focus.live.secondhouse.presenter.RealtorProfilePresenter;
import com.sohu.focus.live.secondhouse.view.RealtorProfileView;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * 公用搜索提示 fragment
 */
public class SearchCommonFragment extends AbsSearchFragment implements SearchCallback, SearchMoreView<CommonSuggestDataWrapper>, RealtorProfileView {

    /**
     * Chosen from the "searchShowType" argument, 0 when that key is absent; it picks the hint in
     * initData, scopes suggestion requests and changes what a keyboard search does.
     */
    private int searchType;// 搜索类型
    private SearchHelper searchHelper;// 搜索helper
    private SearchHistoryHelper searchHistoryHelper;// 搜索历史helper
    private FilterParam filterParam;// 带过来的过滤条件
    /**
     * Non-empty only when the passed filter held a "search_keyword" entry; several methods branch
     * on it.
     */
    private String searchContent;// 来自上个页面的关键字
    private SearchCommonAdapter mAdapter;// 列表数据adapter
    /**
     * Looks up a profile URL for a tapped user row and answers through onGetRealtorProfileUrl.
     */
    private RealtorProfilePresenter realtorProfilePresenter;
    /**
     * Set when a user row is tapped and read back when the profile URL arrives.
     */
    private CommonSearchModel.DataBean.UsersBean mCurClickUser;// 点击的用户搜索提示
    /**
     * Released either in cancel or in onDestroy, whichever runs first.
     */
    protected Subscription mSubscription;// rx订阅

    /**
     * Each helper is attached to this fragment before any request can be made, so replies always
     * have a view to return to.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        searchHelper = new SearchHelper();
        searchHelper.attachView(this);
        searchHistoryHelper = new SearchHistoryHelper();
        searchHistoryHelper.attachView(this);
        realtorProfilePresenter = new RealtorProfilePresenter();
        realtorProfilePresenter.attachView(this);

        // If the filter holds several "search_keyword" entries, the last one wins.
        Bundle bundle = getArguments();
        if (bundle != null) {
            searchType = bundle.getInt("searchShowType", 0);
            filterParam = (FilterParam) bundle.getSerializable("search_filter");
            if (filterParam != null && StringUtils.isNotEmpty(filterParam.getFilterParamDataList())) {
                for (FilterParam.FilterParamData filterParamData : filterParam.getFilterParamDataList()) {
                    if (filterParamData.fieldName.equals("search_keyword")) {
                        searchContent = filterParamData.value;
                    }
                }
            }
        }
        // 注册rxbus
        registRxbus();
    }

    /**
     * Builds the list and its adapter; rows, "more" buttons and the history clear button all
     * report back through the one listener set here.
     */
    @Override
    public void initListView() {
        showClearBtn(R.id.search_clear);
        mAdapter = new SearchCommonAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.disableForceRefresh();
        mRecyclerView.setOnTouchListener(this);
        // item点击回调监听
        mAdapter.setMyOnItemClickListener(new SearchCommonAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CommonSuggestDataWrapper wrapper) {
                if (wrapper != null) {
                    clickForAction(wrapper);
                }
            }

            @Override
            public void onMoreClick(int moreType) {
                // moreType is used directly as the mode of the secondary search page.
                jump2SecondarySearchPage(moreType);
            }

            // Both the rows on screen and the stored history are cleared, so the list stays empty
            // until new data comes.
            @Override
            public void onHistoryClear() {
                mAdapter.clear();
                MobclickAgent.onEvent(getContext(), "search_history_delete");
                searchHistoryHelper.clearHistory();
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 注册rx bus来接收事件
     */
    private void registRxbus() {
        // Any RxEvent posted by any page reaches this listener; only the close tag is acted on.
        mSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener() {
            @Override
            public void onEvent(Object o) {
                handleEvent((RxEvent) o);
            }

            public void handleEvent(RxEvent event) {
                if (event.getTag().equals("search_close_fragment")) {
                    // Finishes the host activity, so a cancel in another search page closes this
                    // one too.
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * A passed keyword shows the return image and goes into the box; without one the stored
     * history is listed instead.
     */
    @Override
    public void initData() {
        if (StringUtils.isNotEmpty(searchContent)) {
            returnImg.setVisibility(View.VISIBLE);
        } else {
            returnImg.setVisibility(View.GONE);
        }
        // Types 2 and 3 share the second-hand house hint, and 1, 101 and 102 share the building
        // hint; any other value keeps the hint the layout already has.
        switch (searchType) {
            case 1:
                searchEditText.setHint(getString(R.string.search_build_hint_txt));
                break;
            case 2:
            case 3:
                searchEditText.setHint(getString(R.string.search_second_house_hint_txt));
                break;
            case 4:
                searchEditText.setHint(getString(R.string.search_live_hint_txt));
                break;
            case 5:
                searchEditText.setHint(getString(R.string.search_news_hint_txt));
                break;
            case 6:
                searchEditText.setHint(getString(R.string.search_mini_video_hint_txt));
                break;
            case 7:
                searchEditText.setHint(getString(R.string.search_user_hint_txt));
                break;
            case 101:
            case 102:
                searchEditText.setHint(getString(R.string.search_build_hint_txt));
                break;
            case 0:
                searchEditText.setHint(getString(R.string.search_all_hint_txt));
                break;
            default:
                break;
        }

        if (StringUtils.isNotEmpty(searchContent)) {// 来自上个页面的关键字
            searchEditText.setText(searchContent);
            // Puts the cursor after the last character of the keyword.
            searchEditText.setSelection(searchEditText.length());
        } else {
            searchHistoryHelper.loadHistory();
        }
        mRecyclerView.showRecycler();
    }

    /**
     * The keyword is saved to history before the page changes. Only type 1 uses the new filter and
     * opens the secondary search with mode 54 and no view; every other type hands off to the base
     * class.
     */
    @Override
    protected void dealClickSearchBtn(String searchStr) {
        searchHistoryHelper.addHistory(searchStr);
        FilterParam newFilterParam = new FilterParam();
        newFilterParam.addFilterParam("search_keyword", searchStr);
        if (searchType != 1) {
            super.dealClickSearchBtn(searchStr);
        } else {
            FocusSearchActivity.naviToSecondarySearch(getContext(), 54, null, newFilterParam);
        }
    }

    /**
     * The adapter receives the typed text first, then the helper sends the request scoped by
     * searchType; the view callbacks below show the reply.
     */
    @Override
    public void requestSuggest(String content) {
        mAdapter.setSearchStr(content);
        searchHelper.requestSuggest(searchType, content);
    }

    /**
     * Resets the adapter's search text and brings the history list back in place of suggestions.
     */
    @Override
    public void onClearSearchEdit() {
        mAdapter.setSearchStr("");
        searchHistoryHelper.loadHistory();
    }

    /**
     * Replaces the whole list with the new suggestions.
     */
    @Override
    public void onShowSearchResults(List<CommonSuggestDataWrapper> commonSuggets) {
        String key = searchEditText.getText().toString();
        // A reply that comes back after the box was cleared is dropped, so it cannot replace the
        // history list shown by onClearSearchEdit.
        if (!StringUtils.isNotEmpty(key)) {
            return;
        }
        mAdapter.clear();
        mAdapter.addAll(commonSuggets);
    }

    @Override
    public void onShowMoreResults(List<CommonSuggestDataWrapper> searchSuggets) {

    }

    @Override
    public void onNoHistory() {

    }

    /**
     * Leaves the list empty rather than keeping suggestions from an earlier keyword.
     */
    @Override
    public void onNoSearchResult(int requestType) {
        mAdapter.clear();
        mAdapter.addAll(new ArrayList<CommonSuggestDataWrapper>());
    }

    /**
     * Only makes the list visible again; whatever rows it held stay.
     */
    @Override
    public void onSearchError(int requestType) {
        mRecyclerView.showRecycler();
    }

    /**
     * The base focus handling runs only when no keyword was passed in; a passed keyword keeps the
     * user on the result path.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (StringUtils.isEmpty(searchContent)) {// 有带过来搜索关键字时，默认都是直接进入搜索结果页
            super.onFocusChange(v, hasFocus);
        }
    }

    /**
     * Each saved string becomes a history row, and these rows replace whatever the list showed.
     */
    @Override
    public void onShowHistory(List<String> searchHistories) {
        List<CommonSuggestDataWrapper> wrappers = new ArrayList<>();
        for (String searchHistory : searchHistories) {
            wrappers.add(new CommonSuggestDataWrapper(searchHistory));
        }
        mAdapter.clear();
        mAdapter.addAll(wrappers);
    }

    /**
     * item点击执行操作，跳转到详情、用户主页等
     */
    private void clickForAction(CommonSuggestDataWrapper wrapper) {
        showSoftKeyboardOrNot(false);
        if (wrapper.getType() != -99) {
            if (StringUtils.isNotEmpty(wrapper.getAddToHistoryStr())) {
                searchHistoryHelper.addHistory(wrapper.getAddToHistoryStr());
            } else {
                String keywords = searchEditText.getText().toString().trim();
                if (StringUtils.isNotEmpty(keywords)) {// 输入框中的关键字加入搜索历史
                    searchHistoryHelper.addHistory(keywords);
                }
            }
        }

        switch (wrapper.getType()) {
            case -1:// 历史搜索词条
                // A history row stays on this page: the word goes back into the box with the
                // cursor after its last character.
                searchEditText.setText(wrapper.historyStr);
                searchEditText.setSelection(searchEditText.length());
                MobclickAgent.onEvent(getContext(), "search_history");
                break;
            case 0:
                // Only the project id and name are copied into the navigation data for the
                // building detail page.
                NaviBuildData naviData = new NaviBuildData();
                naviData.pid = wrapper.buildItemBean.getProjId();
                naviData.projName = wrapper.buildItemBean.getProjName();
                FocusBuildDetailActivity.Companion.naviToBuildDetail(getActivity(), naviData);
                break;
            case 3:
                FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().url(wrapper.esfItemsBean.getUrl()).build());
                break;
            case 2:
                // With no live room data the user sees an error toast and no page opens.
                if (wrapper.liveroomsBean == null) {
                    ToastUtil.show(getString(R.string.get_room_detail_error));
                    return;
                }

                // A new item carrying just the room id is built, and its transfer() result is what
                // the launcher gets.
                BuildingLiveroom.LiveroomItem itemmm = new BuildingLiveroom.LiveroomItem();
                itemmm.setId(wrapper.liveroomsBean.getId());
                new LiveRoomLauncher(getActivity()).launch(itemmm.transfer());
                break;
            case 4:
                FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().url(wrapper.newsBean.getUrl()).build());
                break;
            case 1:// 用户
                // The tapped user is kept so onGetRealtorProfileUrl can read its id, nickname and
                // avatar.
                realtorProfilePresenter.requestProfileUrl(wrapper.usersBean.getId());
                mCurClickUser = wrapper.usersBean;
                break;
            case 6:// 租房
                FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().url(wrapper.rentItem.getUrl()).build());
                break;
            case 7:// 视频
                if (wrapper.miniVideoBean == null) {
                    ToastUtil.show("");
                    return;
                }
                // Only the id, title, duration and screen type are copied into the bean that is
                // passed to the player.
                MiniVideoModel.DataBean.MiniVideoBean bean = new MiniVideoModel.DataBean.MiniVideoBean();
                bean.setId(wrapper.miniVideoBean.getId());
                bean.setTitle(wrapper.miniVideoBean.getTitle());
                bean.setDuration(wrapper.miniVideoBean.getDuration());
                bean.setScreenType(wrapper.miniVideoBean.getScreenType());
                VideoPlayerActivity.navi2VideoPlayerFromSuggest(getContext(), bean);
                break;
            case 101://行政区
                // Rows 101 to 104 each build a filter of one id field and its display name and
                // open the secondary search with mode 54, passing searchLayout where the keyword
                // search passes null. Adding "" turns the id into a string; a district id of 12 is
                // stored as "12".
                FilterParam filterParam1 = new FilterParam();
                filterParam1.addFilterParam("districtId", "" + wrapper.buildDistrictItemsBean.getDistrictId(), wrapper.buildDistrictItemsBean.getDistrictName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout, filterParam1);
                break;
            case 102:// 商圈
                FilterParam filterParam2 = new FilterParam();
                filterParam2.addFilterParam("circleId", "" + wrapper.buildCircleBean.getCircleId(), wrapper.buildCircleBean.getCircleName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout, filterParam2);
                break;
            case 104:// 地铁线路
                FilterParam filterParam3 = new FilterParam();
                filterParam3.addFilterParam("lineId", "" + wrapper.buildSubwayItemBean.getLineId(), wrapper.buildSubwayItemBean.getLineName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout, filterParam3);
                break;
            case 103:// 地铁站
                FilterParam filterParam4 = new FilterParam();
                filterParam4.addFilterParam("stationId", "" + wrapper.buildSubwayStationItemBean.getStationId(), wrapper.buildSubwayStationItemBean.getStationName());
                FocusSearchActivity.naviToSecondarySearch(getActivity(), 54, searchLayout, filterParam4);
                break;
        }

    }

    /**
     * 跳转到二级搜索页
     */
    private void jump2SecondarySearchPage(int mode) {
        // Sends the text exactly as it sits in the box, with no trimming, as the keyword filter.
        FilterParam newFilterParam = new FilterParam();
        newFilterParam.addFilterParam("search_keyword", searchEditText.getText().toString());
        FocusSearchActivity.naviToSecondarySearch(getActivity(), mode, null, newFilterParam);
    }

    /**
     * 点击取消按钮，返回
     */
    @Override
    void cancel() {
        // Without a passed keyword the base class handles cancel. With one, this page closes
        // itself and tells the other search pages to close.
        if (!StringUtils.isNotEmpty(searchContent)) {// 没有带过来的关键字
            super.cancel();
        } else {
            showSoftKeyboardOrNot(false);
            getActivity().finish();
            // The subscription is dropped before the close event goes out, so this fragment does
            // not get its own event and call finish a second time.
            if (mSubscription != null && !mSubscription.isUnsubscribed()) {
                mSubscription.unsubscribe();
            }
            // 通知关闭搜索页
            RxEvent rxEvent = new RxEvent();
            rxEvent.setTag("search_close_fragment");
            RxBus.getInstance().post(rxEvent);
        }
    }

    /**
     * A non-empty URL opens the realtor profile using the remembered user's nickname and avatar;
     * an empty one opens the normal profile by user id.
     */
    @Override
    public void onGetRealtorProfileUrl(String url) {
        if (StringUtils.isNotEmpty(url)) {
            UserProfileActivity.nav2EsfRealtorProfile(getContext(), mCurClickUser.getNickName(), url, mCurClickUser.getAvatar());
        } else {
            UserProfileActivity.naviToProfileActivity(getContext(), mCurClickUser.getId());
        }
    }

    /**
     * Each release is null-guarded, and the subscription is checked first because cancel may
     * already have ended it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (searchHelper != null) {
            searchHelper.detachView();
        }
        if (searchHistoryHelper != null) {
            searchHistoryHelper.detachView();
        }
        if (mAdapter != null) {
            // Clearing the listener stops the adapter from holding on to this fragment through the
            // anonymous callback.
            mAdapter.setMyOnItemClickListener(null);
        }
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
        if (realtorProfilePresenter != null) {
            realtorProfilePresenter.detachView();
        }
    }

}
