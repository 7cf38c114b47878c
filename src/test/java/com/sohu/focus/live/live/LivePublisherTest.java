package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.PreviewFragment;
import com.sohu.focus.live.live.publisher.view.PublishFragment;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 47, running the room: from PublishSettingActivity (as /live/publish_setting opens it) the
 * anchor's title and label reach LivePublisherActivity's preview, whose start creates the room on
 * the server, living, and swaps the preview panel for the pushing one.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePublisherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void startingFromThePreviewCreatesALivingRoomAndShowsThePushingPanel() throws Exception {
        StartTestSupport.returningUserInBeijing();
        Calls.loginAs("3002");
        PreferenceHelper.getInstance().putString("preference_live_label", "新房");
        PreferenceHelper.getInstance().putBoolean("preference_key_hd_pusher_notice", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Intent route = new Intent(RuntimeEnvironment.getApplication(), PublishSettingActivity.class);
        PublishSettingActivity setting = Robolectric.buildActivity(PublishSettingActivity.class, route).setup().get();
        LinearLayout label = setting.findViewById(R.id.relate_label_layout);
        TextView warn = setting.findViewById(R.id.warn);
        idleUntil(() -> label.getChildCount() > 0 && warn.getText().length() > 0);
        ((EditText) setting.findViewById(R.id.make_room_name)).setText("Lakeside Villas at night");
        setting.findViewById(R.id.start_publish).performClick();

        LivePublisherActivity publisher = Robolectric.buildActivity(LivePublisherActivity.class, nextStarted()).setup().get();
        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentById(R.id.panel) instanceof PreviewFragment
                && publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getView() != null);
        publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getView().findViewById(R.id.start_publish).performClick();

        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentById(R.id.panel) instanceof PublishFragment);
        assertTrue(publisher.getSupportFragmentManager().findFragmentById(R.id.panel) instanceof PublishFragment);
        ObjectNode room = StandInServer.forTests().getStore().select("liverooms", "hostId", "3002").stream()
                .filter(r -> r.path("status").asInt() == 1).findFirst().get();
        assertEquals("Lakeside Villas at night", room.path("title").asText());
    }
}
