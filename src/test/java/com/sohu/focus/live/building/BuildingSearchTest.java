package com.sohu.focus.live.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.request.FocusResponse;
import com.sohu.focus.live.request.engine.RequestResult;
import com.sohu.focus.live.search.bean.BuildingContent;
import com.sohu.focus.live.search.bean.BuildingFilterFactorsBean;
import com.sohu.focus.live.search.bean.BuildingSearchBean;
import com.sohu.focus.live.search.bean.Factors;
import com.sohu.focus.live.search.view.FilterPanel;
import com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Job 14, browsing new houses with filters: the search page's view model asks the stand-in server
 * for the city's filter factors and for the buildings matching the fields the filter panels give.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BuildingSearchTest {

    private FragmentActivity activity;
    private BuildingSearchViewModel viewModel;

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        viewModel = new ViewModelProvider(activity).get(BuildingSearchViewModel.class);
    }

    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @SuppressWarnings("unchecked")
    static <T> T data(RequestResult<?> result) {
        assertTrue(String.valueOf(result), result instanceof RequestResult.Success);
        return ((RequestResult.Success<T>) result).getData();
    }

    private BuildingFilterFactorsBean factors(int cityId) throws InterruptedException {
        viewModel.getBuildingFilterFactors(cityId);
        idleUntil(() -> viewModel.getBuildingFilterFactors().getValue() != null);
        return data(viewModel.getBuildingFilterFactors().getValue());
    }

    private BuildingSearchBean search(HashMap<String, Object> params) throws InterruptedException {
        viewModel.getSearchBuildingData().setValue(null);
        viewModel.searchBuild(1, 0, params);
        idleUntil(() -> viewModel.getSearchBuildingData().getValue() != null);
        return data(viewModel.getSearchBuildingData().getValue());
    }

    private static List<String> names(List<BuildingContent> content) {
        List<String> names = new ArrayList<>();
        for (BuildingContent building : content) {
            names.add(building.getProjName());
        }
        return names;
    }

    @Test
    public void aDistrictFromTheCitysFactorsNarrowsTheList() throws Exception {
        Factors haidian = factors(1).getDistricts().get(2);
        HashMap<String, Object> params = new HashMap<>();
        params.put(haidian.getFieldName(), haidian.getId());

        BuildingSearchBean found = search(params);

        assertEquals("127.0.0.1/img", found.getProjectList().getPhotoDomain());
        assertEquals(List.of("Maple Heights"), names(found.getProjectList().getProjectListInfo().getSearchLoupan().getContent()));
        assertNull(found.getProjectList().getProjectListInfo().getRecommendLoupan());
    }

    @Test
    public void theSortPanelsChoiceComesBackAsItsFieldAndOrdersThePrices() throws Exception {
        LinearLayout bar = new LinearLayout(activity);
        activity.setContentView(bar);
        FilterPanel panel = new FilterPanel(activity, bar, factors(1));
        List<HashMap<String, Object>> chosen = new ArrayList<>();
        panel.onSortFilter(params -> {
            chosen.add(params);
            return kotlin.Unit.INSTANCE;
        });
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sorts = popup.getContentView().findViewById(R.id.rvSort);
        sorts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sorts.layout(0, 0, 1080, 1920);

        sorts.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertFalse(popup.isShowing());
        assertEquals(1, chosen.size());
        assertEquals("2", chosen.get(0).get("sortType"));
        assertEquals(List.of("Maple Heights", "Riverside Garden"),
                names(search(chosen.get(0)).getProjectList().getProjectListInfo().getSearchLoupan().getContent()));
    }

    @Test
    public void anEmptyFirstPageBringsTheCitysOtherBuildingsAsRecommended() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        params.put("bedroom", "4");

        BuildingSearchBean found = search(params);

        assertTrue(found.getProjectList().getProjectListInfo().getSearchLoupan().getContent().isEmpty());
        assertEquals(List.of("Riverside Garden", "Maple Heights"),
                names(found.getProjectList().getProjectListInfo().getRecommendLoupan().getContent()));
    }

    @Test
    public void aCityWithoutFiltersIsAFailureCarryingTheServersAnswer() throws Exception {
        viewModel.getBuildingFilterFactors(99);
        idleUntil(() -> viewModel.getBuildingFilterFactors().getValue() != null);

        RequestResult<?> result = viewModel.getBuildingFilterFactors().getValue();
        assertTrue(result instanceof RequestResult.Failure);
        assertEquals(404, new Gson().fromJson(((RequestResult.Failure) result).getError(), FocusResponse.class).getCode());
    }
}
