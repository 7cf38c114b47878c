/*
 * Opens BuildingLiveroomActivity for building 2001 and checks its room list, its header and what
 * its taps start, against records in StandInServer's store. Several tests edit store records in
 * place: a reminder list, a viewer count, two added rooms and a room's pid. Each undoes its edit
 * in finally, so the next test reads the records as they were. Views are found by their text with
 * Calls.find and Calls.row, and idleUntil waits for the asynchronous load before any assertion.
 * Activities started by taps are read back through StartTestSupport.nextStarted, and logins made
 * with Calls.loginAs are cleared by logOut.
 */
package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.BuildingLiveroomActivity;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 23 on the building's live-room list: BuildingLiveroomActivity, opened with the building's
 * id and name, lists its rooms with the upcoming one in the header, whose "remind me" sets the
 * user's reminder (ForecastRemindRequest) and turns the button to "reminded".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h780dp-xhdpi")
public class BuildingLiveroomTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logOut() {
        // Clears the session that Calls.loginAs set in the reminder and go-live tests.
        AccountManager2.getInstance().clearCookies();
    }

    /** The building's live rooms, as its opener starts them with its id and name. */
    private static BuildingLiveroomActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildingLiveroomActivity.class);
        intent.putExtra("buildingId", "2001");
        intent.putExtra("buildingName", "Riverside Garden");
        // setup takes the activity through create, start and resume before it is returned.
        return Robolectric.buildActivity(BuildingLiveroomActivity.class, intent).setup().get();
    }

    @Test
    public void upcomingRoomOfTheBuildingTakesAReminder() throws Exception {
        // The reminder is recorded for the logged-in user, so 1002 is what room 3002's reminded
        // list must hold.
        Calls.loginAs("1002");
        // The upcoming room's record is kept so the reminder can be seen landing in the store
        // itself.
        ObjectNode live = StandInServer.forTests().getStore().find("buildingLives", "id", "3002");
        BuildingLiveroomActivity page = open();
        View root = page.getWindow().getDecorView();
        // Both the header room and the list room must be drawn before the remind button is looked
        // up.
        idleUntil(() -> Calls.find(root, "Opening night") != null && Calls.find(root, "Show flat tour") != null);
        View remind = Calls.find(root, page.getString(R.string.remind_me));
        assertNotNull(remind);
        try {
            remind.performClick();
            idleUntil(() -> live.path("reminded").size() > 0);
            assertEquals("1002", live.path("reminded").get(0).asText());
            // The button text changes only after the request answers, so the test waits for it
            // instead of reading it at once.
            idleUntil(() -> page.getString(R.string.has_reminded).equals(((TextView) remind).getText().toString()));
            assertEquals(page.getString(R.string.has_reminded), ((TextView) remind).getText().toString());
        } finally {
            // The reminded list is removed whatever the outcome, so no other test starts with a
            // reminder on room 3002.
            live.remove("reminded");
        }
    }

    @Test
    public void upcomingRoomTappedOpensItsTrailer() throws Exception {
        BuildingLiveroomActivity page = open();
        View root = page.getWindow().getDecorView();
        idleUntil(() -> Calls.find(root, "Opening night") != null);
        StartTestSupport.tapOn(Calls.find(root, "Opening night"));
        // The tap must start ForeshowPorActivity with room_id 3002; that same intent then builds
        // the trailer page, whose title and anchor name are checked.
        Intent trailer = StartTestSupport.nextStarted();
        assertEquals(ForeshowPorActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("3002", trailer.getStringExtra("room_id"));
        ForeshowPorActivity room = Robolectric.buildActivity(ForeshowPorActivity.class, trailer).setup().get();
        idleUntil(() -> ((TextView) room.findViewById(R.id.title)).getText().length() > 0);
        assertEquals("Opening night", ((TextView) room.findViewById(R.id.title)).getText().toString());
        assertEquals("Anchor Li", ((TextView) room.findViewById(R.id.pusher_name)).getText().toString());
    }

    /** A live room's viewers above 10000 read in 万, rounded half-up: 10050 read 1.01万人. */
    @Test
    public void aLiveRoomsTenThousandAndFiftyViewersRead1Point01Wan() throws Exception {
        ObjectNode live = StandInServer.forTests().getStore().find("buildingLives", "id", "3001");
        // The count is set on room 3001 before the page opens, so the first load already reads it.
        live.put("curAudienceCount", "10050");
        try {
            RecyclerView list = open().mRecyclerView.getRecyclerView();
            View[] row = new View[1];
            // The one-element array lets the lambda hand the row it found to the assertion after
            // the wait.
            idleUntil(() -> (row[0] = Calls.row(list, "Show flat tour")) != null);
            assertEquals("1.01万人", ((TextView) row[0].findViewById(R.id.room_viewer)).getText().toString());
        } finally {
            live.remove("curAudienceCount");
        }
    }

    /** With three upcoming rooms, 查看更多 shows the other two, one under the other; the third opens its trailer. */
    @Test
    public void theThirdUpcomingRoomUnderSeeMoreOpensItsTrailer() throws Exception {
        ArrayNode lives = StandInServer.forTests().getStore().table("buildingLives");
        // Both copies come from the upcoming room at index 1, with new ids and titles, and are
        // appended after the existing rooms.
        lives.add(((ObjectNode) lives.get(1).deepCopy()).put("id", "3003").put("title", "Second night"));
        lives.add(((ObjectNode) lives.get(1).deepCopy()).put("id", "3004").put("title", "Third night"));
        try {
            BuildingLiveroomActivity page = open();
            View root = page.getWindow().getDecorView();
            idleUntil(() -> Calls.find(root, "Opening night") != null);
            StartTestSupport.tapOn(Calls.find(root, "查看更多"));
            StartTestSupport.tapOn(Calls.find(root, "Third night"));
            assertEquals("3004", StartTestSupport.nextStarted().getStringExtra("room_id"));
        } finally {
            // Removes the higher index first so the other added room keeps its index; this leaves
            // the table's first two rooms as before.
            lives.remove(3);
            lives.remove(2);
        }
    }

    /** A building with only an upcoming room keeps its page open, the room in the header. */
    @Test
    public void aBuildingWithOnlyAnUpcomingRoomStaysOnItsPage() throws Exception {
        ObjectNode onAir = StandInServer.forTests().getStore().find("buildingLives", "id", "3001");
        // Moving room 3001 to another building leaves building 2001 with only its upcoming room.
        onAir.put("pid", "2999");
        try {
            BuildingLiveroomActivity page = open();
            // Waits for either outcome, so a page that finishes instead of drawing the room fails
            // the next assertion rather than waiting out the timeout.
            idleUntil(() -> page.isFinishing() || Calls.find(page.getWindow().getDecorView(), "Opening night") != null);
            assertFalse(page.isFinishing());
            assertNotNull(Calls.find(page.getWindow().getDecorView(), "Opening night"));
        } finally {
            // Puts room 3001 back under building 2001 for the other tests.
            onAir.put("pid", "2001");
        }
    }

    /** The page's go-live icon takes an anchor to the publish setting with the building. */
    @Test
    public void theGoLiveIconOpensThePublishSettingWithTheBuilding() throws Exception {
        // Here 3002 is a user id for the login; it only shares its digits with room 3002.
        Calls.loginAs("3002");
        BuildingLiveroomActivity page = open();
        idleUntil(() -> Calls.find(page.getWindow().getDecorView(), "Opening night") != null);
        StartTestSupport.tapOn(page.findViewById(R.id.main_img));
        Intent setting = StartTestSupport.nextStarted();
        assertEquals(PublishSettingActivity.class.getName(), setting.getComponent().getClassName());
        // The building arrives as a serialized HomeSearchBuildingData under EXTRA_BUILD, and its
        // project id must be the 2001 the page was opened with.
        assertEquals("2001", ((HomeSearchBuildingData) setting.getSerializableExtra(PublishSettingActivity.EXTRA_BUILD)).getProjId());
    }
}
