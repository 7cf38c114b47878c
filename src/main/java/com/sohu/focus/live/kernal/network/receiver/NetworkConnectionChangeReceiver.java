/*
 * Maps each connectivity broadcast to OFFLINE, WIFI_CONNECTED or MOBILE_CONNECTED from the active
 * network, and acts only when that differs from the shared stored status. A change is normally
 * stored and published through updateStatus. When connectedFlag is set and the new status is
 * Wi-Fi, the NetworkCallback is invoked instead, and the stored status is left as it was.
 */
package com.sohu.focus.live.kernal.network.receiver;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sohu.focus.live.kernal.log.LogSettings;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernal.network.EventBus;
import com.sohu.focus.live.kernal.network.callback.NetworkCallback;

public final class NetworkConnectionChangeReceiver extends BaseBroadcastReceiver {

    private final NetworkCallback callback;
    /**
     * Starts false, so on a fresh instance every status change goes through updateStatus.
     */
    private boolean connectedFlag = false;

    public NetworkConnectionChangeReceiver(EventBus eventBus, LogSettings logger, Context context,
                                           NetworkCallback callback) {
        super(eventBus, logger, context);
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        handleStatus(getConnectionStatus(context));
    }

    public void handleStatus(ConnectionStatus status) {
        if (!isCurrentStatus(status)) {
            boolean isWifi = status == ConnectionStatus.WIFI_CONNECTED;
            // Example: stored MOBILE_CONNECTED, new WIFI_CONNECTED, flag false. The else branch
            // runs, so Wi-Fi is stored and an event is posted.
            if (connectedFlag && isWifi) {
                callback.onNetworkChanged();
            } else {
                updateStatus(status);
            }
        }
    }

    private ConnectionStatus getConnectionStatus(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // This is the default: no active network, or a type other than Wi-Fi or mobile, yields
        // OFFLINE.
        ConnectionStatus status = ConnectionStatus.OFFLINE;
        if (networkInfo != null) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                status = ConnectionStatus.WIFI_CONNECTED;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                status = ConnectionStatus.MOBILE_CONNECTED;
            }
        }
        return status;
    }
}
