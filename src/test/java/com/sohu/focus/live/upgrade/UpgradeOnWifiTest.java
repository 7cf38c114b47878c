/*
 * Drives the main page's start on a Wi-Fi network and checks that the upgrade offer arrives with
 * its APK already downloaded, so its button installs rather than downloads. The shadowed
 * ConnectivityManager is set to report Wi-Fi before MainActivity is built. A connectivity
 * broadcast then lets the registered receivers publish WIFI_CONNECTED to ConnectionStatusHolder.
 * The test polls the fragment manager until the dialog is attached and has inflated its view.
 */
package com.sohu.focus.live.upgrade;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.kernal.network.ConnectionStatus;
import com.sohu.focus.live.kernal.network.ConnectionStatusHolder;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/**
 * Jobs 71 and 69 on Wi-Fi: the main page registers the network receivers, which report the Wi-Fi
 * connection; the upgrade check at start then downloads the newer release on its own and offers
 * to install it rather than to download it.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeOnWifiTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void onWifiTheStartDownloadsTheReleaseAndOffersItsInstall() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        Context app = RuntimeEnvironment.getApplication();
        // Set before the activity starts, so whatever reads the active network during start
        // already sees a connected Wi-Fi.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // The receivers are registered by setup(), so this broadcast reaches them; the resulting
        // status is then polled rather than read at once.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(() -> ConnectionStatusHolder.status == ConnectionStatus.WIFI_CONNECTED);
        assertEquals(ConnectionStatus.WIFI_CONNECTED, ConnectionStatusHolder.status);

        UpgradeDialog[] shown = new UpgradeDialog[1];
        // A one-slot array carries the dialog out of the lambda; the wait also requires getView()
        // so actionBtn is inflated before it is read.
        idleUntil(() -> (shown[0] = (UpgradeDialog) main.getSupportFragmentManager().findFragmentByTag(com.sohu.focus.live.util.UpgradeUtil.UPGRADE_DIALOG)) != null
                && shown[0].getView() != null);
        assertNotNull("no install offered", shown[0]);
        assertEquals("立即安装", shown[0].actionBtn.getText().toString());
        // The file exists before any click, showing the download ran on its own.
        assertTrue(new File(AccountManager2.getApkDir(), "focus-3.2.0.apk").exists());

        shown[0].actionBtn.performClick();
        Intent install = nextStarted();
        assertEquals("application/vnd.android.package-archive", install.getType());
    }
}
