/*
 * Turns the keyword history kept by SearchHistoryHelper into BuildingSuggestNewData rows and hands
 * them to whichever of three screen contracts are attached. The constructor registers this
 * presenter as the helper's SearchCallback, so loadHistory answers through onShowHistory or
 * onNoHistory, and both funnel into show. The three view slots are independent; any mix of them
 * may be set, and detachView clears them all.
 */
package com.sohu.focus.live.search.presenter;

import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.search.callback.SearchCallback;
import com.sohu.focus.live.search.contract.SearchSuggestView;
import com.sohu.focus.live.search.contract.SuggestListView;
import com.sohu.focus.live.search.contract.SuggestView;
import com.sohu.focus.live.search.model.BuildingSuggestNewData;
import com.sohu.focus.live.search.tools.SearchHistoryHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The keywords searched before (SearchHistoryHelper's), as history rows (type -1, the first one
 * heading the list) on the attached keyword search screen.
 */
public class HistoryPresenter implements SearchCallback {

    /**
     * One helper per presenter; from construction on, its callback points back here.
     */
    private final SearchHistoryHelper helper = new SearchHistoryHelper();

    private SuggestView suggestView;
    private SearchSuggestView searchSuggestView;
    private SuggestListView<BuildingSuggestNewData> listView;

    public HistoryPresenter() {
        // Must run before loadHistory or saveHistory, or the helper would have no callback to
        // answer.
        helper.attachView(this);
    }

    public void attachView(SuggestView view) {
        suggestView = view;
    }

    public void attachView(SearchSuggestView view) {
        searchSuggestView = view;
    }

    public void bindView(SuggestListView<BuildingSuggestNewData> view) {
        listView = view;
    }

    public void loadHistory() {
        helper.loadHistory();
    }

    public void saveHistory(String keyword) {
        helper.addHistory(keyword);
    }

    /** Forgets the keywords; the screens empty their lists themselves, so none is told. */
    public void clearHistory() {
        PreferenceHelper.getInstance().remove(SearchHistoryHelper.KEY);
    }

    @Override
    public void onShowHistory(List<String> histories) {
        List<BuildingSuggestNewData> rows = new ArrayList<>();
        for (String keyword : histories) {
            BuildingSuggestNewData row = new BuildingSuggestNewData(keyword);
            // Only the first row gets showFirst, since rows is empty only before the first add;
            // for [a, b, c], a is true and b and c are false.
            row.setShowFirst(rows.isEmpty());
            rows.add(row);
        }
        show(rows);
    }

    @Override
    public void onNoHistory() {
        // An empty list still goes through show so each attached view can clear itself.
        show(new ArrayList<BuildingSuggestNewData>());
    }

    private void show(List<BuildingSuggestNewData> rows) {
        if (suggestView != null) {
            // SuggestView gets a refresh instead of an empty list; the other two views receive the
            // empty list as is.
            if (rows.isEmpty()) {
                suggestView.onDataRefreshed();
            } else {
                suggestView.onHistoryLoaded(rows);
            }
        }
        if (searchSuggestView != null) {
            searchSuggestView.showHistory(rows);
        }
        if (listView != null) {
            listView.onSuggestionsLoaded(rows);
        }
    }

    /**
     * The helper still holds this presenter after detaching, so later callbacks build rows that
     * reach no screen.
     */
    public void detachView() {
        suggestView = null;
        searchSuggestView = null;
        listView = null;
    }
}
