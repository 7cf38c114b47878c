package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.player.model.GiftListModel;
import com.sohu.focus.live.live.player.request.GiftListRequest;
import com.sohu.focus.live.live.player.request.SendGiftRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 42, gifts in a room: the gift panel's list, and sending one paid from the viewer's coins, as
 * LiveGiftBottomSheetDialog sends it; a gift dearer than the coins left is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGiftTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    @Test
    public void viewerSendsAGiftUntilHisCoinsRunShort() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);

        LiveTestSupport.Answer<GiftListModel> gifts = LiveTestSupport.send(new GiftListRequest("gifts"));
        assertEquals(3, gifts.model.getData().size());

        assertTrue(LiveTestSupport.<BaseModel>send(new SendGiftRequest("5001", 2, 1)).success);
        LiveTestSupport.Answer<BaseModel> tooDear = LiveTestSupport.send(new SendGiftRequest("5001", 3, 1));
        assertFalse(tooDear.success);
        assertEquals(402, tooDear.model.getCode());
    }
}
