package com.sohu.focus.live.deeplink;

import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.microquation.linkedme.android.util.LinkProperties;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * Job 68, LinkedME links: one handed to SchemaActivity opens the page it names (a house's detail);
 * one naming no page it knows opens nothing.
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
    public void linkOfAnUnknownPageOpensNothing() throws Exception {
        HashMap<String, String> control = new HashMap<>();
        control.put("name", "liveroom");
        control.put("params", "{\"id\":\"5001\"}");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SchemaActivity.class)
                .putExtra("lmLinkProperties", new LinkProperties("wechat", "https://lkme.cc/abd", control));
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();

        assertTrue(schema.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
