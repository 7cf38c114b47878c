package com.sohu.focus.live.search.contract;

import java.util.List;

/**
 * A search screen whose one list shows either the keywords searched before (onSuggestionsLoaded,
 * from HistoryPresenter) or the rows found for the keyword typed (onSuggestionsUpdated, from
 * SuggestPresenter); the ints are the show type asked.
 */
public interface SuggestListView<T> {

    void onLoadStarted(int type);

    void onLoadFailed(int type);

    void onSuggestionsLoaded(List<T> suggestions);

    void onSuggestionsUpdated(List<T> suggestions);

    void onRefreshEmpty();
}
