/*
 * Sends three map requests through send against StandInServer and checks the answers: building
 * counts per district under a price filter, the buildings inside a bounding box, and the refusal
 * of an unknown price id. The filter test first fetches the city's filter list, so it filters by a
 * price id the server itself offers. All three use city 1, and the expected names and counts must
 * change together with the data in StandInServer's store.
 */
package com.sohu.focus.live.map;

import static com.sohu.focus.live.secondhouse.EsfCalls.send;
import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.map.model.BuildSearchModel;
import com.sohu.focus.live.map.model.MapDistrictModel;
import com.sohu.focus.live.map.request.BuildSearchRequest;
import com.sohu.focus.live.map.request.CitySearchConditionRequest;
import com.sohu.focus.live.map.request.DistrictRequest;
import com.sohu.focus.live.map.search.util.model.CitySearchConditionModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

/**
 * Job 31: the house map's data as MapFragment asks for it: the districts with their building
 * counts under a filter, the buildings of the visible area, and the filters offered.
 */
@RunWith(RobolectricTestRunner.class)
public class MapSearchTest {

    /**
     * Runs once before any test, so all three tests share whatever StandInServer.forTests() sets
     * up.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void districtsCountTheBuildingsAFilterLeaves() throws Exception {
        CitySearchConditionModel conditions = send(new CitySearchConditionRequest(1));
        Map<String, String> params = new HashMap<>();
        // Index 1 takes the second offered interval, so the list needs at least two entries or
        // get(1) throws IndexOutOfBoundsException.
        params.put("price", conditions.getData().getPriceIntervals().get(1).getId());
        DistrictRequest request = new DistrictRequest(1);
        request.setParams(params);

        MapDistrictModel districts = send(request);

        assertEquals("朝阳区", districts.getData().getDistricts().get(0).getDesc());
        assertEquals(1, districts.getData().getDistricts().get(0).getBuildingCount());
        // Only the first two districts are checked; any later ones may hold other counts without
        // failing the test.
        assertEquals(1, districts.getData().getDistricts().get(1).getBuildingCount());
    }

    @Test
    public void theVisibleAreaHoldsItsBuildings() throws Exception {
        Map<String, String> params = new HashMap<>();
        // Longitude runs from 116.40 to 116.50 and latitude from 39.90 to 39.95; exactly one
        // building is expected inside that box.
        params.put("ulLongitude", "116.40");
        params.put("ulLatitude", "39.90");
        params.put("lrLongitude", "116.50");
        params.put("lrLatitude", "39.95");
        BuildSearchRequest request = new BuildSearchRequest(1);
        request.setParams(params);

        BuildSearchModel buildings = send(request);

        assertEquals(1, buildings.getData().getBuildings().size());
        assertEquals("Central Lofts", buildings.getData().getBuildings().get(0).getProjName());
    }

    @Test
    public void anUnknownPriceIsRefused() throws Exception {
        Map<String, String> params = new HashMap<>();
        // The test expects the answer to come back as a model that carries the status in its code,
        // 400 here, rather than as a thrown error.
        params.put("price", "9");
        DistrictRequest request = new DistrictRequest(1);
        request.setParams(params);

        assertEquals(400, ((MapDistrictModel) send(request)).getCode());
    }
}
