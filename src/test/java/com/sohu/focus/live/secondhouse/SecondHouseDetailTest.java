/*
 * Sends each detail request of the second-hand screens through EsfCalls.send and checks the model
 * it returns, often after transform turns the answer into the view's object. Login for the follow
 * requests is the cookie state of the AccountManager2 singleton. That state lasts between tests,
 * so each follow test sets its own login state first.
 */
package com.sohu.focus.live.secondhouse;

import static com.sohu.focus.live.secondhouse.EsfCalls.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.building.model.BuildConcernModel;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.me.followed.request.BuildConcernRequest;
import com.sohu.focus.live.me.followed.request.ConcernToggleRequest;
import com.sohu.focus.live.secondhouse.model.HouseHistoryDTO;
import com.sohu.focus.live.secondhouse.model.HouseHistoryVO;
import com.sohu.focus.live.secondhouse.model.NearbyHousesDTO;
import com.sohu.focus.live.secondhouse.model.SecondDetailDTO;
import com.sohu.focus.live.secondhouse.model.SecondDetailVO;
import com.sohu.focus.live.secondhouse.model.VirtualPhoneModel;
import com.sohu.focus.live.secondhouse.request.HouseHistoryRequest;
import com.sohu.focus.live.secondhouse.request.NearbyHousesRequest;
import com.sohu.focus.live.secondhouse.request.SecondDetailRequest;
import com.sohu.focus.live.secondhouse.request.VirtualPhoneRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 28: a second-hand house's detail as SecondHouseDetailFragment loads it: the house with its
 * realtor, the community's price history, the houses near it and the realtor's number.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseDetailTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void theDetailShowsTheHouseItsRealtorAndItsNeighbours() throws Exception {
        SecondDetailDTO answer = send(new SecondDetailRequest(1, 3001));
        // transform builds the detail object whose fields the screen shows, including the first
        // nearby house.
        SecondDetailVO detail = answer.transform();

        assertEquals("望京花园 南北通透两居", detail.houseVO.title);
        assertEquals("560万", detail.houseVO.price);
        assertEquals("王经纪", detail.houseVO.realtor.name);
        assertEquals("安居地产", detail.houseVO.realtor.companyName);
        assertEquals(3005, detail.nearbyHouseFirst.id);
        // The nearby request takes the house id as a string and returns two houses for 3001.
        assertEquals(2, ((NearbyHousesDTO) send(new NearbyHousesRequest(1, "3001"))).transform().getListBean().size());
    }

    @Test
    public void theCommunitysPriceHistoryComesMonthByMonth() throws Exception {
        HouseHistoryDTO answer = send(new HouseHistoryRequest(1, 3001));
        HouseHistoryVO history = answer.transform();

        assertEquals("65000元/㎡", history.price);
        // Three months of history come back; priceMin is 64000 and huanzibi is 0.775, checked
        // within 0.001.
        assertEquals(3, history.historyPrice.size());
        assertEquals(64000, history.priceMin);
        assertEquals(0.775f, history.huanzibi, 0.001f);
    }

    @Test
    public void aCommunityWithoutHistoryShowsNoChart() throws Exception {
        // For 3005, which has no history, transform returns null, so there is no chart to draw.
        assertNull(((HouseHistoryDTO) send(new HouseHistoryRequest(1, 3005))).transform());
    }

    @Test
    public void callingAsksForTheRealtorsNumber() throws Exception {
        // Realtor 9001's number comes back in data.
        VirtualPhoneModel answer = send(new VirtualPhoneRequest("9001"));

        assertEquals("400123456701", answer.data.getTel());
    }

    /**
     * Asks whether house 3002, house type 1, is followed by the current login.
     */
    private static BuildConcernModel concern() throws Exception {
        BuildConcernRequest request = new BuildConcernRequest();
        request.setHouseId("3002");
        request.setHouseType(1);
        return send(request);
    }

    /**
     * Action 1 on house 3002, type 1; the code of the answer shows whether the server accepted it.
     */
    private static BaseModel follow() throws Exception {
        ConcernToggleRequest follow = new ConcernToggleRequest();
        follow.setHouseId("3002");
        follow.setHouseType(1);
        follow.setAction(1);
        return send(follow);
    }

    @Test
    public void aFollowedHouseShowsAsFollowed() throws Exception {
        // Saving the two cookies "ppinf" and "pprdig" gives the requests that follow a login.
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        AccountManager2.getInstance().saveCookies(cookies, false);

        assertEquals(200, follow().getCode());
        assertTrue(concern().getData().isConcern());
    }

    @Test
    public void followingNeedsALogin() throws Exception {
        // With no cookies, the follow is answered 401, and the concern check reports the house as
        // not followed.
        AccountManager2.getInstance().clearCookies();

        assertEquals(401, follow().getCode());
        assertFalse(concern().getData().isConcern());
    }

    @Test
    public void anUnknownHouseIsNotFound() throws Exception {
        // House 1 is unknown. Because send keeps the failure's model, the 404 is read from its
        // code instead of the test getting a null.
        assertEquals(404, ((SecondDetailDTO) send(new SecondDetailRequest(1, 1))).getCode());
    }
}
