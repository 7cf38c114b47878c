package com.sohu.focus.live.renthouse;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 30 on the screen: the home's rent entrance (HomeWrapperActivity's rent page,
 * RentHouseFragment) lists the city's rent houses; a rent chosen in the pop that a tap on the
 * filter bar's 租金 opens names the tab and narrows the list, and its return icon leaves it.
 */
@RunWith(RobolectricTestRunner.class)
public class RentHouseScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void aRentChosenInTheFilterBarNarrowsTheList() throws Exception {
        StartTestSupport.returningUserInBeijing();
        HomeWrapperActivity.naviToHomeFragment(RuntimeEnvironment.getApplication(), HomeWrapperActivity.RENT_HOUSE_FRAGMENT);
        HomeWrapperActivity activity = Robolectric.buildActivity(HomeWrapperActivity.class, nextStarted()).setup().get();
        idleUntil(() -> activity.findViewById(R.id.rent_house_list) != null);
        RecyclerArrayAdapter<?> houses = (RecyclerArrayAdapter<?>) ((EasyRecyclerView) activity.findViewById(R.id.rent_house_list)).getRecyclerView().getAdapter();
        idleUntil(() -> houses.getCount() > 0);
        assertEquals(3, houses.getCount());
        assertEquals("为你找到3套房源", ShadowToast.getTextOfLatestToast()); // homes for rent, not 二手房

        StartTestSupport.tapOn(activity.findViewById(R.id.filter_rentPrice));
        ListView rents = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // 不限, then the city's rents
        assertEquals("5000元以上", rents.getAdapter().getItem(2));
        rents.performItemClick(null, 2, 2);
        idleUntil(() -> houses.getCount() != 3);

        assertEquals("5000元以上", ((TextView) activity.findViewById(R.id.filter_rentPrice)).getText().toString());
        assertEquals(2, houses.getCount());
        StartTestSupport.tapOn(activity.findViewById(R.id.btn_return));
        assertTrue(activity.isFinishing());
    }
}
