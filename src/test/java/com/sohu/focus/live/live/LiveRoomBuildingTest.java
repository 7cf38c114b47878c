/*
 * Checks RoomInfoControlPresenter's follow handling for building 2003 against StandInServer, with
 * Recorder as its PlayerControlCallback keeping the last values it was told. Judged by its
 * callbacks, checkCollectStatus with true reports the follow state through
 * showRecommendBuildingPopupWindow, while with false it follows the building and reports the
 * result through refreshBuildCollectionStatus. collectBuilding without passport cookies reports a
 * failure. The After hook clears the cookies so one test's login does not carry into the other.
 */
package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.callback.PlayerControlCallback;
import com.sohu.focus.live.live.player.presenter.RoomInfoControlPresenter;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 41, a room's buildings: the building the anchor pushes opens with whether the viewer follows
 * it, the viewer's tap turns that over, and without a login the follow fails.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomBuildingTest {

    /** What RoomInfoControlPresenter told the controls. */
    private static class Recorder implements PlayerControlCallback {
        /**
         * Boxed, so null means not told yet; each wait polls until its field is non-null.
         */
        Boolean cardCollected;
        Boolean success;
        Boolean collect;

        @Override
        public void showRecommendBuildingPopupWindow(boolean isCollected) {
            cardCollected = isCollected;
        }

        @Override
        public void refreshBuildCollectionStatus(String pid, boolean isSuccess, boolean isCollect) {
            success = isSuccess;
            collect = isCollect;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    @Test
    public void pushedBuildingOpensWithItsFollowStateAndATapTurnsItOver() throws Exception {
        // The passport cookies of user 1002, so the presenter's requests are sent as him.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1002");
        cookies.put("pprdig", "pprdig-1002");
        AccountManager2.getInstance().saveCookies(cookies, false);
        Recorder recorder = new Recorder();
        RoomInfoControlPresenter presenter = new RoomInfoControlPresenter();
        presenter.attach(recorder);

        presenter.checkCollectStatus("2003", true);
        idleUntil(() -> recorder.cardCollected != null);
        // Before the tap he does not follow the building.
        assertFalse(recorder.cardCollected);

        // With false the presenter follows the building, reported as a success with collect true.
        presenter.checkCollectStatus("2003", false);
        idleUntil(() -> recorder.success != null);
        assertEquals(true, recorder.success);
        assertEquals(true, recorder.collect);

        // Reset so the wait below sees the fresh report rather than the one left from the first
        // check.
        recorder.cardCollected = null;
        presenter.checkCollectStatus("2003", true);
        idleUntil(() -> recorder.cardCollected != null);
        // The state read again now shows the follow made above.
        assertEquals(true, recorder.cardCollected);
    }

    @Test
    public void followWithoutLoginFails() throws Exception {
        Recorder recorder = new Recorder();
        RoomInfoControlPresenter presenter = new RoomInfoControlPresenter();
        presenter.attach(recorder);
        // No cookies were saved in this test, so the request fails and success is set to false
        // rather than left null.
        presenter.collectBuilding("2003", true);
        idleUntil(() -> recorder.success != null);
        assertNotNull(recorder.success);
        assertFalse(recorder.success);
    }
}
