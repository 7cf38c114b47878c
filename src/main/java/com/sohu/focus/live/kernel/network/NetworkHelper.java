/*
 * Builds three receivers that share one EventBus. start() registers them for connectivity changes,
 * the internet-state action and Wi-Fi signal changes, and stop() unregisters all three. A started
 * flag makes both calls idempotent. getConnectionStatus is static and only reads the current
 * active network, so it can be called without an instance.
 */
package com.sohu.focus.live.kernel.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernal.network.EventBus;
import com.sohu.focus.live.kernal.network.callback.NetworkCallback;
import com.sohu.focus.live.kernal.network.receiver.InternetConnectionChangeReceiver;
import com.sohu.focus.live.kernal.network.receiver.NetworkConnectionChangeReceiver;
import com.sohu.focus.live.kernal.network.receiver.WifiSignalStrengthChangeReceiver;

/**
 * Registers the connectivity receivers between start() and stop(); what they report reaches
 * every registered NetworkBus, the given one included.
 */
public class NetworkHelper implements NetworkCallback {

    private final Context context;
    private final NetworkBus bus;
    private final NetworkConnectionChangeReceiver connectionReceiver;
    private final InternetConnectionChangeReceiver internetReceiver;
    private final WifiSignalStrengthChangeReceiver wifiReceiver;
    /**
     * Guards against double registration and against unregistering receivers that are not
     * registered. Android throws IllegalArgumentException for the latter.
     */
    private boolean started;

    public NetworkHelper(Context context, NetworkBus bus) {
        this.context = context;
        this.bus = bus;
        // One EventBus is shared by all three receivers.
        EventBus eventBus = new EventBus();
        // The connection receiver gets this helper as its callback, which is how onNetworkChanged
        // below is reached.
        connectionReceiver = new NetworkConnectionChangeReceiver(eventBus, null, context, this);
        internetReceiver = new InternetConnectionChangeReceiver(eventBus, null, context);
        wifiReceiver = new WifiSignalStrengthChangeReceiver(eventBus, null, context);
    }

    public static ConnectionStatus getConnectionStatus(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one that is not connected, counts as OFFLINE.
        if (info == null || !info.isConnected()) {
            return ConnectionStatus.OFFLINE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return ConnectionStatus.WIFI_CONNECTED;
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return ConnectionStatus.MOBILE_CONNECTED;
        }
        // Any other type, such as ethernet or bluetooth, is also reported as OFFLINE.
        return ConnectionStatus.OFFLINE;
    }

    public void start() {
        if (started) {
            return;
        }
        started = true;
        context.registerReceiver(connectionReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        context.registerReceiver(internetReceiver,
                new IntentFilter("networkevents.intent.action.INTERNET_CONNECTION_STATE_CHANGED"));
        // Fires when the Wi-Fi signal strength changes.
        context.registerReceiver(wifiReceiver, new IntentFilter(WifiManager.RSSI_CHANGED_ACTION));
    }

    public void stop() {
        if (!started) {
            return;
        }
        started = false;
        context.unregisterReceiver(connectionReceiver);
        context.unregisterReceiver(internetReceiver);
        context.unregisterReceiver(wifiReceiver);
    }

    /**
     * Called by the connection receiver when Wi-Fi comes back while already connected: the
     * current status is read again and reported.
     */
    @Override
    public void onNetworkChanged() {
        connectionReceiver.handleStatus(getConnectionStatus(context));
    }
}
