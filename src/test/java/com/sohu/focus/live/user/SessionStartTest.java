/*
 * Launches the app with passport cookies saved, then checks that the launch swaps them for a new
 * session and fills AccountManager with the user's info. ppinf reads the current ppinf cookie from
 * the app's cookie jar for the API base URL. The test compares that value before and after launch
 * and looks the new value up in the server's sessions store.
 */
package com.sohu.focus.live.user;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.main.SplashActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Job 6 from the start: a logged-in user's launch refreshes the passport cookies (the new session
 * kept by the app) and loads the user's info into AccountManager; logging out ends the session.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionStartTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    private static String ppinf() {
        for (Cookie cookie : AccountManager2.getInstance().getCookieJar().getCookieStore().getCookies(HttpUrl.parse(ApiConfig.BASE_URL))) {
            if (cookie.name().equals("ppinf")) {
                return cookie.value();
            }
        }
        // Null when the jar holds no ppinf cookie for the base URL.
        return null;
    }

    @Test
    public void launchRefreshesTheCookiesAndLoadsTheUserAndLogoutEndsTheSession() throws Exception {
        // Prepares the start conditions through the shared StartTestSupport helper before the
        // launch.
        StartTestSupport.returningUserInBeijing();
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);

        // Launching the splash activity with the launcher's intent starts the refresh.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // The wait ends only when the user data is loaded and the ppinf cookie has changed.
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null && !"ppinf-1001".equals(ppinf()));

        assertEquals("Tester", AccountManager.INSTANCE.getNickName());
        assertNotEquals("ppinf-1001", ppinf());
        // The new ppinf must map to a session for user 1001, the same user whose cookies were
        // saved.
        assertEquals("1001", server.getStore().find("sessions", "ppinf", ppinf()).path("userId").asText());
        assertTrue(AccountManager.INSTANCE.isLogin());

        // Logout must clear both the login state and the user data.
        AccountManager.INSTANCE.logout(splash, false);
        assertFalse(AccountManager.INSTANCE.isLogin());
        assertEquals(null, AccountManager.INSTANCE.getUserData());
    }
}
