/*
 * Drives the trailer-scheduling flow against StandInServer. A logged-in anchor in Beijing opens
 * PublishSettingActivity, swipes the day wheel of ChooseTimeDialogFragment up one row, confirms,
 * names the room and taps publish. The test then reads the created room back from the server's
 * store to check its host, status and scheduled time. It builds PublishTrailerActivity from the
 * started intent, shares the room and opens and closes the poster dialog. swipeUpOneRow makes the
 * drag from raw touch events, and the account's cookies are cleared after each test.
 */
package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.view.ChooseTimeDialogFragment;
import com.sohu.focus.live.live.publisher.view.PosterDialog;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.live.publisher.view.PublishTrailerActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Job 48, scheduling a trailer: on PublishSettingActivity (as /live/publish_setting opens it) the
 * anchor picks a later day in ChooseTimeDialogFragment, and publishing creates an upcoming room
 * on the server and opens PublishTrailerActivity, which shows the time, shares the room and makes the share poster,
 * whose close icon closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class TrailerTest {

    /**
     * Starting the server once per class means it is up before any screen asks it for data; later
     * calls to forTests() read its store.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Clears the account's cookies after each test, so a login made here does not carry into the
     * next test in the run.
     */
    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    /**
     * One day in milliseconds: 24 × 3,600,000 = 86,400,000, computed in long arithmetic because
     * 3600_000L is a long.
     */
    private static final long DAY = 24 * 3600_000L;

    /** A finger's drag up a wheel by one of the three rows it shows, slow enough not to fling. */
    private static void swipeUpOneRow(View wheel) {
        // These are the wheel's window coordinates, so the touch lands at its centre in the same
        // space the root view dispatches in.
        int[] at = new int[2];
        wheel.getLocationInWindow(at);
        // row is a third of the wheel's height; for example, a 300 px wheel gives a 100 px drag,
        // which moves the selection by one of its three visible rows.
        float x = at[0] + wheel.getWidth() / 2f, y = at[1] + wheel.getHeight() / 2f, row = wheel.getHeight() / 3f;
        long now = SystemClock.uptimeMillis();
        // Dispatching through the root view sends the events through each parent's touch handling
        // on the way to the wheel.
        View window = wheel.getRootView();
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // There are ten moves, 200 ms apart, each a tenth of a row further up, so the finger
        // covers one row in 2 s; that low speed lets the wheel settle instead of flinging.
        for (int step = 1; step <= 10; step++) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 200, MotionEvent.ACTION_MOVE, x, y - row * step / 10, 0));
        }
        // The up event comes at 2200 ms, 200 ms after the last move and at the same point, so the
        // finger has stopped before it lifts.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 2200, MotionEvent.ACTION_UP, x, y - row, 0));
        // One second of looper time lets the wheel finish settling before the caller confirms its
        // value.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void aChosenLaterTimeCreatesAnUpcomingRoomAndItsPoster() throws Exception {
        // The anchor is logged in as 3002, the id the created room's hostId must match below.
        StartTestSupport.returningUserInBeijing();
        Calls.loginAs("3002");
        // The label is stored before the screen is built, so it is already there during setup.
        PreferenceHelper.getInstance().putString("preference_live_label", "新房");
        Intent route = new Intent(RuntimeEnvironment.getApplication(), PublishSettingActivity.class);
        PublishSettingActivity setting = Robolectric.buildActivity(PublishSettingActivity.class, route).setup().get();
        LinearLayout label = setting.findViewById(R.id.relate_label_layout);
        TextView warn = setting.findViewById(R.id.warn);
        // Waits until the label row has children and the warning text is non-empty, so the screen
        // has finished loading before any tap.
        idleUntil(() -> label.getChildCount() > 0 && warn.getText().length() > 0);

        StartTestSupport.tapOn(setting.findViewById(R.id.choose_time));
        // The picker is added as a fragment under PublishSettingActivity.TAG. The test waits for
        // that transaction to commit, then waits for the fragment's view before touching the
        // wheel.
        idleUntil(() -> setting.getSupportFragmentManager().findFragmentByTag(PublishSettingActivity.TAG) != null);
        ChooseTimeDialogFragment time = (ChooseTimeDialogFragment) setting.getSupportFragmentManager().findFragmentByTag(PublishSettingActivity.TAG);
        idleUntil(() -> time.getView() != null);
        swipeUpOneRow(time.getView().findViewById(R.id.day)); // the next day
        StartTestSupport.tapOn(time.getView().findViewById(R.id.choose_confirm));
        // The publish button switching to R.string.start_trailer shows that the confirmed time was
        // taken as a later one.
        idleUntil(() -> ((TextView) setting.findViewById(R.id.start_publish)).getText().toString().equals(setting.getString(R.string.start_trailer)));
        assertEquals(setting.getString(R.string.start_trailer), ((TextView) setting.findViewById(R.id.start_publish)).getText().toString());

        ((EditText) setting.findViewById(R.id.make_room_name)).setText("Lakeside Villas open day");
        // before is read just ahead of the publish tap, and the scheduled-time bounds below are
        // measured from it.
        long before = System.currentTimeMillis();
        View start = setting.findViewById(R.id.start_publish);
        ((View) start.getParent().getParent()).scrollTo(0, start.getBottom()); // the user scrolls down to it
        StartTestSupport.tapOn(start);
        Intent trailer = nextStarted();
        assertEquals(PublishTrailerActivity.class.getName(), trailer.getComponent().getClassName());
        // The room arrives as a serializable extra, and its id is the key for reading the
        // server-side record straight from the store.
        RoomModel.RoomData room = (RoomModel.RoomData) trailer.getSerializableExtra("room");
        ObjectNode created = StandInServer.forTests().getStore().find("liverooms", "id", room.getId());
        assertEquals("3002", created.path("hostId").asText());
        assertEquals(2, created.path("status").asInt());
        // the picker's first time, five minutes on, on the next day
        assertTrue(created.path("scheduledTime").asLong() > before + DAY + 60_000);
        // With before = t, the scheduled time must lie strictly between t + DAY + 60,000 and t +
        // DAY + TRAILER_OFFSET_TIMEMILLIS + 60,000, which is a window of the offset's width one
        // day ahead.
        assertTrue(created.path("scheduledTime").asLong() < before + DAY + PublishSettingActivity.TRAILER_OFFSET_TIMEMILLIS + 60_000);

        // Robolectric only records started intents, so the trailer screen is built here from the
        // recorded intent that carries the room.
        PublishTrailerActivity screen = Robolectric.buildActivity(PublishTrailerActivity.class, trailer).setup().get();
        assertTrue(((TextView) screen.findViewById(R.id.publish_room_title)).getText().toString().contains("Lakeside Villas open day"));
        // The storage permission is granted before the share tap. The test then waits for the
        // success toast as the sign that the share finished.
        shadowOf(screen.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        StartTestSupport.tapOn(screen.findViewById(R.id.circle));
        idleUntil(() -> screen.getString(R.string.share_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(screen.getString(R.string.share_success), ShadowToast.getTextOfLatestToast());
        StartTestSupport.tapOn(screen.findViewById(R.id.btnGeneratePoster));
        idleUntil(() -> screen.getSupportFragmentManager().findFragmentByTag("PosterDialog") != null);
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("PosterDialog"));
        PosterDialog poster = (PosterDialog) screen.getSupportFragmentManager().findFragmentByTag("PosterDialog");
        // The poster's url argument is the base URL plus /images/poster/<room id>.png; for
        // example, room 7 gives <base>/images/poster/7.png.
        assertEquals(StandInServer.forTests().getBaseUrl() + "/images/poster/" + room.getId() + ".png", poster.getArguments().getString("url"));
        idleUntil(() -> poster.getView() != null);
        StartTestSupport.tapOn(poster.getView().findViewById(R.id.ivClose));
        // After the close tap, the dialog is no longer added to the activity.
        assertFalse(poster.isAdded());
    }
}
