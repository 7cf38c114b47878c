package com.sohu.focus.live.secondhouse;

import static com.sohu.focus.live.secondhouse.EsfCalls.send;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterBuilder;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFiltersDTO;
import com.sohu.focus.live.secondhouse.filter.model.SecondHouseFiltersVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.model.SecondHousesDTO;
import com.sohu.focus.live.secondhouse.model.SecondHousesVO;
import com.sohu.focus.live.secondhouse.request.HouseFiltersRequest;
import com.sohu.focus.live.secondhouse.request.HousesRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 27: a city's second-hand houses under the filters the filter bar offers, the way
 * FilterPresenterImpl, FilterHelper and HousePresenter join them.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static SecondHousesVO houses(int cityId, SecondHouseFilterBuilder filter) throws Exception {
        SecondHousesDTO answer = send(new HousesRequest(SecondHousesDTO.class, cityId, SecondHouseVO.SECOND, 1, null, filter.getParams()));
        return answer.transform();
    }

    @Test
    public void aDistrictAndAPriceNarrowTheList() throws Exception {
        SecondHouseFiltersDTO filters = send(new HouseFiltersRequest(SecondHouseFiltersDTO.class, 1, SecondHouseVO.SECOND));
        SecondHouseFiltersVO.setInstance(filters.transform());
        SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
        filter.add(SecondHouseFiltersVO.getInstance().getRecordByFieldValue("a12"));
        filter.add(SecondHouseFiltersVO.getInstance().getRecordByFieldValue("e2"));

        SecondHousesVO result = houses(1, filter);

        assertTrue(result.isOpened());
        assertEquals(1, result.getTotalCount());
        assertEquals("望京花园 一居 低总价", result.getHouses().get(0).desc);
        assertEquals("320万元/套", result.getHouses().get(0).totalPrice);
        assertEquals("王经纪", result.getHouses().get(0).agentName);
    }

    @Test
    public void aStationReplacesTheDistrictChosenBefore() throws Exception {
        SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
        filter.add(new FilterItem("district", "a12"));
        filter.add(new FilterItem("station", "d41"));

        SecondHousesVO result = houses(1, filter);

        assertEquals(2, result.getTotalCount());
        assertEquals("海淀", result.getHouses().get(0).district);
    }

    @Test
    public void nothingMatchingShowsRecommendations() throws Exception {
        SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
        filter.add(new FilterItem("q", "q不存在的小区"));

        SecondHousesVO result = houses(1, filter);

        assertNull(result.getHouses());
        assertEquals(5, result.getRecommendHouses().size());
    }

    @Test
    public void aCityWithoutHousesIsNotOpened() throws Exception {
        assertFalse(houses(4, new SecondHouseFilterBuilder()).isOpened());
    }

    @Test
    public void anUnknownFilterValueIsRefused() throws Exception {
        SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
        filter.add(new FilterItem("price", "e9"));

        SecondHousesDTO answer = send(new HousesRequest(SecondHousesDTO.class, 1, SecondHouseVO.SECOND, 1, null, filter.getParams()));

        assertEquals(400, answer.getCode());
    }
}
