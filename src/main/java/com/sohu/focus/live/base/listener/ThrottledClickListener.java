package com.sohu.focus.live.base.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that hands on at most one click per interval (seconds) to onThrottledClick;
 * clicks within the interval after the last one handed on are dropped.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {

    private final long intervalMillis;
    private long lastClick = -1;

    public ThrottledClickListener(int intervalSeconds) {
        this.intervalMillis = intervalSeconds * 1000L;
    }

    public abstract void onThrottledClick(View v);

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick < 0 || now - lastClick >= intervalMillis) {
            lastClick = now;
            onThrottledClick(v);
        }
    }
}
