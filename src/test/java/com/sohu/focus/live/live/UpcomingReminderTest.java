package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.sohu.focus.live.building.api.RemindForecastApi;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 39, reminders of upcoming rooms: the toggle UpcomingViewHolder sends, on a room not started
 * yet and on one already living.
 */
@RunWith(RobolectricTestRunner.class)
public class UpcomingReminderTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    private static LiveTestSupport.Answer<HttpResult<?>> remind(String roomId) throws Exception {
        RemindForecastApi api = new RemindForecastApi();
        api.setStatus("on");
        api.setRoomId(roomId);
        return LiveTestSupport.send(api);
    }

    @Test
    public void viewerIsRemindedOfATrailerOnly() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);

        assertTrue(remind("5002").success);
        LiveTestSupport.Answer<HttpResult<?>> started = remind("5001");
        assertFalse(started.success);
        assertEquals(400, started.model.getCode());
    }
}
