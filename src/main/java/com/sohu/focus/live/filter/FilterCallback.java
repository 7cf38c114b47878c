package com.sohu.focus.live.filter;

/**
 * Told when a list's filter options have loaded.
 */
public interface FilterCallback {
    void onLoadFilterSuccess();
}
