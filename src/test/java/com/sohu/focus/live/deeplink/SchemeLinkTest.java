package com.sohu.focus.live.deeplink;

import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;

import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 68, the app's own scheme: a sohufocuslive:// link with a live room id opens the main page,
 * which enters the room.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void schemeLinkWithARoomEntersTheLiveRoom() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sohufocuslive://open?liveroomID=5001"));
        Robolectric.buildActivity(MainActivity.class, link).setup();

        Intent player = nextStarted();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        PlayerPresenter.PlayerParams params = (PlayerPresenter.PlayerParams) player.getSerializableExtra("player_params");
        assertEquals("5001", params.roomId);
        assertEquals(3, params.from);
    }
}
