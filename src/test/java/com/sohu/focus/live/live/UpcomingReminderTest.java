/*
 * Checks reminders for upcoming rooms against StandInServer in two ways. Through
 * UpcomingLiveRoomActivity's list, the remind button adds the viewer's id to room 5002's reminded
 * array in the store, and a tap on the row starts the trailer screen. Through RemindForecastApi
 * sent directly with LiveTestSupport, the server accepts room 5002 and answers room 5001 with code
 * 400. Each test logs in by saving ppinf and pprdig cookies for one user, and the cookies are
 * cleared afterwards.
 */
package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.api.RemindForecastApi;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.upcoming.view.UpcomingLiveRoomActivity;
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

import java.util.HashMap;
import java.util.Map;

/**
 * Job 39, upcoming rooms and reminders: UpcomingLiveRoomActivity (opened as LiveUpcomingHeaderView
 * opens it) lists the city's rooms not started yet, its "remind me" turns the viewer's reminder on
 * and a row opens the trailer; the toggle UpcomingViewHolder sends is refused on a room already
 * living.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingReminderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    /**
     * Builds a RemindForecastApi with status "on" for the given room and sends it, returning the
     * answer with its success flag and model.
     */
    private static LiveTestSupport.Answer<HttpResult<?>> remind(String roomId) throws Exception {
        RemindForecastApi api = new RemindForecastApi();
        api.setStatus("on");
        api.setRoomId(roomId);
        return LiveTestSupport.send(api);
    }

    /**
     * Scans the room's reminded array for userId by text. When the array is absent, path yields a
     * missing node that iterates as empty, so the result is false.
     */
    private static boolean reminded(ObjectNode room, String userId) {
        for (JsonNode id : room.path("reminded")) {
            if (id.asText().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void upcomingPageListsTheTrailerAndTurnsItsReminderOn() throws Exception {
        // These two cookies log the viewer in as user 1002, the id that the reminder must record.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1002");
        cookies.put("pprdig", "pprdig-1002");
        AccountManager2.getInstance().saveCookies(cookies, false);
        StartTestSupport.returningUserInBeijing();
        // The live store node is kept so the test can watch it change as the server handles the
        // reminder.
        ObjectNode room = StandInServer.forTests().getStore().find("liverooms", "id", "5002");
        UpcomingLiveRoomActivity page = Robolectric.buildActivity(UpcomingLiveRoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), UpcomingLiveRoomActivity.class)).setup().get();
        View root = page.getWindow().getDecorView();
        // Waits for the list to show room 5002's title, then finds the remind button by its text
        // in the same view tree.
        StartTestSupport.idleUntil(() -> Calls.find(root, "Decorating a two-bedroom flat") != null);
        View remind = Calls.find(root, page.getString(R.string.remind_me));
        assertNotNull(remind);
        try {
            remind.performClick();
            // Runs the looper until the request has reached the server and the store's reminded
            // array holds 1002.
            StartTestSupport.idleUntil(() -> reminded(room, "1002"));
            assertEquals(true, reminded(room, "1002"));
            // The button's text changes to R.string.has_reminded once the answer is handled on the
            // page.
            StartTestSupport.idleUntil(() -> page.getString(R.string.has_reminded).equals(((TextView) remind).getText().toString()));
            assertEquals(page.getString(R.string.has_reminded), ((TextView) remind).getText().toString());

            View row = Calls.find(root, "Decorating a two-bedroom flat");
            // Climbs from the title's text view to the direct child of the RecyclerView, the row
            // whose click opens the trailer.
            while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
                row = (View) row.getParent();
            }
            row.performClick();
            Intent trailer = StartTestSupport.nextStarted();
            assertEquals(ForeshowPorActivity.class.getName(), trailer.getComponent().getClassName());
            // The trailer screen receives the room id as the room_id string extra.
            assertEquals("5002", trailer.getStringExtra("room_id"));
        } finally {
            // Removing reminded in finally puts room 5002 back for later tests, even when an
            // assertion fails.
            room.remove("reminded");
        }
    }

    @Test
    public void viewerIsRemindedOfATrailerOnly() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);

        assertTrue(remind("5002").success);
        // Room 5002 accepts the reminder, while room 5001 is refused and carries code 400 in the
        // answer's model.
        LiveTestSupport.Answer<HttpResult<?>> started = remind("5001");
        assertFalse(started.success);
        assertEquals(400, started.model.getCode());
    }
}
