/*
 * Wraps a single RxBus subscription for ConnectionStatusEvent. register() subscribes, and
 * unregister() drops the subscription so a later register() can subscribe again.
 */
package com.sohu.focus.live.kernel.network;

import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernal.network.event.ConnectionStatusEvent;

import rx.Subscription;

/**
 * Hands each connection status the receivers post to one listener, between register() and
 * unregister().
 */
public class NetworkBus {

    private final NetworkChangeListener listener;
    private Subscription subscription;

    public NetworkBus(NetworkChangeListener listener) {
        this.listener = listener;
    }

    public void register() {
        // A new subscription is made only when there is none or it has ended, so repeated
        // register() calls do not deliver each status twice.
        if (subscription == null || subscription.isUnsubscribed()) {
            subscription = RxBus.getInstance().subscribe(ConnectionStatusEvent.class,
                    new RxBus.RxEventListener<ConnectionStatusEvent>() {
                        @Override
                        public void onEvent(ConnectionStatusEvent event) {
                            listener.onNetChanged(event.getStatus());
                        }
                    });
        }
    }

    public void unregister() {
        if (subscription != null) {
            subscription.unsubscribe();
            // Cleared so the next register() subscribes afresh.
            subscription = null;
        }
    }

    public interface NetworkChangeListener {
        void onNetChanged(ConnectionStatus status);
    }
}
