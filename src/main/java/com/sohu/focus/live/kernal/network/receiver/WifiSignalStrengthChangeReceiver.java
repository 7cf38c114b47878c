/*
 * Reacts to each broadcast by asking WifiManager to start a scan, then posting a
 * WifiSignalStrengthEvent through the base class's main-thread delivery.
 */
package com.sohu.focus.live.kernal.network.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;

import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernal.network.EventBus;
import com.sohu.focus.live.kernal.network.event.WifiSignalStrengthEvent;

public final class WifiSignalStrengthChangeReceiver extends BaseBroadcastReceiver {

    /**
     * The same context is passed to the base class. The event is built from this context rather
     * than from the context the broadcast arrives with.
     */
    private Context appContext;

    public WifiSignalStrengthChangeReceiver(EventBus eventBus, LogSettings logger, Context appContext) {
        super(eventBus, logger, appContext);
        this.appContext = appContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final WifiManager wifimanager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        wifimanager.startScan();
        reportSignalStrength();
    }

    /**
     * Can be called directly to post an event without starting a scan.
     */
    public void reportSignalStrength() {
        postEvent(new WifiSignalStrengthEvent(logger, appContext));
    }

}
