package com.sohu.focus.live.live.tools;

import android.os.Handler;
import android.os.Looper;

import com.sohu.focus.live.live.chat.model.SimpleUserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Paces the users joining a busy room: they are queued (up to MAX_QUEUED, later ones are let go)
 * and handed to the listener together, at most once every INTERVAL_MS.
 */
public class SpectatorDispatcher {

    static final int MAX_QUEUED = 50;
    static final long INTERVAL_MS = 1000;

    private final List<SimpleUserInfo> queued = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable deliver = this::deliver;
    private SpectatorListener listener;
    private long lastDelivery;
    private boolean scheduled;

    public void setListener(SpectatorListener listener) {
        this.listener = listener;
    }

    public boolean canAccept() {
        return queued.size() < MAX_QUEUED;
    }

    public void add(SimpleUserInfo user) {
        if (canAccept()) {
            queued.add(user);
        }
    }

    /** Delivers the queue now, or once the interval since the last delivery has passed. */
    public void dispatch() {
        if (queued.isEmpty() || scheduled) {
            return;
        }
        long wait = lastDelivery + INTERVAL_MS - System.currentTimeMillis();
        if (wait <= 0) {
            deliver();
        } else {
            scheduled = true;
            handler.postDelayed(deliver, wait);
        }
    }

    private void deliver() {
        scheduled = false;
        if (queued.isEmpty()) {
            return;
        }
        lastDelivery = System.currentTimeMillis();
        List<SimpleUserInfo> users = new ArrayList<>(queued);
        queued.clear();
        if (listener != null) {
            listener.onDeliver(users);
        }
    }

    public void release() {
        handler.removeCallbacks(deliver);
        scheduled = false;
        queued.clear();
        if (listener != null) {
            listener.onReset();
        }
        listener = null;
    }
}
