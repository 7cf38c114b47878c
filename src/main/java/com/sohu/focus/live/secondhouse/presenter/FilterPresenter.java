package com.sohu.focus.live.secondhouse.presenter;

/**
 * Loads the filter options of the current city into their shared holder, where FilterHelper reads
 * them.
 */
public interface FilterPresenter {

    void loadFilters();

    void destroy();
}
