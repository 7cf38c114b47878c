/*
 * Opens the sort filter panel over a bare activity, taps a sort row, and checks two things: the
 * chosen request parameters come back through the callback, and they reorder the building search.
 * FilterPanel is built from the factors that BuildingSearchTest.factors gives for the view model.
 * onSortFilter registers the callback that records each params map, and the test then reads the
 * popup the panel showed. The popup's list is measured and laid out by hand so its view holders
 * exist before the click.
 */
package com.sohu.focus.live.building;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.search.view.FilterPanel;
import com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Job 14's filter panels: a choice comes back as the request field the list is searched with (the
 * panels inflate data-binding layouts, so this waits for the app's DataBinderMapperImpl).
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingFilterPanelTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Serves both the data behind the panel's factors and the search that later runs with the
        // chosen field.
        StandInServer.forTests();
    }

    @Test
    public void theSortPanelsChoiceComesBackAsItsFieldAndOrdersThePrices() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BuildingSearchViewModel viewModel = new ViewModelProvider(activity).get(BuildingSearchViewModel.class);
        LinearLayout bar = new LinearLayout(activity);
        // The bar the panel is built on is made the activity's content before the panel is
        // created.
        activity.setContentView(bar);
        FilterPanel panel = new FilterPanel(activity, bar, BuildingSearchTest.factors(viewModel, 1));
        List<HashMap<String, Object>> chosen = new ArrayList<>();
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE; each call
        // appends its map, which lets the test count the calls.
        panel.onSortFilter(params -> {
            chosen.add(params);
            return kotlin.Unit.INSTANCE;
        });
        // The test holds no reference to the popup, so it takes the latest popup window the
        // application has shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView sorts = popup.getContentView().findViewById(R.id.rvSort);
        // Without an explicit measure and layout the RecyclerView lays out no rows, and
        // findViewHolderForAdapterPosition would return null.
        sorts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sorts.layout(0, 0, 1080, 1920);

        // Position 2 is the third sort row; clicking it must dismiss the popup and call back
        // exactly once.
        sorts.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertFalse(popup.isShowing());
        assertEquals(1, chosen.size());
        // The row's choice arrives as sortType "2" in the map, and searching with that same map
        // must list Maple Heights before Riverside Garden.
        assertEquals("2", chosen.get(0).get("sortType"));
        assertEquals(List.of("Maple Heights", "Riverside Garden"),
                BuildingSearchTest.names(BuildingSearchTest.search(viewModel, chosen.get(0)).getProjectList().getProjectListInfo().getSearchLoupan().getContent()));
    }

}
