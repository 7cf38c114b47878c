/*
 * Runs the keyword search for a show type and builds the rows that both screen contracts display.
 * loadSuggestions cancels the previous request by tag, tells the list view a load has started, and
 * sends SearchRequest; the answer's unit becomes rows through the static rows and add pair, which
 * caps each kind at three when more than one kind is present. Failed answers and errors share
 * failed, and release cancels and drops both views.
 */
package com.sohu.focus.live.search.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.search.api.SearchRequest;
import com.sohu.focus.live.search.contract.SearchSuggestView;
import com.sohu.focus.live.search.contract.SuggestListView;
import com.sohu.focus.live.search.model.BuildingSuggestNewData;
import com.sohu.focus.live.search.model.HomeSearchModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows the keyword search finds for the keyword typed, by the show type (SearchRequest), on the
 * attached screen: for all kinds (0) the first three of each kind, the third with a "more" row
 * when there are more and more than one kind; for one kind all of them.
 */
public class SuggestPresenter {

    private static final String TAG = "SuggestPresenter";

    private SearchSuggestView searchSuggestView;
    private SuggestListView<BuildingSuggestNewData> listView;

    public void attachView(SearchSuggestView view) {
        searchSuggestView = view;
    }

    public void bindView(SuggestListView<BuildingSuggestNewData> view) {
        listView = view;
    }

    public void loadSuggestions(final int type, String keyword) {
        RequestManager.getInstance().cancel(TAG);
        // SearchRequest takes the city id as a string, hence the concatenation with "".
        SearchRequest request = new SearchRequest(FocusApplication.getInstance().getCurrentCityId() + "");
        request.setSearchShowType(type);
        request.setKeyword(keyword);
        request.setTag(TAG);
        if (listView != null) {
            // Fires before the request is sent, so the list view learns of the load ahead of any
            // answer.
            listView.onLoadStarted(type);
        }
        RequestManager.getInstance().execute(request, new HttpCallback<HomeSearchModel>() {
            @Override
            public void onSuccess(HomeSearchModel model, String msg) {
                List<BuildingSuggestNewData> rows = rows(type, model.getData());
                if (searchSuggestView != null) {
                    searchSuggestView.showSuggestions(rows);
                    // onLoadComplete follows every successful answer, even one with no rows.
                    searchSuggestView.onLoadComplete();
                }
                if (listView != null) {
                    // No rows go to onRefreshEmpty instead of onSuggestionsUpdated.
                    if (rows.isEmpty()) {
                        listView.onRefreshEmpty();
                    } else {
                        listView.onSuggestionsUpdated(rows);
                    }
                }
            }

            @Override
            public void onFailure(HomeSearchModel model, String msg) {
                failed(type, model != null ? model.getCode() : 0);
            }

            @Override
            public void onError(Throwable e) {
                failed(type, 0);
            }
        });
    }

    private void failed(int type, int code) {
        if (searchSuggestView != null) {
            searchSuggestView.onSuggestFailed(code);
        }
        if (listView != null) {
            listView.onLoadFailed(type);
        }
    }

    static List<BuildingSuggestNewData> rows(int type, HomeSearchModel.HomeSearchUnit unit) {
        List<BuildingSuggestNewData> rows = new ArrayList<>();
        if (unit != null) {
            // For type 0 the kind count comes from the unit, so the cap applies only when the
            // answer spans several kinds; any other type counts as one kind and lists every row,
            // as does type 0 with getListTypeNum() of 1.
            int kinds = type == 0 ? unit.getListTypeNum() : 1;
            // Kinds are appended in this fixed order: overseas, buildings, second-hand, live
            // rooms, users, news.
            add(rows, unit.getOverseaHouse(), kinds);
            add(rows, unit.getBuildings(), kinds);
            add(rows, unit.getSecondHouse(), kinds);
            add(rows, unit.getLiverooms(), kinds);
            add(rows, unit.getUsers(), kinds);
            add(rows, unit.getNews(), kinds);
        }
        return rows;
    }

    private static void add(List<BuildingSuggestNewData> rows, List<?> items, int kinds) {
        // Stops after three rows only when kinds is above 1; with 5 items and kinds 2, rows 0 to 2
        // are added, and with kinds 1 all 5 are.
        for (int i = 0; i < items.size() && (i < 3 || kinds <= 1); i++) {
            BuildingSuggestNewData row = new BuildingSuggestNewData(items.get(i));
            // The first row of each kind is marked, so a list with two kinds has two first rows.
            row.setShowFirst(i == 0);
            // Only the third row can carry "more", and only when the cap applies and more than
            // three items exist; 5 items with kinds 2 mark row 2, 3 items mark none.
            row.setShowMore(i == 2 && kinds > 1 && items.size() > 3);
            rows.add(row);
        }
    }

    public void release() {
        RequestManager.getInstance().cancel(TAG);
        searchSuggestView = null;
        listView = null;
    }
}
