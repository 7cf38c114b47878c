/*
 * Runs a search screen that shows keyword suggestions while typing and the saved search history
 * when the box is empty. onCreate builds a suggestion presenter and a history presenter with this
 * fragment as their view, reads the show type and an optional preset keyword, and subscribes to a
 * bus event. Typed text reaches requestSuggest, the results come back through onSuggestionsLoaded
 * or onSuggestionsUpdated, and a click on a result opens a screen chosen by the item's type code.
 * When the screen was opened with a preset keyword, cancel() finishes the activity and posts
 * "search_close_fragment", so every other instance still subscribed finishes its own activity too.
 */
package com.sohu.focus.live.search.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BuildDetailActivity;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.search.adapter.KeywordSearchAdapter;
import com.sohu.focus.live.search.contract.SuggestListView;
import com.sohu.focus.live.search.contract.SuggestView;
import com.sohu.focus.live.search.model.BuildingSuggestNewData;
import com.sohu.focus.live.search.model.HomeSearchModel;
import com.sohu.focus.live.search.presenter.HistoryPresenter;
import com.sohu.focus.live.search.presenter.SuggestPresenter;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.List;

import rx.Subscription;

/**
 * 全局搜索
 */


public class SearchAllFragment extends AbsSearchFragment implements SuggestView,SuggestListView<BuildingSuggestNewData>{
    private SuggestPresenter suggestPresenter;//搜索任务
    private HistoryPresenter historyPresenter;//搜索历史任务
    /**
     * Read from the "searchShowType" argument and 0 by default. It picks the hint, is given to the
     * adapter, and is sent with every suggestion request.
     */
    private int showType;
    /**
     * A non-empty value means the screen was opened with a ready keyword. That shows the return
     * image, fills the box instead of loading history, and makes cancel() close the whole chain of
     * search screens.
     */
    private String searchContent;
    private KeywordSearchAdapter adapter;
    protected Subscription eventSubscription;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        suggestPresenter = new SuggestPresenter();
        // Both presenters report back to this fragment through the SuggestView and SuggestListView
        // callbacks below.
        suggestPresenter.bindView(this);

        historyPresenter = new HistoryPresenter();
        historyPresenter.bindView(this);

        Bundle bundle = getArguments();
        if(bundle != null){
            showType = bundle.getInt("searchShowType",0);
            searchContent = bundle.getString("search_content","");
        }

        bindEventBus();
    }


    @Override
    public void initListView() {
        // Relies on showType having already been read in onCreate, because the adapter receives it
        // only here.
        adapter = new KeywordSearchAdapter(getContext(),showType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(this);
        adapter.setListener(new KeywordSearchAdapter.Listener() {
            @Override
            public void onItemClick(BuildingSuggestNewData data) {
                if(data != null){
                    onSuggestClicked(data);
                }
            }

            @Override
            public void onMoreClick(int type) {
                openSearchType(type);
            }

            @Override
            public void onHistoryClear() {
                // Empties the list at once, then clears the stored history, then refreshes the
                // screen.
                adapter.clear();
                historyPresenter.clearHistory();
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 绑定事件
     */
    private void bindEventBus() {

        eventSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener<RxEvent>() {
            @Override
            public void onEvent(RxEvent rxEvent) {
                String tag = rxEvent.getTag();
                // Every instance subscribed to the bus reacts, so one cancel() can finish several
                // stacked search activities.
                if (tag.equals("search_close_fragment")) {
                    getActivity().finish();
                }
            }
        });
    }

    @Override
    public void initData() {

        if (StringUtils.isNotEmpty(searchContent)) {
            //显示返回键
            returnImg.setVisibility(View.VISIBLE);
        } else {
            returnImg.setVisibility(View.GONE);
        }

        // Show types 1, 101 and 102 share the building hint. Any value not listed keeps whatever
        // hint the layout already set.
        switch (showType){
            case 0:
                searchEditText.setHint(getString(R.string.search_all_hint_txt));
                break;
            case 1:
            case 101:
            case 102:
                searchEditText.setHint(getString(R.string.search_build_hint_txt));
                break;

            case 2:
                searchEditText.setHint("搜索主播");
                break;
            case 3:
                searchEditText.setHint("搜索直播");
                break;
            case 4:
                searchEditText.setHint(getString(R.string.search_second_house_hint_txt));
                break;
            case 5:
                searchEditText.setHint("搜索资讯");
                break;
        }


        if (StringUtils.isNotEmpty(searchContent)) {
            searchEditText.setText(searchContent);
            // Puts the cursor after the prefilled text so the user can keep typing.
            searchEditText.setSelection(searchEditText.length());
        } else {//显示搜索历史
            historyPresenter.loadHistory();
        }

        mRecyclerView.showProgress();
    }

    @Override
    public void requestSuggest(String text) {
        // The adapter gets the keyword before the request is sent.
        adapter.setKeyword(text);
        suggestPresenter.loadSuggestions(showType, text);
    }

    @Override
    public void onClearSearchEdit() {
        // A cleared box switches the list back to the saved history.
        adapter.setKeyword("");
        historyPresenter.loadHistory();
    }

    @Override
    public void onLoadStarted(int i) {
    }

    @Override
    public void onLoadFailed(int i) {
        // Leaves the current items in place and only redraws them.
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onSuggestionsLoaded(List<BuildingSuggestNewData> searchModels) {
        // Loaded results replace the list as a whole rather than being appended.
        adapter.clear();
        adapter.addAll(searchModels);
    }

    @Override
    public void onSuggestionsUpdated(List<BuildingSuggestNewData> searchModels) {
        // Updates that arrive after the box was cleared are dropped. Otherwise they would
        // overwrite the history list that onClearSearchEdit just loaded.
        if (StringUtils.isNotEmpty(searchEditText.getText().toString())) {//输入不为空
            adapter.clear();
            adapter.addAll(searchModels);
        }
    }

    @Override
    public void onRefreshEmpty() {

    }

    private void onSuggestClicked(BuildingSuggestNewData model) {
        showSoftKeyboardOrNot(false);

        // Saves the trimmed query before leaving, so a blank or whitespace-only box adds nothing
        // to history.
        if(StringUtils.isNotEmpty(searchEditText.getText().toString().trim())){
            historyPresenter.saveHistory(searchEditText.getText().toString().trim());
        }

        // Type 5 (overseas) has no case here, so clicking it only hides the keyboard and saves the
        // query.
        switch (model.getType()) {
            case 0://楼盘
                NaviBuildData data = new NaviBuildData();
                data.pid = model.getBuildData().getProjId();
                data.projName = model.getBuildData().getProjName();
                BuildDetailActivity.naviToBuildDetail(getActivity(),data);
                break;
            case 1://用户
                RoomModel.Account account = new RoomModel.Account();
                account.setId(model.getBuildUserData().getId());
                UserProfileActivity.naviToProfileActivity(getActivity(), account);
                break;
            case 2://直播
                if (model.getLiveroom() == null) {
                    ToastUtil.show(getString(R.string.get_room_detail_error));
                } else {
                    BuildingLiveroom.LiveroomItem item = model.getLiveroom();
                    new LiveRoomLauncher(getActivity()).launch(item.transfer());
                }
                break;
            case 3://二手房
                HomeSearchModel.HomeSearchSecondHouseData secondHouseData = model.getSecondHouseData();
                // A second-hand house opens another search screen with show type 52, the current
                // search layout, and the project name as its keyword.
                FocusSearchActivity.start(getContext(), 52, searchLayout, secondHouseData.getProjName());
                break;
            case 4://资讯跳转到资讯详情
                HomeSearchModel.HomeSearchNewsData data1 = model.getNewsData();
                FocusWebViewActivity.naviToWebView(getContext(), new WebViewParams.Builder().url(data1.getUrl()).build());
                break;
            case -1://本地搜索历史
                // A history row fills the box with its keyword and saves it again.
                searchEditText.setText(model.getHistorySearchName());
                searchEditText.setSelection(searchEditText.length());
                historyPresenter.saveHistory(model.getHistorySearchName());
                break;
        }

    }

    /**
     * 打开搜索类型界面
     */
    private void openSearchType(int type){
        // Opens the per-type search screen with the current text as its keyword and no shared
        // layout view.
        FocusSearchActivity.start(getActivity(), type,null,searchEditText.getText().toString());
    }

    @Override
    void cancel() {
        if (StringUtils.isNotEmpty(searchContent)) {
            showSoftKeyboardOrNot(false);
            getActivity().finish();
            // Unsubscribes before posting, so this instance does not receive its own close event
            // and call finish() a second time.
            if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
                eventSubscription.unsubscribe();
            }
            RxEvent rxEvent = new RxEvent();
            rxEvent.setTag("search_close_fragment");
            RxBus.getInstance().post(rxEvent);
        } else {
            // Without a preset keyword, the base class's cancel behaviour applies.
            super.cancel();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (suggestPresenter != null) {
            suggestPresenter.release();
        }
        if(historyPresenter != null){
            historyPresenter.detachView();
        }

        if(adapter != null){
            // Clearing the listener removes the adapter's reference to this fragment through the
            // anonymous listener.
            adapter.setListener(null);
        }

        // cancel() may already have unsubscribed, so the check avoids a second unsubscribe.
        if (eventSubscription != null && !eventSubscription.isUnsubscribed()) {
            eventSubscription.unsubscribe();
        }
    }
}
