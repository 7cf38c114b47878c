/*
 * Reads a community's detail and its separate on-sale and for-rent lists from the server started
 * before the class. ParkDetailRequest takes city 1 and community 501, and its answer is
 * transformed into a ParkDetailVO holding the park, both house lists, the realtors and the nearby
 * communities. The two HousesRequests name the same community "501" and differ only in the DTO
 * class and the Rent or SECOND kind. Community 999 is unknown and is answered with code 404.
 */
package com.sohu.focus.live.secondhouse;

import static com.sohu.focus.live.secondhouse.EsfCalls.send;
import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.secondhouse.model.OnRentHousesDTO;
import com.sohu.focus.live.secondhouse.model.OnSaleHousesDTO;
import com.sohu.focus.live.secondhouse.model.ParkDetailDTO;
import com.sohu.focus.live.secondhouse.model.ParkDetailVO;
import com.sohu.focus.live.secondhouse.model.SecondHouseVO;
import com.sohu.focus.live.secondhouse.model.rent.OnRentHousesVO;
import com.sohu.focus.live.secondhouse.request.HousesRequest;
import com.sohu.focus.live.secondhouse.request.ParkDetailRequest;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 29: a community's detail (SecondParkDetailFragment) and its lists of houses on sale and for
 * rent (OnSaleHousesFragment, OnRentHousesFragment through HousePresenter's park loads).
 */
@RunWith(RobolectricTestRunner.class)
public class SecondParkDetailTest {

    /**
     * Started once for the class, so each test's send reaches it.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void theCommunityShowsItsHousesAndRealtors() throws Exception {
        ParkDetailVO detail = ((ParkDetailDTO) send(new ParkDetailRequest(1, 501))).transform();

        assertEquals("望京花园", detail.park.groupName);
        // saleCount is display text with its unit, and it agrees with the two saleHouses.
        assertEquals("2套", detail.park.saleCount);
        assertEquals(2, detail.saleHouses.size());
        assertEquals(2, detail.rentHouses.size());
        assertEquals(1, detail.realtors.size());
        assertEquals(1, detail.nearbyParks.size());
    }

    @Test
    public void itsHousesForRentAndOnSaleComeApart() throws Exception {
        // The same city and community as below, asked with the Rent kind and OnRentHousesDTO.
        OnRentHousesVO rent = ((OnRentHousesDTO) send(new HousesRequest(OnRentHousesDTO.class, 1, SecondHouseVO.Rent, 1, "501", null))).transform();
        // Only the size of the on-sale list is kept, so it can be compared with the rent list.
        int onSale = ((OnSaleHousesDTO) send(new HousesRequest(OnSaleHousesDTO.class, 1, SecondHouseVO.SECOND, 1, "501", null))).transform().houses.size();

        assertEquals(2, rent.houses.size());
        // Rent rows carry a monthly price text and a rooms-and-halls layout text.
        assertEquals("3200元/月", rent.houses.get(0).totalPrice);
        assertEquals("1室0厅", rent.houses.get(0).room);
        assertEquals(2, onSale);
    }

    @Test
    public void anUnknownCommunityIsNotFound() throws Exception {
        // The code is read straight from the DTO, since an unknown community has nothing to
        // transform.
        assertEquals(404, ((ParkDetailDTO) send(new ParkDetailRequest(1, 999))).getCode());
    }
}
