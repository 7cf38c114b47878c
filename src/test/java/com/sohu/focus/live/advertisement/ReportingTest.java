/*
 * Checks that a logged-in returning user's start of SplashActivity adds exactly one mission visit
 * record for uid 1001 and one ad exposure record to the StandInServer's store. Counts are taken
 * before the start and compared after it, so records already in the store do not affect the
 * result.
 */
package com.sohu.focus.live.advertisement;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.main.SplashActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.stub.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 73: a logged-in user's start reports the visit for the red-envelope missions
 * (BuriedPointReporter) and the start ad's view (AdStatistics) to the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportingTest {

    /**
     * Brings the server up once, before any test's app makes requests to it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void loggedInStartReportsTheVisitAndTheAdsView() throws Exception {
        Store store = StandInServer.forTests().getStore();
        StartTestSupport.returningUserInBeijing();
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        // The cookie values carry the same 1001 that the visit records are looked up by.
        AccountManager2.getInstance().saveCookies(cookies, false);
        int visits = store.select("mission_reports", "uid", "1001").size();
        int views = store.select("ad_stats", "type", "exposure").size();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Polls until the ad image is in the layout and both counts have risen. The exact
        // assertions that follow then show that each record was sent once, not more.
        idleUntil(() -> splash.findViewById(R.id.advertising_img) != null
                && store.select("mission_reports", "uid", "1001").size() > visits
                && store.select("ad_stats", "type", "exposure").size() > views);

        assertEquals(visits + 1, store.select("mission_reports", "uid", "1001").size());
        assertEquals(views + 1, store.select("ad_stats", "type", "exposure").size());
        // The new exposure is the record at index views, the first one past those counted before.
        // The city the setup chose reports as cityId 1.
        assertEquals("1", store.select("ad_stats", "type", "exposure").get(views).path("cityId").asText());
    }
}
