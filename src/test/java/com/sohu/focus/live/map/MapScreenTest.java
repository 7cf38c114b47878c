package com.sohu.focus.live.map;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.sohu.focus.live.R;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Job 31 on the screen: the house map (MapActivity with FocusMapFragment) asks for the city's
 * conditions when a filter tab is first tapped, shows them in a pop, and a choice names the tab.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static PopupWindow latestPop() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a tab and lets the main looper run (the tap's debounce is lifted by a posted task). */
    private static void tap(MapActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPriceChosenInItsPopNamesThePriceTab() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.filter_price) != null);
        tap(activity, R.id.filter_price);
        idleUntil(() -> latestPop() != null && latestPop().isShowing());

        ListView prices = latestPop().getContentView().findViewById(R.id.search_condition);
        assertEquals(3, prices.getAdapter().getCount());
        prices.performItemClick(null, 1, 1);

        assertEquals("6万以下", ((TextView) activity.findViewById(R.id.filter_price)).getText().toString());
    }

    @Test
    public void unlimitedPutsTheTabNameBack() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.filter_type) != null);
        tap(activity, R.id.filter_type);
        idleUntil(() -> latestPop() != null && latestPop().isShowing());
        ((ListView) latestPop().getContentView().findViewById(R.id.search_condition)).performItemClick(null, 2, 2);
        tap(activity, R.id.filter_type);
        idleUntil(() -> latestPop() != null && latestPop().isShowing());
        ((ListView) latestPop().getContentView().findViewById(R.id.search_condition)).performItemClick(null, 0, 0);

        assertEquals("类型", ((TextView) activity.findViewById(R.id.filter_type)).getText().toString());
    }

    private static List<Marker> markers(MapActivity activity) {
        return ((MapView) activity.findViewById(R.id.map_view)).getMap().getMapScreenMarkers();
    }

    /** The area tab keeps its label 区域, so a type choice loads the district markers again (not buildings). */
    @Test
    public void aTypeChosenDrawsTheDistrictsAgain() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.map_view) != null && !markers(activity).isEmpty());
        List<Marker> before = markers(activity);
        tap(activity, R.id.filter_type);
        idleUntil(() -> latestPop() != null && latestPop().isShowing());
        ((ListView) latestPop().getContentView().findViewById(R.id.search_condition)).performItemClick(null, 2, 2);
        idleUntil(() -> !markers(activity).isEmpty() && !before.contains(markers(activity).get(0)));

        assertEquals("区域", ((TextView) activity.findViewById(R.id.filter_area)).getText().toString());
        for (Marker marker : markers(activity)) {
            assertNull(marker.getSnippet());
        }
    }

    @Test
    public void theMapIsLaidOutWithAHeight() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.map_view) != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.findViewById(R.id.map_view).getHeight() > 0);
    }
}
