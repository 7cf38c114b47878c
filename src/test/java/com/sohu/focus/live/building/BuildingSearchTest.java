/*
 * Exercises the new-house search in two ways: directly through BuildingSearchViewModel, whose
 * LiveData results are polled until they arrive and then unwrapped by data, and through the real
 * home screen. On that screen, taps on the filter tabs open PopupWindow panels whose choices
 * trigger a new search that refills the RecyclerView. factors and search start a load and wait for
 * its LiveData value. newHouses brings up the home screen and waits until its two buildings and
 * its filter have loaded, which every UI test needs before tapping. title, panel and choose read a
 * row, open a panel and confirm choices.
 */
package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.map.MapActivity;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.request.FocusResponse;
import com.sohu.focus.live.request.engine.RequestResult;
import com.sohu.focus.live.search.bean.BuildingContent;
import com.sohu.focus.live.search.bean.BuildingFilterFactorsBean;
import com.sohu.focus.live.search.bean.BuildingSearchBean;
import com.sohu.focus.live.search.bean.Factors;
import com.sohu.focus.live.search.view.BuildingSearchFragment;
import com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job 14, browsing new houses with filters: the search page's view model asks the stand-in server
 * for the city's filter factors and for the buildings matching the fields the filter panels give; the
 * home's new-house entrance opens the page on the city's list, whose 区域 tab opens its panel, whose
 * sort panel reorders it and whose row opens the building.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingSearchTest {

    private FragmentActivity activity;
    private BuildingSearchViewModel viewModel;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Before
    public void setUp() {
        // A bare host activity gives each test a fresh view model scoped to it, so no result from
        // a previous test is still sitting in its LiveData.
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        viewModel = new ViewModelProvider(activity).get(BuildingSearchViewModel.class);
    }


    @SuppressWarnings("unchecked")
    static <T> T data(RequestResult<?> result) {
        // Fails with the result's text when it is not a Success, so a Failure's contents show in
        // the test report.
        assertTrue(String.valueOf(result), result instanceof RequestResult.Success);
        return ((RequestResult.Success<T>) result).getData();
    }

    static BuildingFilterFactorsBean factors(BuildingSearchViewModel viewModel, int cityId) throws InterruptedException {
        viewModel.getBuildingFilterFactors(cityId);
        // Polls the factors LiveData until the request started above has posted a value.
        idleUntil(() -> viewModel.getBuildingFilterFactors().getValue() != null);
        return data(viewModel.getBuildingFilterFactors().getValue());
    }

    static BuildingSearchBean search(BuildingSearchViewModel viewModel, HashMap<String, Object> params) throws InterruptedException {
        // Clears the previous result first; otherwise idleUntil would return at once on the last
        // search's value.
        viewModel.getSearchBuildingData().setValue(null);
        // The 1 and 0 are passed through as they stand; only params varies between the searches
        // here.
        viewModel.searchBuild(1, 0, params);
        idleUntil(() -> viewModel.getSearchBuildingData().getValue() != null);
        return data(viewModel.getSearchBuildingData().getValue());
    }

    static List<String> names(List<BuildingContent> content) {
        List<String> names = new ArrayList<>();
        for (BuildingContent building : content) {
            names.add(building.getProjName());
        }
        return names;
    }

    @Test
    public void aDistrictFromTheCitysFactorsNarrowsTheList() throws Exception {
        // The third district in city 1's factors; its own field name and id become the search
        // parameter, so the test does not hard-code the query key.
        Factors haidian = factors(viewModel, 1).getDistricts().get(2);
        HashMap<String, Object> params = new HashMap<>();
        params.put(haidian.getFieldName(), haidian.getId());

        BuildingSearchBean found = search(viewModel, params);

        // The photo domain is the server's image prefix, and a search that finds something leaves
        // the recommended list null.
        assertEquals("127.0.0.1/img", found.getProjectList().getPhotoDomain());
        assertEquals(List.of("Maple Heights"), names(found.getProjectList().getProjectListInfo().getSearchLoupan().getContent()));
        assertNull(found.getProjectList().getProjectListInfo().getRecommendLoupan());
    }

    @Test
    public void anEmptyFirstPageBringsTheCitysOtherBuildingsAsRecommended() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bedroom", "4");

        BuildingSearchBean found = search(viewModel, params);

        // No building has four bedrooms, so the search list is empty and the answer instead
        // carries the city's two buildings as recommendations, in this order.
        assertTrue(found.getProjectList().getProjectListInfo().getSearchLoupan().getContent().isEmpty());
        assertEquals(List.of("Riverside Garden", "Maple Heights"),
                names(found.getProjectList().getProjectListInfo().getRecommendLoupan().getContent()));
    }

    @Test
    public void aCityWithoutFiltersIsAFailureCarryingTheServersAnswer() throws Exception {
        // City 99 has no filter factors, so the LiveData receives a Failure rather than a Success.
        viewModel.getBuildingFilterFactors(99);
        idleUntil(() -> viewModel.getBuildingFilterFactors().getValue() != null);

        RequestResult<?> result = viewModel.getBuildingFilterFactors().getValue();
        assertTrue(result instanceof RequestResult.Failure);
        // The failure's error is the server's JSON body, parsed here back into a FocusResponse to
        // read its 404 code.
        assertEquals(404, new Gson().fromJson(((RequestResult.Failure) result).getError(), FocusResponse.class).getCode());
    }

    private static String title(RecyclerView list, int position) {
        // Runs pending main-thread work so the list has bound its rows; otherwise
        // findViewHolderForAdapterPosition may return null.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvHouseTitle)).getText().toString();
    }

    /** The home's new-house entrance, once its list of the city and its filters have come. */
    private static HomeWrapperActivity newHouses() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // Starts the home wrapper on its new-house page; the intent it sends is picked up by
        // nextStarted and used to build the activity.
        HomeWrapperActivity.naviToHomeFragment(RuntimeEnvironment.getApplication(), HomeWrapperActivity.NEW_HOUSE_FRAGMENT);
        HomeWrapperActivity home = Robolectric.buildActivity(HomeWrapperActivity.class, StartTestSupport.nextStarted()).setup().get();
        // The search page is attached under the tag "fragment".
        BuildingSearchFragment page = (BuildingSearchFragment) home.getSupportFragmentManager().findFragmentByTag("fragment");
        RecyclerView list = home.findViewById(R.id.rvBuilding);
        // Two rows are the city's two buildings, and a non-null getFilter means the filter factors
        // have arrived, which the filter tabs need before they are tapped.
        idleUntil(() -> list.getAdapter().getItemCount() == 2 && page.getFilter() != null);
        return home;
    }

    @Test
    public void theNewHouseEntranceListsTheCityAndASortReordersIt() throws Exception {
        HomeWrapperActivity home = newHouses();
        RecyclerView list = home.findViewById(R.id.rvBuilding);
        assertEquals("Riverside Garden", title(list, 0));
        // the search bar, then the filter tabs side by side, stand above the list
        int[] search = new int[2], area = new int[2], more = new int[2], rows = new int[2];
        home.findViewById(R.id.tvSearch).getLocationInWindow(search);
        home.findViewById(R.id.tvFilterArea).getLocationInWindow(area);
        home.findViewById(R.id.tvFilterMore).getLocationInWindow(more);
        list.getLocationInWindow(rows);
        // In window coordinates the search bar sits above the tabs, the area and more tabs share a
        // top edge with area on the left, and the list starts below them.
        assertTrue(search[1] < area[1] && area[1] == more[1] && area[0] < more[0] && more[1] < rows[1]);

        StartTestSupport.tapOn(home.findViewById(R.id.tvFilterArea));
        PopupWindow areas = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(areas != null && areas.isShowing());
        // Dismissed so that the next getLatestPopupWindow returns the sort panel, not this one.
        areas.dismiss();

        StartTestSupport.tapOn(home.findViewById(R.id.ivFilterSort));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sorts = popup.getContentView().findViewById(R.id.rvSort);
        // The third sort option reorders the list so that Maple Heights comes first; the reorder
        // comes from a new request, hence the wait below.
        StartTestSupport.tapOn(sorts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvOption));
        idleUntil(() -> "Maple Heights".equals(title(list, 0)));
        assertEquals("Maple Heights", title(list, 0));

        // Tapping a row's title starts the building detail activity.
        StartTestSupport.tapOn(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tvHouseTitle));
        Intent detail = StartTestSupport.nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** Taps the filter tab and gives the panel it opens. */
    private static View panel(HomeWrapperActivity home, int tab) {
        StartTestSupport.tapOn(home.findViewById(tab));
        // The panel is whichever popup was shown last, which is the one the tap just opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** In the panel, taps the rows of the list showing the words given, then 确定. */
    private static void choose(View panel, int list, String... words) {
        for (String word : words) {
            // Calls.find locates the row showing the word, and each word is tapped in the order
            // given before confirming.
            StartTestSupport.tapOn(Calls.find(panel.findViewById(list), word));
        }
        StartTestSupport.tapOn(panel.findViewById(R.id.btnConfirm));
    }

    /** 不限 in the 户型 panel takes back the bedroom counts chosen before. */
    @Test
    public void noLimitInTheBedroomPanelTakesBackTheCountsChosen() throws Exception {
        HomeWrapperActivity home = newHouses();
        RecyclerView list = home.findViewById(R.id.rvBuilding);
        // Choosing three bedrooms leaves only Riverside Garden.
        choose(panel(home, R.id.tvFilterBedroom), R.id.rvBedrooms, "3");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Riverside Garden", title(list, 0));

        // The panel is opened again and the quoted no-limit row chosen, after which both buildings
        // return.
        choose(panel(home, R.id.tvFilterBedroom), R.id.rvBedrooms, "不限");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** 不限 among a subway line's stations takes back the stations chosen before. */
    @Test
    public void noLimitAmongTheStationsTakesBackTheStationsChosen() throws Exception {
        HomeWrapperActivity home = newHouses();
        RecyclerView list = home.findViewById(R.id.rvBuilding);
        View area = panel(home, R.id.tvFilterArea);
        StartTestSupport.tapOn(Calls.find(area, "地铁"));
        StartTestSupport.tapOn(Calls.find(area.findViewById(R.id.rvFilterSecond), "Line 1"));
        choose(area, R.id.rvFilterThird, "Guomao");
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("Riverside Garden", title(list, 0));

        // On reopening, only the line is tapped again before the stations; Guomao and the no-limit
        // row are both tapped and confirmed, and the list returns to two buildings.
        area = panel(home, R.id.tvFilterArea);
        StartTestSupport.tapOn(Calls.find(area.findViewById(R.id.rvFilterSecond), "Line 1"));
        choose(area, R.id.rvFilterThird, "Guomao", "不限");
        idleUntil(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The map icon opens the map search, and the return icon leaves the list. */
    @Test
    public void theMapAndReturnIconsCanBeTapped() throws Exception {
        HomeWrapperActivity home = newHouses();
        StartTestSupport.tapOn(home.findViewById(R.id.ivMap));
        // The map icon starts MapActivity, read back from the next started intent.
        assertEquals(MapActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
        StartTestSupport.tapOn(home.findViewById(R.id.ivReturn));
        // The return icon finishes the home activity instead of starting anything.
        assertTrue(home.isFinishing());
    }
}
