package com.sohu.focus.live.search.contract;

import com.sohu.focus.live.search.model.BuildingSuggestNewData;

import java.util.List;

/**
 * A search dialog that shows the rows found for the keyword typed (SuggestPresenter), the keywords
 * searched before (HistoryPresenter) and the hot keywords (KeywordPresenter); the ints are the
 * code of the failed answer, 0 when none came.
 */
public interface SearchSuggestView {

    void showSuggestions(List<BuildingSuggestNewData> list);

    void showKeywords(List<BuildingSuggestNewData> list);

    void showHistory(List<BuildingSuggestNewData> list);

    void onSuggestFailed(int code);

    void onLoadFailed(int code);

    void onLoadComplete();
}
