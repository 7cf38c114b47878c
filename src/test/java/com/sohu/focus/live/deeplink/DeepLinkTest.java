package com.sohu.focus.live.deeplink;

import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import com.microquation.linkedme.android.util.LinkProperties;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;

/**
 * Job 68: a LinkedME link handed to SchemaActivity opens the page it names (a house's detail), and
 * a sohufocuslive:// link with a live room id opens the main page, which enters the room.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void linkedMeHouseLinkOpensTheHousesDetail() throws Exception {
        HashMap<String, String> control = new HashMap<>();
        control.put("name", "HouseDetail");
        control.put("params", "{\"id\":\"2001\",\"name\":\"Lakeside Villas\",\"shareUrl\":\"http://127.0.0.1/h5/2001\"}");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SchemaActivity.class)
                .putExtra("lmLinkProperties", new LinkProperties("wechat", "https://lkme.cc/abc", control));
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();

        Intent detail = nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("2001", ((NaviBuildData) detail.getSerializableExtra("extra_build_info")).pid);
        assertTrue(schema.isFinishing());
    }

    @Test
    public void schemeLinkWithARoomEntersTheLiveRoom() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sohufocuslive://open?liveroomID=5001"));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, link).setup();

        Intent player = nextStarted();
        main.pause().stop().destroy();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        PlayerPresenter.PlayerParams params = (PlayerPresenter.PlayerParams) player.getSerializableExtra("player_params");
        assertEquals("5001", params.roomId);
        assertEquals(3, params.from);
    }
}
