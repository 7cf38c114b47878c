package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 46 as far as the program reaches it: the room screen asks for the overlay permission the
 * floating player needs on every resume, its "settings" opening the system's overlay page for the
 * app, until the viewer cancels once (a preference). The floating window itself is shown only by
 * the older building detail's placeholder (FakeFloatingHolderLayout, in BuildDetailFragment, out of
 * the build), so nothing here opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class FloatingPlayerTest {

    private static final String DENIED = "PREFERENCE_DENY_FLOATING_WINDOW_PERMISSION";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static CommonDialog request(LivePlayerActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (CommonDialog) activity.getSupportFragmentManager().findFragmentByTag("requestFloatingPermission");
    }

    @Test
    public void roomAsksForTheOverlayUntilTheViewerCancelsOnce() throws Exception {
        PreferenceHelper.getInstance().putBoolean(DENIED, false);
        new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch("5001", PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
        Intent intent = StartTestSupport.nextStarted();
        ActivityController<LivePlayerActivity> controller = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
        LivePlayerActivity activity = controller.get();

        CommonDialog asked = request(activity);
        assertNotNull(asked);
        asked.getRightBtn().performClick();
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        controller.pause().resume();
        CommonDialog again = request(activity);
        assertNotNull(again);
        again.getLeftBtn().performClick();
        assertTrue(PreferenceHelper.getInstance().getBoolean(DENIED, false));

        controller.pause().resume();
        assertNull(request(activity));
    }
}
