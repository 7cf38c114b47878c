/*
 * Drives SchemaActivity with intents carrying a LinkedME LinkProperties extra, whose control map
 * names a page and its JSON parameters. Each case checks which activity the link page starts next
 * and whether it finishes itself. The follow helper packages building and setting up the link
 * page, and shown builds the screen started next and waits for one view's text.
 * StandInServer.forTests runs once before the class, so screens that load records get an answer.
 */
package com.sohu.focus.live.deeplink;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.microquation.linkedme.android.util.LinkProperties;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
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
        // Runs once, ahead of every test, because the record screens opened through shown wait on
        // loaded data.
        StandInServer.forTests();
    }

    @Test
    public void linkedMeHouseLinkOpensTheHousesDetail() throws Exception {
        HashMap<String, String> control = new HashMap<>();
        control.put("name", "HouseDetail");
        // The params value is a JSON string held inside the map, and its id 2001 is what the
        // detail intent must carry as pid below.
        control.put("params", "{\"id\":\"2001\",\"name\":\"Lakeside Villas\",\"shareUrl\":\"http://127.0.0.1/h5/2001\"}");
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SchemaActivity.class)
                .putExtra("lmLinkProperties", new LinkProperties("wechat", "https://lkme.cc/abc", control));
        // setup runs create, start and resume, so SchemaActivity has read the link and started its
        // target by the time this returns.
        SchemaActivity schema = Robolectric.buildActivity(SchemaActivity.class, link).setup().get();

        Intent detail = nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The id travels inside a NaviBuildData serialized under extra_build_info, not as a plain
        // string extra.
        assertEquals("2001", ((NaviBuildData) detail.getSerializableExtra("extra_build_info")).pid);
        // isFinishing is true once finish has been called, so no link page stays under the detail.
        assertTrue(schema.isFinishing());
    }

    /** SchemaActivity started by a LinkedME link naming a page and its parameters. */
    private static SchemaActivity follow(String name, String params) {
        HashMap<String, String> control = new HashMap<>();
        control.put("name", name);
        control.put("params", params);
        Intent link = new Intent(RuntimeEnvironment.getApplication(), SchemaActivity.class)
                .putExtra("lmLinkProperties", new LinkProperties("wechat", "https://lkme.cc/abd", control));
        // Returns after setup, so callers can check isFinishing and the started intent straight
        // away.
        return Robolectric.buildActivity(SchemaActivity.class, link).setup().get();
    }

    /** The text a view of the screen a link started shows once its record has loaded. */
    private static String shown(Class<? extends Activity> screen, int id) throws Exception {
        // nextStarted takes the intent the previous follow started, so shown must be called once
        // per follow and in that order.
        Activity page = Robolectric.buildActivity(screen, nextStarted()).setup().get();
        // The record arrives asynchronously, so the wait needs both a found view and a non-empty
        // text before reading it.
        idleUntil(() -> page.findViewById(id) != null && ((TextView) page.findViewById(id)).length() > 0);
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    @Test
    public void linkedMeSecondHandHouseAndCommunityLinksOpenTheirRecords() throws Exception {
        StartTestSupport.returningUserInBeijing();
        follow("ResoldHouseDetail", "{\"id\":\"3001\"}");
        assertEquals("望京花园 南北通透两居", shown(SecondHouseDetailActivity.class, R.id.second_detail_title));
        // The first started intent was already consumed by shown, so this follow's intent is the
        // next one taken.
        follow("CommunityDetail", "{\"id\":\"501\"}");
        assertEquals("望京花园", shown(SecondParkDetailActivity.class, R.id.park_detail_name));
    }

    /** A profile link opens the profile and closes the blank link page behind it. */
    @Test
    public void linkedMeProfileLinkLeavesNoBlankPageBehind() throws Exception {
        SchemaActivity schema = follow("HostProfile", "{\"id\":\"3001\"}");
        assertEquals(UserProfileActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(schema.isFinishing());
    }

    @Test
    public void linksOfAnUnknownPageOrWithBadParametersOpenNothing() throws Exception {
        // An unknown name and an unparsable params string both end with the link page finishing
        // rather than staying open blank.
        assertTrue(follow("liveroom", "{\"id\":\"5001\"}").isFinishing());
        assertTrue(follow("LiveRoom", "{\"id\":").isFinishing());
        // Null here means neither of the two links queued any activity start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
