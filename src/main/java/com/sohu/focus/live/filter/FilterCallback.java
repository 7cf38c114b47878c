package com.sohu.focus.live.filter;

/**
 * Told when a list's filter options have loaded.
 */
public interface FilterCallback {
    void onLoadFilterSuccess();
}

 * A house list told when its filter options have loaded, so that a filter it was opened with can be applied.

