/*
 * Drives HousePresenter through a SecondHouseView that logs each callback as a word in events, so
 * the order of callbacks can be asserted as a list. The city is chosen by setting
 * LocationManager's current city before the presenter is built. A test calls loadHouses, waits
 * until the log reaches a count, and only then calls loadMoreHouses.
 */
package com.sohu.focus.live.secondhouse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.secondhouse.model.SecondHousesVO;
import com.sohu.focus.live.secondhouse.presenter.HousePresenter;
import com.sohu.focus.live.secondhouse.view.SecondHouseView;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * HousePresenter as SecondHouseFragment drives it for the current city: the first page, then
 * pages until none is left; a city without houses is "not opened".
 */
@RunWith(RobolectricTestRunner.class)
public class HousePresenterTest {

    /**
     * Each test gets a new instance of the class, so the log starts empty for every test.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * Keeps the first page given to onGetHouses so its total count can be checked.
     */
    private SecondHousesVO first;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * The city id reaches the presenter only through LocationManager's current city, which is set
     * here before the presenter exists.
     */
    private HousePresenter presenterIn(int cityId) {
        CitiesModel.City city = new CitiesModel.City();
        city.setId(cityId);
        LocationManager.INSTANCE.setCurrentCity(city);
        return new HousePresenter(new SecondHouseView() {
            public void onEmpty() { events.add("empty"); }
            public void onError() { events.add("error"); }
            public void onFailed() { events.add("failed"); }
            public void onGetHouses(SecondHousesVO data) { first = data; events.add("houses"); }
            public void onGetMoreHouses(SecondHousesVO data) { events.add("more"); }
            public void onNoMoreSecondHouses() { events.add("no more"); }
        });
    }

    /**
     * Returns once events has count entries or after 10 s. A timeout does not fail here; the
     * assertions that follow do.
     */
    private void idleUntil(int count) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (events.size() < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theFirstPageThenNoMore() throws Exception {
        HousePresenter presenter = presenterIn(1);
        presenter.loadHouses();
        idleUntil(1);
        // Called only after the first page has been logged; with a total of 5, this call yields
        // "no more" instead of another page.
        presenter.loadMoreHouses();
        idleUntil(2);

        assertEquals(List.of("houses", "no more"), events);
        assertEquals(5, first.getTotalCount());
    }

    @Test
    public void aCityWithoutHousesIsNotOpened() throws Exception {
        // City 4 has no houses, so the first load logs "empty".
        presenterIn(4).loadHouses();
        idleUntil(1);

        assertTrue(events.contains("empty"));
    }
}
