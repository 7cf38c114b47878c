/*
 * Checks that a located city is matched against the cities the app serves. The chooser presenter
 * loads the city list first, then the location presenter locates and reports state 2 with the
 * city's name, or state 4 with the located name. One view object records every callback into a
 * shared list, which `locate` polls and filters. The second test sets a system property to a point
 * and name, and the property and the located city are cleared after each test.
 */
package com.sohu.focus.live.lbs;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.lbs.presenter.ChooseCityPresenter;
import com.sohu.focus.live.lbs.presenter.CityLocationPresenter;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.lbs.view.ChooseCityView;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Locating for the city chooser (job 11) with the AMap stand-in: a located city the app serves is
 * offered by its name; one it does not serve is shown as not opened (state 4).
 */
@RunWith(RobolectricTestRunner.class)
public class CityLocationPresenterTest {

    /**
     * Each view callback is recorded here in arrival order, as "cities", "error" or
     * "state:cityName".
     */
    private final List<String> shown = new ArrayList<>();
    private final ChooseCityView view = new ChooseCityView() {
        @Override
        public void onGetCities(CitiesModel.CitiesData data) {
            shown.add("cities");
        }

        @Override
        public void onError() {
            shown.add("error");
        }

        @Override
        public void onChangeLocationBtnStr(int state, String cityName) {
            shown.add(state + ":" + cityName);
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * `LocationManager.INSTANCE` is shared, so both the located city and the property are cleared
     * to keep one test's location out of the next.
     */
    @After
    public void resetLocation() {
        System.clearProperty("focus.location");
        LocationManager.INSTANCE.setLocatedCity(null);
    }

    private String locate() throws InterruptedException {
        ChooseCityPresenter cities = new ChooseCityPresenter();
        cities.attachView(view);
        cities.loadCities();
        // Locating starts only after the city list has been delivered to the view.
        idleUntil(() -> shown.contains("cities"));
        CityLocationPresenter presenter = new CityLocationPresenter();
        presenter.attachView(view);
        presenter.startLocate();
        // Only states 2 and 4 end the wait; any other state reported on the way is ignored.
        idleUntil(() -> shown.stream().anyMatch(s -> s.startsWith("2:") || s.startsWith("4:")));
        presenter.detachView();
        return shown.stream().filter(s -> s.startsWith("2:") || s.startsWith("4:")).findFirst().get();
    }

    @Test
    public void aServedCityIsFoundByTheLocatedName() throws Exception {
        assertEquals("2:北京", locate());
        // Besides the label, a served city is also stored in the manager, here with id 1.
        assertEquals(1, LocationManager.INSTANCE.getLocatedCity().getId());
    }

    @Test
    public void aCityNotServedIsShownAsNotOpened() throws Exception {
        System.setProperty("focus.location", "29.65,91.13,拉萨市");
        assertEquals("4:拉萨市", locate());
    }
}
