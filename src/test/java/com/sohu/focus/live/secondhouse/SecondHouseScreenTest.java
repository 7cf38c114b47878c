package com.sohu.focus.live.secondhouse;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 27 on the screen: the home's second-hand entrance (HomeWrapperActivity's second-hand page,
 * SecondHouseFragment) lists the city's houses on the screen under the filter bar; a price chosen
 * in the pop that a tap on the bar's 价格 opens names the tab and narrows the list.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /** The home's second-hand entrance, once its list is there. */
    private static HomeWrapperActivity secondHouses() throws Exception {
        StartTestSupport.returningUserInBeijing();
        HomeWrapperActivity.naviToHomeFragment(RuntimeEnvironment.getApplication(), HomeWrapperActivity.ESF_HOUSE_FRAGMENT);
        HomeWrapperActivity activity = Robolectric.buildActivity(HomeWrapperActivity.class, nextStarted()).setup().get();
        idleUntil(() -> activity.findViewById(R.id.second_house_list) != null);
        return activity;
    }

    @Test
    public void aPriceChosenInTheFilterBarNarrowsTheList() throws Exception {
        HomeWrapperActivity activity = secondHouses();
        RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.second_house_list)).getRecyclerView();
        RecyclerArrayAdapter<?> houses = (RecyclerArrayAdapter<?>) list.getAdapter();
        idleUntil(() -> houses.getCount() > 0);
        assertEquals(5, houses.getCount());
        assertTrue(list.getChildCount() > 0 && list.getChildAt(0).getGlobalVisibleRect(new Rect()));

        StartTestSupport.tapOn(activity.findViewById(R.id.house_filter_price));
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView prices = (ListView) pop.getContentView();
        // 不限, then the city's prices
        assertEquals("200-500万", prices.getAdapter().getItem(2));
        prices.performItemClick(null, 2, 2);
        idleUntil(() -> houses.getCount() != 5);

        assertEquals("200-500万", ((TextView) activity.findViewById(R.id.house_filter_price)).getText().toString());
        assertEquals(1, houses.getCount());
    }

    /** The page's view made again (as on return from the back stack) keeps one gap between rows, not two. */
    @Test
    public void thePageMadeAgainKeepsOneGapBetweenRows() throws Exception {
        HomeWrapperActivity activity = secondHouses();
        androidx.fragment.app.Fragment page = activity.getSupportFragmentManager().findFragmentByTag("fragment");
        activity.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(page).commitNow();

        assertEquals(1, ((EasyRecyclerView) activity.findViewById(R.id.second_house_list)).getRecyclerView().getItemDecorationCount());
    }

    /** Taps the tab, scrolls its pop's options to the one titled so and taps it. */
    private static void choose(HomeWrapperActivity activity, int tab, String title) {
        StartTestSupport.tapOn(activity.findViewById(tab));
        ListView options = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int position = 0;
        while (!title.equals(options.getAdapter().getItem(position))) {
            position++;
        }
        options.setSelection(position);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        StartTestSupport.tapOn(options.getChildAt(position - options.getFirstVisiblePosition()));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300)); // the list clicks once its row has shown pressed
    }

    /** 不限 in 更多 takes back every field chosen there, not only the first option's. */
    @Test
    public void noLimitInMoreTakesBackTheDecorationChosen() throws Exception {
        HomeWrapperActivity activity = secondHouses();
        RecyclerArrayAdapter<?> houses = (RecyclerArrayAdapter<?>) ((EasyRecyclerView) activity.findViewById(R.id.second_house_list)).getRecyclerView().getAdapter();
        idleUntil(() -> houses.getCount() == 5);

        choose(activity, R.id.house_filter_more, "精装");
        idleUntil(() -> houses.getCount() == 3);
        assertEquals(3, houses.getCount());
        choose(activity, R.id.house_filter_more, "不限");
        idleUntil(() -> houses.getCount() == 5);

        assertEquals(5, houses.getCount());
        assertEquals("更多", ((TextView) activity.findViewById(R.id.house_filter_more)).getText().toString());
    }

    /** A row's realtor opens the chat with him (for a guest, the login first), and the return icon leaves the list. */
    @Test
    public void aRowsRealtorAndTheReturnIconCanBeTapped() throws Exception {
        HomeWrapperActivity activity = secondHouses();
        RecyclerView list = ((EasyRecyclerView) activity.findViewById(R.id.second_house_list)).getRecyclerView();
        idleUntil(() -> list.getChildCount() > 0);
        StartTestSupport.tapOn(list.getChildAt(0).findViewById(R.id.second_house_agent_name));
        assertEquals(LoginNativeActivity.class.getName(), nextStarted().getComponent().getClassName());
        StartTestSupport.tapOn(activity.findViewById(R.id.btn_return));
        assertTrue(activity.isFinishing());
    }
}
