package com.sohu.focus.live.uiframework.easyrecyclerview.listener;

/**
 * Told when the user pulls a list down to refresh it.
 */
public interface OnRefreshListener {
    void onRefresh();
}
