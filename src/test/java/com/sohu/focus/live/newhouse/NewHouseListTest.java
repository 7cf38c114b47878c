package com.sohu.focus.live.newhouse;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sohu.focus.live.filter.FilterCallback;
import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.newhouse.filter.FilterGroup;
import com.sohu.focus.live.newhouse.filter.FilterSelection;
import com.sohu.focus.live.newhouse.model.NewHousesVO;
import com.sohu.focus.live.newhouse.presenter.NewHouseFilterPresenter;
import com.sohu.focus.live.newhouse.presenter.NewHousePresenter;
import com.sohu.focus.live.newhouse.view.NewHouseView;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 14 as the new-house search results load it (NewHouseSearchFragment's presenters): the city's
 * filter options, a filtered page with its count, and recommendations when nothing matches.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseListTest {

    private NewHousesVO houses;
    private boolean failed;
    private final NewHouseView view = new NewHouseView() {
        @Override
        public void onGetHouses(NewHousesVO result) {
            houses = result;
        }

        @Override
        public void onGetMoreHouses(NewHousesVO result) {
            houses = result;
        }

        @Override
        public void onNoMoreNewHouses() {
        }

        @Override
        public void onError() {
            failed = true;
        }

        @Override
        public void onFailed() {
            failed = true;
        }
    };

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Before
    public void inBeijing() {
        StartTestSupport.returningUserInBeijing();
    }

    private NewHousesVO load(FilterSelection selection) throws Exception {
        NewHousePresenter presenter = new NewHousePresenter(view);
        presenter.applyFilter(selection);
        presenter.loadHouses();
        idleUntil(() -> houses != null || failed);
        return houses;
    }

    @Test
    public void aDistrictNarrowsTheListAndCountsIt() throws Exception {
        FilterSelection selection = new FilterSelection();
        selection.add(new FilterItem("districtId", "12"));

        NewHousesVO result = load(selection);

        assertEquals(1, result.getTotalCount());
        assertEquals("Maple Heights", result.getHouses().get(0).getName());
        assertEquals("Haidian", result.getHouses().get(0).getDistrict());
    }

    @Test
    public void nothingMatchingBringsTheCitysOthersAsRecommendations() throws Exception {
        FilterSelection selection = new FilterSelection();
        selection.add(new FilterItem("", "no such building"));

        NewHousesVO result = load(selection);

        assertEquals(0, result.getHouses().size());
        assertEquals(2, result.getRecommendHouses().size());
    }

    @Test
    public void anOptionWithoutAValueTakesItsFieldOut() throws Exception {
        FilterSelection selection = new FilterSelection();
        selection.add(new FilterItem("districtId", "12"));
        selection.add(new FilterItem("districtId", null, "不限"));

        assertEquals(2, load(selection).getTotalCount());
    }

    @Test
    public void theFilterOptionsLoadAndFindTheirItems() throws Exception {
        boolean[] told = {false};
        NewHouseFilterPresenter presenter = new NewHouseFilterPresenter();
        presenter.attachView(() -> told[0] = true);
        presenter.loadFilters();
        idleUntil(() -> told[0]);

        assertEquals("CBD", FilterGroup.getInstance().findItem("circleId", "111").title);
        assertNull(FilterGroup.getInstance().findItem("circleId", "999"));
    }
}
