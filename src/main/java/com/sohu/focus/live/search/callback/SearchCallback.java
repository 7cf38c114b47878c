package com.sohu.focus.live.search.callback;

import java.util.List;

/**
 * A search screen that shows the keywords searched before, as SearchHistoryHelper reports them;
 * screens that keep no history leave both empty.
 */
public interface SearchCallback {

    default void onShowHistory(List<String> histories) {
    }

    default void onNoHistory() {
    }
}
