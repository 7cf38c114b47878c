package com.sohu.focus.live.album;

import android.os.SystemClock;

/**
 * Drops repeated taps: isFastClick answers true for a tap that comes within the interval of the
 * last one let through (500 ms unless given).
 */
public class ClickThrottle {

    private static final long DEFAULT_INTERVAL = 500;
    private static long lastClick;

    public static boolean isFastClick() {
        return isFastClick(DEFAULT_INTERVAL);
    }

    public static synchronized boolean isFastClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < interval) {
            return true;
        }
        lastClick = now;
        return false;
    }
}
