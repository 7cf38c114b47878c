/*
 * Base class for the network broadcast receivers. Subclasses read and write the process-wide
 * ConnectionStatusHolder.status and publish changes on an EventBus, with delivery on the main
 * thread. A subclass checks isCurrentStatus first and calls updateStatus only when the status
 * changes; updateStatus stores the new status and then posts a ConnectionStatusEvent.
 */
package com.sohu.focus.live.kernal.network.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernal.network.ConnectionStatusHolder;
import com.sohu.focus.live.kernal.network.EventBus;
import com.sohu.focus.live.kernal.network.event.ConnectionStatusEvent;

public abstract class BaseBroadcastReceiver extends BroadcastReceiver {

    private final EventBus eventBus;
    protected final LogSettings logger;
    private final Context context;
    /**
     * Bound to the main looper at construction, so events queued from a background thread run on
     * the UI thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BaseBroadcastReceiver(EventBus eventBus, LogSettings logger, Context context) {
        this.eventBus = eventBus;
        this.logger = logger;
        this.context = context;
    }

    /**
     * Compares by identity against the static holder, which every receiver instance shares.
     */
    protected boolean isCurrentStatus(ConnectionStatus connectionStatus) {
        if (ConnectionStatusHolder.status == connectionStatus) {
            return true;
        }
        return false;
    }

    protected void updateStatus(ConnectionStatus connectionStatus) {
        // The status is stored before the event is posted, so subscribers that read the holder see
        // the new status.
        ConnectionStatusHolder.status = connectionStatus;
        postEvent(new ConnectionStatusEvent(connectionStatus, logger, context));
    }

    /**
     * Posts the event on the main thread.
     */
    protected void postEvent(final Object event) {
        // On the main thread the bus is called directly and synchronously. From any other thread
        // delivery is queued and happens after this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            eventBus.post(event);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    eventBus.post(event);
                }
            });
        }
    }
    
}
