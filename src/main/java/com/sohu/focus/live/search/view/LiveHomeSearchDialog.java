/*
 * Runs a search dialog: typed text goes through requestSuggest to SuggestPresenter, while an empty
 * box shows history from HistoryPresenter plus hot keywords from KeywordPresenter, all rendered by
 * one KeywordSearchAdapter. The presenters call back into the show and on methods here, which
 * clear or append adapter rows. Tapping a row routes by its type to a building page, user profile,
 * live room, web page, another search screen, or back into the search box. An RxBus event tagged
 * "search_close_fragment" dismisses the dialog, and onDestroyView unsubscribes it and releases all
 * three presenters.
 */
package com.sohu.focus.live.search.view;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BuildDetailActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.buildlives.model.BuildingLiveroom;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.search.adapter.KeywordSearchAdapter;
import com.sohu.focus.live.search.contract.SearchSuggestView;
import com.sohu.focus.live.search.presenter.HistoryPresenter;
import com.sohu.focus.live.search.presenter.KeywordPresenter;
import com.sohu.focus.live.search.presenter.SuggestPresenter;
import com.sohu.focus.live.search.model.BuildingSuggestNewData;
import com.sohu.focus.live.search.model.HomeSearchModel;
import com.sohu.focus.live.webview.model.WebViewParams;
import com.sohu.focus.live.base.view.FocusWebViewActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

public class LiveHomeSearchDialog extends AbsSearchDialog implements SearchSuggestView{
    private SuggestPresenter suggestPresenter;
    private HistoryPresenter historyPresenter;
    private KeywordPresenter keywordPresenter;
    private Subscription busSubscription;
    private KeywordSearchAdapter adapter;
    /**
     * Show type from the "searchShowType" argument, default 0 when absent; it is passed to the
     * adapter and to every suggestion request.
     */
    private int searchType;

    /**
     * Builds and shows a new dialog whose "searchShowType" argument is what initView reads; the
     * "more" click reuses this method to open a narrower search on top.
     */
    public static void show(int searchShowType,FragmentManager fragmentManager,String searchContent) {
        LiveHomeSearchDialog searchDialog = new LiveHomeSearchDialog();
        Bundle bundle = new Bundle();
        bundle.putString("search_content", searchContent);
        bundle.putString("screen_type", "1");
        bundle.putInt("searchShowType",searchShowType);
        searchDialog.setArguments(bundle);
        searchDialog.show(fragmentManager, "");
    }

    @Override
    protected int getDialogLayoutId() {
        return R.layout.live_home_search_dialog;
    }

    @Override
    protected void initView() {
        searchType = getArguments().getInt("searchShowType", 0);
        // The presenters are created before super.initView() so they already exist for initData,
        // which calls historyPresenter and keywordPresenter.
        suggestPresenter = new SuggestPresenter();
        suggestPresenter.attachView(this);
        historyPresenter = new HistoryPresenter();
        historyPresenter.attachView(this);
        keywordPresenter = new KeywordPresenter();
        keywordPresenter.attachView(this);
        super.initView();
        subscribeCloseEvent();
    }

    private void subscribeCloseEvent() {
        // Listens on the app-wide bus for every RxEvent, but only the "search_close_fragment" tag
        // dismisses; the handle is kept so onDestroyView can unsubscribe.
        busSubscription = RxBus.getInstance().subscribe(RxEvent.class, new RxBus.RxEventListener<RxEvent>() {
            @Override
            public void onEvent(RxEvent rxEvent) {
                String action = rxEvent.getTag();
                if (action.equals("search_close_fragment")) {
                    dismiss();
                }
            }
        });
    }

    @Override
    public void initListView() {
        listDatas = new ArrayList<>();
        adapter = new KeywordSearchAdapter(getContext(), searchType);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setOnTouchListener(this);
        adapter.setListener(new KeywordSearchAdapter.Listener() {
            @Override
            public void onItemClick(BuildingSuggestNewData suggestion) {
                LiveHomeSearchDialog.this.onSuggestionSelected(suggestion);
            }

            @Override
            public void onMoreClick(int type) {
               // Opens a further LiveHomeSearchDialog with the tapped section's type and the
               // current query, stacked above this one.
               show(type,getActivity().getSupportFragmentManager(),mEditSearch.getText().toString());
            }

            @Override
            public void onHistoryClear() {
                // Clears the visible rows and the stored history, then reloads hot keywords so the
                // list is not left empty.
                adapter.clear();
                historyPresenter.clearHistory();
                keywordPresenter.loadHotKeywords();
            }
        });
    }

    @Override
    public void initData() {
        // Prefilled text goes into the box with the cursor at its end; only when there is none are
        // history and hot keywords loaded.
        if(StringUtils.isNotEmpty(searchContent)) {
            mEditSearch.setText(searchContent);
            mEditSearch.setSelection(mEditSearch.length());
        } else {
            historyPresenter.loadHistory();
            keywordPresenter.loadHotKeywords();
        }
        mRecyclerView.setRefreshing(false);
    }

    private void onSuggestionSelected(BuildingSuggestNewData suggestion) {
        showSoftKeyboardOrNot(false);
        // The current query is saved to history before any navigation, whichever row type was
        // tapped.
        if (StringUtils.isNotEmpty(mEditSearch.getText().toString().trim())) {
            historyPresenter.saveHistory(mEditSearch.getText().toString().trim());
        }
        switch (suggestion.getType()) {
            // Type -1 is a history row: its text refills the box and is saved as history again,
            // with no navigation.
            case -1:
                mEditSearch.setText(suggestion.getHistorySearchName());
                mEditSearch.setSelection(mEditSearch.length());
                historyPresenter.saveHistory(suggestion.getHistorySearchName());
                break;
            // Types 0 to 6 open other screens from the row's matching payload; type 2 shows a
            // toast instead when the live room is absent, and type 5 or any unlisted type does
            // nothing after the history save.
            case 0:
                NaviBuildData naviBuildData = new NaviBuildData();
                naviBuildData.pid = suggestion.getBuildData().getProjId();
                naviBuildData.projName = suggestion.getBuildData().getProjName();
                BuildDetailActivity.naviToBuildDetail(getActivity(), naviBuildData);
                break;
            case 1:
                RoomModel.Account account = new RoomModel.Account();
                account.setId(suggestion.getBuildUserData().getId());
                UserProfileActivity.naviToProfileActivity(getActivity(), account);
                break;
            case 2:
                if (suggestion.getLiveroom() == null) {
                    ToastUtil.show(getString(R.string.get_room_detail_error));
                    return;
                }
                BuildingLiveroom.LiveroomItem liveroom = suggestion.getLiveroom();
                LiveRoomLauncher roomEnterHelper = new LiveRoomLauncher(getActivity());
                roomEnterHelper.launch(liveroom.transfer());
                break;
            case 3:
                HomeSearchModel.HomeSearchSecondHouseData secondHouseData = suggestion.getSecondHouseData();
                FocusSearchActivity.start(getContext(),52,null,secondHouseData.getProjName());
                break;
            case 4:
                HomeSearchModel.HomeSearchNewsData newsData = suggestion.getNewsData();
                FocusWebViewActivity.naviToWebView(getContext(),new WebViewParams.Builder().url(newsData.getUrl()).build());
                break;
            case 6:
                HomeSearchModel.HomeRentHouseData rentHouseData = suggestion.getRentHouseData();
                FocusSearchActivity.start(getContext(),53,null,rentHouseData.getProjName());
                break;

        }
    }


    @Override
    public void showSuggestions(List<BuildingSuggestNewData> list) {
        // Suggestions are dropped if the box is empty by the time they arrive, so a late response
        // cannot overwrite the history shown after clearing.
        if(StringUtils.isNotEmpty(mEditSearch.getText().toString())) {
            adapter.clear();
            adapter.addAll(list);
        }
    }

    @Override
    public void showKeywords(List<BuildingSuggestNewData> list) {
        // Appends without clearing, so hot keywords follow whatever the list already holds, such
        // as history from showHistory.
        adapter.addAll(list);
    }

    @Override
    public void onSuggestFailed(int bc) {
        // A failed suggestion request hides the keyboard and falls back to showing hot keywords.
        showSoftKeyboardOrNot(false);
        keywordPresenter.loadHotKeywords();
    }

    @Override
    public void onLoadFailed(int bc) {
        mRecyclerView.setRefreshing(false);
    }

    @Override
    public void showHistory(List<BuildingSuggestNewData> list) {
        adapter.clear();
        adapter.addAll(list);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void requestSuggest(String msg) {
        // A pending hot-keyword load is cancelled first so its result cannot be appended into the
        // suggestion list.
        keywordPresenter.cancelLoad();
        adapter.setKeyword(msg);
        suggestPresenter.loadSuggestions(searchType, msg);
    }

    @Override
    public void onClearSearchEdit() {
        // Resets the adapter keyword and restores the empty-box view of history plus hot keywords.
        adapter.setKeyword("");
        historyPresenter.loadHistory();
        keywordPresenter.loadHotKeywords();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unsubscribing stops close events from reaching a destroyed dialog; each presenter is
        // null-checked before it is released or detached.
        if (busSubscription != null && !busSubscription.isUnsubscribed()) {
            busSubscription.unsubscribe();
        }
        if (suggestPresenter != null) {
            suggestPresenter.release();
        }
        if (historyPresenter != null) {
            historyPresenter.detachView();
        }
        if (keywordPresenter != null) {
            keywordPresenter.detachView();
        }
    }
}
