/*
 * Drives connectivity changes through Robolectric's ConnectivityManager shadow and a broadcast,
 * and checks that NetworkHelper hands each change to a NetworkBus whose listener records every
 * ConnectionStatus. Order matters: the helper is started and the bus registered before the first
 * change, and after unregister a further change must not reach the listener. The static
 * ConnectionStatusHolder.status is shared state and is reset before each test.
 */
package com.sohu.focus.live.kernel.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernal.network.ConnectionStatusHolder;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkBusTest {

    private Context context;
    private ConnectivityManager connectivity;
    private final List<ConnectionStatus> received = new ArrayList<>();

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The status is static and therefore shared across tests, so it is set back to UNKNOWN
        // before each one.
        ConnectionStatusHolder.status = ConnectionStatus.UNKNOWN;
    }

    private void connect(int type, boolean connected) {
        // A null active network stands for no connection, which the helper is expected to report
        // as OFFLINE.
        NetworkInfo info = connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(connectivity).setActiveNetworkInfo(info);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // The broadcast is delivered on the main looper, so idling it runs the receiver before the
        // caller checks what arrived.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void connectivityChangesReachRegisteredListeners() {
        NetworkBus bus = new NetworkBus(new NetworkBus.NetworkChangeListener() {
            @Override
            public void onNetChanged(ConnectionStatus status) {
                received.add(status);
            }
        });
        NetworkHelper helper = new NetworkHelper(context, bus);
        helper.start();
        bus.register();

        connect(ConnectivityManager.TYPE_MOBILE, true);
        // A second identical mobile connection must bring no new event, which is why four changes
        // yield three statuses.
        connect(ConnectivityManager.TYPE_MOBILE, true);
        connect(ConnectivityManager.TYPE_WIFI, true);
        connect(ConnectivityManager.TYPE_WIFI, false);

        assertEquals(3, received.size());
        assertEquals(ConnectionStatus.MOBILE_CONNECTED, received.get(0));
        assertEquals(ConnectionStatus.WIFI_CONNECTED, received.get(1));
        assertEquals(ConnectionStatus.OFFLINE, received.get(2));
        // The static lookup must agree with the last event the listener received.
        assertEquals(ConnectionStatus.OFFLINE, NetworkHelper.getConnectionStatus(context));

        bus.unregister();
        // Unregistered, the bus must drop this change even though the helper is still running.
        connect(ConnectivityManager.TYPE_MOBILE, true);
        assertEquals(3, received.size());
        helper.stop();
    }
}
