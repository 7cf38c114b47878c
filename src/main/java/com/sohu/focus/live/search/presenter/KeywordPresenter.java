/*
 * Fetches the first page of the city's hot words and turns each into a BuildingSuggestNewData row
 * for the attached SearchSuggestView. Each load first cancels any request still under the same
 * tag, so only the latest answer is shown; detachView cancels too and drops the view.
 */
package com.sohu.focus.live.search.presenter;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.search.api.SearchHotWordRequest;
import com.sohu.focus.live.search.contract.SearchSuggestView;
import com.sohu.focus.live.search.model.BuildingSuggestNewData;

import java.util.ArrayList;
import java.util.List;

/**
 * The words searched most in the city (SearchHotWordRequest, first page), as keyword rows (type -1:
 * a tap searches the word) on the attached search dialog.
 */
public class KeywordPresenter {

    private static final String TAG = "KeywordPresenter";

    private SearchSuggestView view;

    public void attachView(SearchSuggestView view) {
        this.view = view;
    }

    public void loadHotKeywords() {
        // Shares the tag set below, so a second call drops the first call's request.
        cancelLoad();
        SearchHotWordRequest request = new SearchHotWordRequest(FocusApplication.getInstance().getCurrentCityId(), 1);
        request.setTag(TAG);
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult result, String msg) {
                List<BuildingSuggestNewData> rows = new ArrayList<>();
                // Data arrives untyped; anything but a list yields an empty row list, which is
                // still passed to showKeywords.
                if (result.getData() instanceof List) {
                    for (Object word : (List<?>) result.getData()) {
                        // String.valueOf turns each entry into text, so a number 3 becomes "3" and
                        // a null entry becomes "null".
                        rows.add(new BuildingSuggestNewData(String.valueOf(word)));
                    }
                }
                if (view != null) {
                    view.showKeywords(rows);
                }
            }

            @Override
            public void onFailure(HttpResult result, String msg) {
                if (view != null) {
                    // The failed answer's code when an answer came, else 0, as the contract
                    // defines.
                    view.onLoadFailed(result != null ? result.getCode() : 0);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (view != null) {
                    // No answer came, so the code is 0.
                    view.onLoadFailed(0);
                }
            }
        });
    }

    public void cancelLoad() {
        RequestManager.getInstance().cancel(TAG);
    }

    public void detachView() {
        cancelLoad();
        view = null;
    }
}
