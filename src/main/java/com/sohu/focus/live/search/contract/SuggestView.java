package com.sohu.focus.live.search.contract;

import com.sohu.focus.live.search.model.BuildingSuggestNewData;

import java.util.List;

/**
 * A keyword search screen that shows the keywords searched before, as HistoryPresenter reports
 * them: the history rows, or a refresh of the list when there is none. Screens that list the
 * history through SuggestListView leave both empty.
 */
public interface SuggestView {

    default void onHistoryLoaded(List<BuildingSuggestNewData> data) {
    }

    default void onDataRefreshed() {
    }
}
