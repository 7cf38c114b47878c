package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.BuildingLiveroomActivity;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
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
        AccountManager2.getInstance().clearCookies();
    }

    @Test
    public void upcomingRoomOfTheBuildingTakesAReminder() throws Exception {
        Calls.loginAs("1002");
        ObjectNode live = StandInServer.forTests().getStore().find("buildingLives", "id", "3002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildingLiveroomActivity.class);
        intent.putExtra("buildingId", "2001");
        intent.putExtra("buildingName", "Riverside Garden");
        BuildingLiveroomActivity page = Robolectric.buildActivity(BuildingLiveroomActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        idleUntil(() -> Calls.find(root, "Opening night") != null && Calls.find(root, "Show flat tour") != null);
        View remind = Calls.find(root, page.getString(R.string.remind_me));
        assertNotNull(remind);
        try {
            remind.performClick();
            idleUntil(() -> live.path("reminded").size() > 0);
            assertEquals("1002", live.path("reminded").get(0).asText());
            idleUntil(() -> page.getString(R.string.has_reminded).equals(((TextView) remind).getText().toString()));
            assertEquals(page.getString(R.string.has_reminded), ((TextView) remind).getText().toString());
        } finally {
            live.remove("reminded");
        }
    }

    @Test
    public void upcomingRoomTappedOpensItsTrailer() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BuildingLiveroomActivity.class);
        intent.putExtra("buildingId", "2001");
        intent.putExtra("buildingName", "Riverside Garden");
        BuildingLiveroomActivity page = Robolectric.buildActivity(BuildingLiveroomActivity.class, intent).setup().get();
        View root = page.getWindow().getDecorView();
        idleUntil(() -> Calls.find(root, "Opening night") != null);
        StartTestSupport.tapOn(Calls.find(root, "Opening night"));
        Intent trailer = StartTestSupport.nextStarted();
        assertEquals(ForeshowPorActivity.class.getName(), trailer.getComponent().getClassName());
        assertEquals("3002", trailer.getStringExtra("room_id"));
    }
}
