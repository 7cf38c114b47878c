/*
 * Fetches the rent filter options and pages of rent houses through EsfCalls.send, turning each
 * response DTO into its result with transform. One test narrows the list by a rent range and the
 * filter options' second sort order and checks the count and first house. The other expects page 2
 * of the unfiltered list to be empty.
 */
package com.sohu.focus.live.renthouse;

import static com.sohu.focus.live.secondhouse.EsfCalls.send;
import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.renthouse.model.RentHouseResult;
import com.sohu.focus.live.renthouse.model.RentHousesDTO;
import com.sohu.focus.live.secondhouse.filter.SecondHouseFilterBuilder;
import com.sohu.focus.live.secondhouse.filter.model.OnRentHouseFiltersDTO;
import com.sohu.focus.live.secondhouse.filter.model.OnRentHouseFiltersVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.request.HouseFiltersRequest;
import com.sohu.focus.live.secondhouse.request.HousesRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 30: a city's rent houses under the rent filters (SecondHouseFilterPresenter's options,
 * RentHousePresenter's pages).
 */
@RunWith(RobolectricTestRunner.class)
public class RentHouseListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * The builder's params are sent as they stand, so any FilterItem added to it becomes a request
     * parameter; the argument 1 matches the one given to the filter request.
     */
    private static RentHouseResult houses(SecondHouseFilterBuilder filter, int page) throws Exception {
        return ((RentHousesDTO) send(new HousesRequest(RentHousesDTO.class, 1, SecondHouseVO.Rent, page, null, filter.getParams()))).transform();
    }

    @Test
    public void aRentAndASortOrderTheList() throws Exception {
        OnRentHouseFiltersVO filters = ((OnRentHouseFiltersDTO) send(new HouseFiltersRequest(OnRentHouseFiltersDTO.class, 1, SecondHouseVO.Rent))).transform();
        SecondHouseFilterBuilder filter = new SecondHouseFilterBuilder();
        filter.add(new FilterItem("rent_price", "r2"));
        // The sort value comes from the server's own options, picked by position, rather than
        // being written in the test.
        filter.add(new FilterItem("sort", filters.getSortType().get(1).fieldValue));

        RentHouseResult result = houses(filter, 1);

        // Two houses match the rent range, against three for the city with no filter.
        assertEquals(2, result.getTotalCount());
        // For rent houses, totalPrice holds the monthly rent text and avgPrice the payment terms.
        assertEquals("9800元/月", result.getHouses().get(0).totalPrice);
        assertEquals("押一付三", result.getHouses().get(0).avgPrice);
    }

    @Test
    public void aPageAfterTheLastIsEmpty() throws Exception {
        // The city's rent houses all fit on page 1, so page 2 gives an empty list, not an error.
        assertEquals(0, houses(new SecondHouseFilterBuilder(), 2).getHouses().size());
    }
}
