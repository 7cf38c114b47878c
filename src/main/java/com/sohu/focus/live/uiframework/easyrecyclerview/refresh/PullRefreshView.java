/*
 * Declares what a pull-to-refresh container offers: switching pulling on or off, starting and
 * ending the refresh, passing through touch events and posted runnables, and reporting a pull to
 * an OnRefreshListener.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview.refresh;

import android.view.MotionEvent;

import com.sohu.focus.live.uiframework.easyrecyclerview.listener.OnRefreshListener;

/**
 * The pull-to-refresh layout EasyRecyclerView wraps its list in.
 */
public interface PullRefreshView {

    void setEnable(boolean enable);

    void setForceRefreshEnable(boolean enable);

    void start();

    void finish();

    boolean hookDispatchTouchEvent(MotionEvent ev);

    void hookPost(Runnable runnable);

    void setPullRefreshListener(OnRefreshListener onRefreshListener);
}
