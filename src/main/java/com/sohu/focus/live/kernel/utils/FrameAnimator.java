package com.sohu.focus.live.kernel.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * Calls its callback on the main thread once per frame interval between start() and stop().
 */
public class FrameAnimator {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private FrameCallback callback;
    private long interval;
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running || callback == null) {
                return;
            }
            callback.callBack();
            if (running) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public FrameAnimator(FrameCallback callback) {
        this(callback, 16L);
    }

    public FrameAnimator(FrameCallback callback, long interval) {
        this.callback = callback;
        this.interval = interval;
    }

    /**
     * The time between frames, in milliseconds.
     */
    public void setDuration(long interval) {
        this.interval = interval;
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        handler.post(frame);
    }

    public void stop() {
        running = false;
        handler.removeCallbacks(frame);
    }

    /**
     * Stops for good; the callback is released.
     */
    public void destroy() {
        stop();
        callback = null;
    }

    public interface FrameCallback {
        void callBack();
    }
}
