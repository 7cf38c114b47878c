package com.sohu.focus.live.map;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewConfiguration;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.sohu.focus.live.R;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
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

    /** Taps the word the shown pop lists (a group, a district or a circle); its list takes the tap once the row's pressed state ends. */
    private static void tapInPop(String word) throws Exception {
        idleUntil(() -> latestPop() != null && latestPop().isShowing() && Calls.find(latestPop().getContentView(), word) != null);
        StartTestSupport.tapOn(Calls.find(latestPop().getContentView(), word));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
    }

    /** 不限 in the area list after a district's circle clears the area: the tab reads 区域 again and the condition bar goes. */
    @Test
    public void unlimitedAfterACircleClearsTheArea() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        TextView area = activity.findViewById(R.id.filter_area);
        TextView conditionBar = activity.findViewById(R.id.select_condition_text);
        StartTestSupport.tapOn(area);
        tapInPop("区域");
        tapInPop("海淀区");
        tapInPop("五道口");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("五道口", conditionBar.getText().toString());

        StartTestSupport.tapOn(area);
        tapInPop("区域");
        tapInPop("不限");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("区域", area.getText().toString());
        assertFalse(conditionBar.isShown());
    }

    /** The condition bar's close icon, tapped, takes the chosen circle's condition away. */
    @Test
    public void theConditionBarsCloseIconClearsIt() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        TextView conditionBar = activity.findViewById(R.id.select_condition_text);
        StartTestSupport.tapOn(activity.findViewById(R.id.filter_area));
        tapInPop("区域");
        tapInPop("海淀区");
        tapInPop("五道口");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(conditionBar.isShown());

        StartTestSupport.tapOn(activity.findViewById(R.id.map_condition_close));
        assertFalse(conditionBar.isShown());
    }

    /** A touch on a marker where the map shows it. */
    private static void tapMarker(MapView map, Marker marker) {
        android.graphics.Point at = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        int[] in = new int[2];
        map.getLocationInWindow(in);
        long now = android.os.SystemClock.uptimeMillis();
        map.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, in[0] + at.x, in[1] + at.y, 0));
        map.getRootView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, in[0] + at.x, in[1] + at.y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A district's marker brings its buildings; a building's marker shows its pop with its price, whose close icon takes it away. */
    @Test
    public void aBuildingsPopClosesByItsIcon() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        MapView map = activity.findViewById(R.id.map_view);
        idleUntil(() -> !markers(activity).isEmpty());
        tapMarker(map, markers(activity).get(0));
        idleUntil(() -> !markers(activity).isEmpty() && markers(activity).get(0).getSnippet() != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tapMarker(map, markers(activity).get(0));
        idleUntil(() -> latestPop() != null && latestPop().isShowing());
        assertEquals("均价65000元/㎡", ((TextView) latestPop().getContentView().findViewById(R.id.price)).getText().toString());
        StartTestSupport.tapOn(latestPop().getContentView().findViewById(R.id.hide_build_detail));
        assertFalse(latestPop().isShowing());
    }

    /** MapFragment's condition bar, closed while the map shows the districts' zoom, brings the district markers back; a building tapped before they come is no crash. */
    @Test
    public void theConditionClosedAtTheDistrictsZoomDrawsTheDistricts() throws Exception {
        StartTestSupport.returningUserInBeijing();
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MapFragment()).commitNow();
        MapView map = host.findViewById(R.id.map_view);
        idleUntil(() -> !map.getMap().getMapScreenMarkers().isEmpty());
        tapMarker(map, map.getMap().getMapScreenMarkers().get(0));
        idleUntil(() -> !map.getMap().getMapScreenMarkers().isEmpty() && map.getMap().getMapScreenMarkers().get(0).getSnippet() != null);

        StartTestSupport.tapOn(host.findViewById(R.id.map_condition_close));
        tapMarker(map, map.getMap().getMapScreenMarkers().get(0));
        idleUntil(() -> !map.getMap().getMapScreenMarkers().isEmpty() && map.getMap().getMapScreenMarkers().get(0).getSnippet() == null);
        assertFalse(map.getMap().getMapScreenMarkers().isEmpty());
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            assertNull(marker.getSnippet());
        }
    }

    /** The map is laid out with a height, under its title, whose back icon closes it. */
    @Test
    public void theMapIsLaidOutWithAHeightUnderItsTitle() throws Exception {
        StartTestSupport.returningUserInBeijing();
        MapActivity activity = Robolectric.buildActivity(MapActivity.class).setup().get();
        idleUntil(() -> activity.findViewById(R.id.map_view) != null);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.findViewById(R.id.map_view).getHeight() > 0);
        StartTestSupport.tapOn(activity.findViewById(R.id.standard_img_back));
        assertTrue(activity.isFinishing());
    }
}
