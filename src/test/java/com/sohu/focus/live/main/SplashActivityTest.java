package com.sohu.focus.live.main;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusWebViewActivity;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.view.CityActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The launcher: first start to the guide, the guide to the city, and for a returning user the
 * start ad (channel 141) from the stand-in server with its skip countdown and its click.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static SplashActivity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
    }

    /** Job 9: the city's start ad shows with its countdown; a click opens its page and is counted. */
    @Test
    public void returningUserSeesTheStartAdAndItsClickOpensThePage() throws Exception {
        StartTestSupport.returningUserInBeijing();
        SplashActivity splash = launch();
        idleUntil(() -> splash.findViewById(R.id.advertising_img) != null);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.skip_layout).getVisibility());

        StandInServer server = StandInServer.forTests();
        int clicks = server.getStore().select("ad_stats", "type", "click").size();
        splash.findViewById(R.id.advertising_img).performClick();
        Intent web = nextStarted();
        assertEquals(FocusWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("web_url").endsWith(".html"));
        assertTrue(splash.isFinishing());
        idleUntil(() -> server.getStore().select("ad_stats", "type", "click").size() > clicks);
        assertEquals(clicks + 1, server.getStore().select("ad_stats", "type", "click").size());
    }

    /** A tap on the start ad's skip countdown goes straight on to the main page. */
    @Test
    public void aTapOnTheSkipCountdownOpensTheMainPage() throws Exception {
        StartTestSupport.returningUserInBeijing();
        SplashActivity splash = launch();
        // the ad's layout, with its countdown, is set once the ad has come
        idleUntil(() -> splash.findViewById(R.id.m_skip) != null && splash.findViewById(R.id.m_skip).getVisibility() == View.VISIBLE
                && ((android.widget.TextView) splash.findViewById(R.id.m_skip)).length() > 0);
        StartTestSupport.tapOn(splash.findViewById(R.id.m_skip));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Without any start ad for the city, the splash goes straight on to the main page. */
    @Test
    public void withoutAnAdTheSplashOpensTheMainPage() throws Exception {
        StartTestSupport.returningUserInBeijing();
        ArrayNode ads = StandInServer.forTests().getStore().table("ads");
        ArrayNode saved = ads.deepCopy();
        ads.removeAll();
        try {
            launch();
            assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        } finally {
            ads.addAll(saved);
        }
    }

    /** Job 10: a first start opens the three-page guide, whose last page leads to the city chooser. */
    @Test
    public void firstStartShowsTheGuideThenTheCityChooser() throws Exception {
        PreferenceHelper.getInstance().putBoolean("preference_first_enter_guide", true);
        launch();
        Intent guide = nextStarted();
        assertEquals(OneGuideActivity.class.getName(), guide.getComponent().getClassName());
        assertNotNull(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(guide, 0));

        OneGuideActivity activity = Robolectric.buildActivity(OneGuideActivity.class, guide).setup().get();
        assertFalse(PreferenceHelper.getInstance().getBoolean("preference_first_enter_guide", true));
        assertFalse("立即体验 waits for the last page", activity.findViewById(R.id.guide_start).isShown());
        activity.viewPager.setCurrentItem(2);
        View start = activity.findViewById(R.id.guide_start);
        idleUntil(() -> start.getVisibility() == View.VISIBLE);
        start.performClick();
        assertEquals(CityActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** Swiping back from the guide's last page within its 200 ms keeps 立即体验 hidden. */
    @Test
    public void swipingBackFromTheLastGuidePageKeepsTheStartButtonHidden() throws Exception {
        OneGuideActivity activity = Robolectric.buildActivity(OneGuideActivity.class).setup().get();
        activity.viewPager.setCurrentItem(2);
        activity.viewPager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(View.GONE, activity.findViewById(R.id.guide_start).getVisibility());
    }
}
