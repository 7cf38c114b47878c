package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.request.AuthRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 49, applying to be an anchor as TraditionalAnchorAuthActivity does: a wrong ID number is
 * refused, a right one is taken for review, and a second application waits for the first.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorAuthTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    private static LiveTestSupport.Answer<BaseModel> apply(String idCode) throws Exception {
        AuthRequest request = new AuthRequest();
        request.setRealName("Zhang Wei");
        request.setIdCode(idCode);
        request.setCityCode(1);
        request.setIdPic("http://127.0.0.1/id/1001.jpg");
        return LiveTestSupport.send(request);
    }

    @Test
    public void applicationIsTakenOnceWithARightIdNumber() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);

        assertEquals("wrong ID number", apply("1101011990").msg);
        assertTrue(apply("11010119900307123X").success);
        assertEquals(409, apply("11010119900307123X").model.getCode());
    }
}
