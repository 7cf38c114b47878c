/*
 * Turns a custom internet-reachability broadcast into a status change. The connected flag maps to
 * WIFI_CONNECTED_HAS_INTERNET or WIFI_CONNECTED_HAS_NO_INTERNET, and that status is published only
 * if it differs from the stored one and Wi-Fi is the active network.
 */
package com.sohu.focus.live.kernal.network.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernal.network.EventBus;

public final class InternetConnectionChangeReceiver extends BaseBroadcastReceiver {

    public InternetConnectionChangeReceiver(EventBus eventBus, LogSettings logger, Context context) {
        super(eventBus, logger, context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Other actions are ignored. If the extra is missing it reads as false, which is treated
        // as no internet.
        if (intent.getAction().equals("networkevents.intent.action.INTERNET_CONNECTION_STATE_CHANGED")) {
            handleInternetState(intent.getBooleanExtra("networkevents.intent.extra.CONNECTED_TO_INTERNET", false), context);
        }
    }

    public void handleInternetState(boolean isConnected, Context context) {
        ConnectionStatus connectionStatus = isConnected ? ConnectionStatus.WIFI_CONNECTED_HAS_INTERNET
                : ConnectionStatus.WIFI_CONNECTED_HAS_NO_INTERNET;
        // Example: the holder already holds WIFI_CONNECTED_HAS_INTERNET and the flag is true, so
        // nothing is stored or posted.
        if (!isCurrentStatus(connectionStatus)) {
            // A null context skips the Wi-Fi check, and the status is updated unconditionally.
            if (context == null || isWifiConnected(context)) {
                updateStatus(connectionStatus);
            }
        }
    }

    private boolean isWifiConnected(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // When there is no active network, the device counts as not on Wi-Fi.
        return networkInfo != null ? networkInfo.getType() == ConnectivityManager.TYPE_WIFI : false;
    }

}
