package com.sohu.focus.live.util;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.sohu.focus.live.base.callback.ActionCallback;

/**
 * Runs an action on the main thread after a delay. guard() delays it only from the given Android
 * version up (where a tapped view plays its press ripple first), and runs it at once below.
 */
public class ActionGuard {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void guard(int minSdk, long delayMillis, ActionCallback callback) {
        if (Build.VERSION.SDK_INT >= minSdk) {
            runDelayed(delayMillis, callback);
        } else {
            callback.onAction();
        }
    }

    public static void runDelayed(long delayMillis, ActionCallback callback) {
        handler.postDelayed(callback::onAction, delayMillis);
    }
}
