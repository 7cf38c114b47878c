package com.sohu.focus.live.uiframework.wheelview;

/**
 * Hears a wheel start and stop scrolling.
 */
public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
