package com.sohu.focus.live.search.listener;

/**
 * A search screen that lets the user pick the search type from SearchPopupHelper's popup.
 */
public interface SearchSuggestView {

    void onSelectedSearchType(int searchType, String name);

    void onPopupDismissed();
}
