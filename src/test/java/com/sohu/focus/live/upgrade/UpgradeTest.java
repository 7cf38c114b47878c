package com.sohu.focus.live.upgrade;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.view.MySettingActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.util.UpgradeUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Job 69: the upgrade check MainActivity runs at start finds the stand-in server's newer release
 * (3.2.0 above the installed 3106) and offers it; upgrading downloads the APK from the server and
 * hands it to the installer through the FileProvider.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    /** The offer the main page shows at its start, or null. */
    private static UpgradeDialog offeredAtStart() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        UpgradeDialog[] shown = new UpgradeDialog[1];
        idleUntil(() -> (shown[0] = (UpgradeDialog) main.getSupportFragmentManager().findFragmentByTag(UpgradeUtil.UPGRADE_DIALOG)) != null
                && shown[0].getView() != null);
        return shown[0];
    }

    @Test
    public void startOffersTheNewerReleaseAndUpgradingInstallsItsDownload() throws Exception {
        UpgradeDialog shown = offeredAtStart();
        assertNotNull("no upgrade offered", shown);
        assertEquals("3.2.0", shown.versionTv.getText().toString());

        shown.actionBtn.performClick();
        Intent install = nextStarted();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        byte[] served;
        try (InputStream in = new URL(server.getBaseUrl() + "/files/apk/focus-3.2.0.apk").openStream()) {
            served = in.readAllBytes();
        }
        assertArrayEquals(served, Files.readAllBytes(new File(AccountManager2.getApkDir(), "focus-3.2.0.apk").toPath()));
    }

    /** The offer of the settings' version row, its page recreated (a turn of the phone), leaves no empty offer behind that nothing closes. */
    @Test
    public void aRecreatedPageLeavesNoEmptyOffer() throws Exception {
        ActivityController<MySettingActivity> page = Robolectric.buildActivity(MySettingActivity.class).setup();
        StartTestSupport.tapOn(page.get().findViewById(R.id.clVersion));
        idleUntil(() -> page.get().getSupportFragmentManager().findFragmentByTag(UpgradeUtil.UPGRADE_DIALOG) != null);
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        UpgradeDialog left = (UpgradeDialog) page.get().getSupportFragmentManager().findFragmentByTag(UpgradeUtil.UPGRADE_DIALOG);
        assertTrue(left == null || "3.2.0".equals(left.versionTv.getText().toString()));
    }

    /** The offer, shown at each start, closes from its close icon. */
    @Test
    public void theOfferClosesFromItsCloseIcon() throws Exception {
        UpgradeDialog shown = offeredAtStart();
        MainActivity main = (MainActivity) shown.getActivity();
        StartTestSupport.tapOn(shown.getView().findViewById(R.id.upgrade_cancel));
        assertNull(main.getSupportFragmentManager().findFragmentByTag(UpgradeUtil.UPGRADE_DIALOG));
    }
}
