package com.sohu.focus.live.filter;

/**
 * A house list told when its filter options have loaded, so that a filter it was opened with can be applied.
 */
public interface FilterCallback {

    void onLoadFilterSuccess();
}
