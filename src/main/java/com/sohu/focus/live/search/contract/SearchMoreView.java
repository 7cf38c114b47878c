package com.sohu.focus.live.search.contract;

import java.util.List;

/**
 * A search screen that lists suggestions for the keyword typed and more of one kind on demand, as
 * SearchHelper reports them; requestType is the search type asked.
 */
public interface SearchMoreView<T> {

    void onShowSearchResults(List<T> results);

    void onShowMoreResults(List<T> results);

    void onNoSearchResult(int requestType);

    void onSearchError(int requestType);
}
