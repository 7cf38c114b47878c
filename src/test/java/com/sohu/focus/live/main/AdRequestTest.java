package com.sohu.focus.live.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.kernel.http.ApiFactory;
import com.sohu.focus.live.main.model.NewAdModel;
import com.sohu.focus.live.main.request.AdRequest;
import com.sohu.focus.live.net.AdService;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * The ads of a channel by slot, as the splash asks for them: a city gets its own ads and those of
 * every city; with the view counted (needPv), the ad server counts one more view.
 */
@RunWith(RobolectricTestRunner.class)
public class AdRequestTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Called only to start the server; the tests below reach that same server again through
        // forTests().
        StandInServer.forTests();
    }

    private static Map<String, NewAdModel> ads(int cityId, boolean needPv) {
        AdRequest request = new AdRequest();
        request.setCityId(cityId);
        request.setChannelId(141);
        request.setNeedPv(needPv);
        // toBlocking().single() waits for the request and throws unless exactly one map is
        // emitted, so a failed or empty response fails the test here.
        return request.request(ApiFactory.createRetrofit(request).create(AdService.class)).toBlocking().single();
    }

    @Test
    public void aCityGetsItsOwnSlotsAndTheCommonOnes() {
        Map<String, NewAdModel> beijing = ads(1, false);
        assertTrue(beijing.containsKey("102008") && beijing.containsKey("222390"));
        assertTrue(beijing.get("222390").getLinkUrl().endsWith("/protocol/privacy.html"));
        Map<String, NewAdModel> shanghai = ads(2, false);
        assertTrue(shanghai.containsKey("102008"));
        // City 2 still gets 102008 but not 222390, so 222390 belongs to city 1 alone while 102008
        // is shared.
        assertEquals(false, shanghai.containsKey("222390"));
    }

    @Test
    public void aCountedRequestAddsAViewToEachSlot() throws Exception {
        // path("pv").asInt() gives 0 when the record has no pv field, so a slot never counted
        // starts from 0.
        int before = StandInServer.forTests().getStore().find("ads", "posId", "102008").path("pv").asInt();
        ads(3, true);
        // Exactly one more view is expected, e.g. 7 before gives 8 after; a request without needPv
        // would leave it at 7.
        assertEquals(before + 1, StandInServer.forTests().getStore().find("ads", "posId", "102008").path("pv").asInt());
    }
}
