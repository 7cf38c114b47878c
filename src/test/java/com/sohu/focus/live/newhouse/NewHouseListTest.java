package com.sohu.focus.live.newhouse;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.filter.FilterCallback;
import com.sohu.focus.live.filter.FilterItem;
import com.sohu.focus.live.im.ImTests;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.newhouse.filter.FilterGroup;
import com.sohu.focus.live.newhouse.filter.FilterSelection;
import com.sohu.focus.live.newhouse.model.NewHousesVO;
import com.sohu.focus.live.newhouse.presenter.NewHouseFilterPresenter;
import com.sohu.focus.live.newhouse.presenter.NewHousePresenter;
import com.sohu.focus.live.newhouse.view.NewHouseView;
import com.sohu.focus.live.search.view.FocusSearchActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 14 as the new-house search results load it (NewHouseSearchFragment's presenters): the city's
 * filter options, a filtered page with its count, and recommendations when nothing matches; a row's
 * agent opens a chat with him that shows the building's card.
 */
@RunWith(RobolectricTestRunner.class)
public class NewHouseListTest {

    /**
     * Set by whichever of onGetHouses or onGetMoreHouses fires. JUnit builds a new instance for
     * each test, so every test starts with null here and false in failed.
     */
    private NewHousesVO houses;
    private boolean failed;
    /**
     * One callback object serves every presenter that load makes. onNoMoreNewHouses is ignored,
     * and both error paths end the wait in load in the same way.
     */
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
        // Started once for the class; the tests read its data store back through the same call.
        StandInServer.forTests();
    }

    @Before
    public void inBeijing() {
        // Runs before each test, so every presenter reads its city from a returning Beijing user.
        StartTestSupport.returningUserInBeijing();
    }

    private NewHousesVO load(FilterSelection selection) throws Exception {
        // The filter is applied before loadHouses, so the selection is in place when the houses
        // are requested.
        NewHousePresenter presenter = new NewHousePresenter(view);
        presenter.applyFilter(selection);
        presenter.loadHouses();
        // Waits for either outcome. On a failure houses stays null and this returns null, so the
        // caller's first assertion fails.
        idleUntil(() -> houses != null || failed);
        return houses;
    }

    @Test
    public void aDistrictNarrowsTheListAndCountsIt() throws Exception {
        FilterSelection selection = new FilterSelection();
        selection.add(new FilterItem("districtId", "12"));

        NewHousesVO result = load(selection);

        // District 12 leaves a single building, so the count and the one row agree.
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
        // With no house matching, the response still carries two recommended buildings of the
        // city.
        assertEquals(2, result.getRecommendHouses().size());
    }

    @Test
    public void anOptionWithoutAValueTakesItsFieldOut() throws Exception {
        FilterSelection selection = new FilterSelection();
        selection.add(new FilterItem("districtId", "12"));
        // A second item for the same field, with a null value and the 不限 title, drops the
        // district, so the count rises from 1 to 2.
        selection.add(new FilterItem("districtId", null, "不限"));

        assertEquals(2, load(selection).getTotalCount());
    }

    @Test
    public void theFilterOptionsLoadAndFindTheirItems() throws Exception {
        // A one-element array, because the lambda below may only capture an effectively final
        // local.
        boolean[] told = {false};
        NewHouseFilterPresenter presenter = new NewHouseFilterPresenter();
        presenter.attachView(() -> told[0] = true);
        presenter.loadFilters();
        idleUntil(() -> told[0]);

        // The singleton filled by loadFilters answers by field and value; an unknown value gives
        // null.
        assertEquals("CBD", FilterGroup.getInstance().findItem("circleId", "111").title);
        assertNull(FilterGroup.getInstance().findItem("circleId", "999"));
    }

    @Test
    public void aRowsAgentOpensAChatShowingTheBuildingsCard() throws Exception {
        ImTests.loginAs("1001");
        FocusSearchActivity.start(RuntimeEnvironment.getApplication(), 54, null, "Riverside");
        // nextStarted hands over the intent that start just issued, so the activity sees city 54
        // and the keyword.
        FocusSearchActivity results = Robolectric.buildActivity(FocusSearchActivity.class, nextStarted()).setup().visible().get();
        View[] row = new View[1];
        // Retries until a view reading Riverside Garden appears in the results, and keeps it
        // through the array.
        idleUntil(() -> (row[0] = Calls.find(results.findViewById(R.id.search_recyclerview), "Riverside Garden")) != null);
        // The match is the name's view; its parent holds the address and the agent button that are
        // looked up next.
        row[0] = (View) row[0].getParent();
        assertEquals("Chaoyang 1 Riverside Road", ((TextView) row[0].findViewById(R.id.new_house_address)).getText().toString());

        StartTestSupport.tapOn(row[0].findViewById(R.id.new_house_agent_query));
        // The agent tap started IMChatActivity, and the chat is built from that intent.
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, nextStarted()).setup().visible().get();
        View[] card = new View[1];
        // Polls until the building's card, found by its name, is laid out in the chat list.
        idleUntil(() -> (card[0] = Calls.find(chat.findViewById(R.id.rvChatList), "Riverside Garden")) != null);
        assertNotNull(card[0]);
        assertEquals("Agent", ((TextView) chat.findViewById(R.id.tvTitle)).getText().toString());
    }
}
