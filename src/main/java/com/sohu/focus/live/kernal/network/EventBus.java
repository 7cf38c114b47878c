package com.sohu.focus.live.kernal.network;

import com.sohu.focus.live.kernal.bus.RxBus;

/**
 * Carries the receivers' network events to the {@link com.sohu.focus.live.kernel.network.NetworkBus}
 * instances, over the app's RxBus.
 */
public class EventBus {

    public void post(Object event) {
        RxBus.getInstance().post(event);
    }
}
