package com.sohu.focus.live.secondhouse;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29 on the screen: a community's detail opened as the app opens it
 * (SecondParkDetailActivity.showSecondParkDetail) shows its homes on sale, and for rent when that
 * tab is chosen, its realtors and the communities near it; a home opens its own detail.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondParkDetailScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static SecondParkDetailActivity open(int parkId) throws Exception {
        StartTestSupport.returningUserInBeijing();
        SecondParkDetailActivity.showSecondParkDetail(RuntimeEnvironment.getApplication(), parkId);
        Intent started = nextStarted();
        return Robolectric.buildActivity(SecondParkDetailActivity.class, started).setup().get();
    }

    private static String title(ListView houses) {
        return ((TextView) houses.getAdapter().getView(0, null, houses).findViewById(R.id.sh_more_houses_title)).getText().toString();
    }

    @Test
    public void theCommunityListsItsHomesRealtorsAndNeighbours() throws Exception {
        SecondParkDetailActivity activity = open(501);
        idleUntil(() -> activity.findViewById(R.id.park_detail_name) != null
                && "望京花园".contentEquals(((TextView) activity.findViewById(R.id.park_detail_name)).getText()));
        ListView houses = activity.findViewById(R.id.park_detail_houses);

        assertEquals(2, houses.getAdapter().getCount());
        assertEquals(1, ((ListView) activity.findViewById(R.id.park_detail_brokers)).getAdapter().getCount());
        assertEquals(1, ((ListView) activity.findViewById(R.id.park_detail_nearby_parks)).getAdapter().getCount());

        String onSale = title(houses);
        activity.findViewById(R.id.park_detail_on_rent).performClick();
        assertEquals(2, houses.getAdapter().getCount());
        assertNotEquals(onSale, title(houses));
        houses.getAdapter().getView(0, null, houses).performClick();
        assertEquals(SecondHouseDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
