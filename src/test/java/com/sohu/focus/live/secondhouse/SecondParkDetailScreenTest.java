package com.sohu.focus.live.secondhouse;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.secondhouse.view.OnRentHousesActivity;
import com.sohu.focus.live.secondhouse.view.OnSaleHousesActivity;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.secondhouse.view.SecondParkAlbumActivity;
import com.sohu.focus.live.secondhouse.view.SecondParkDetailActivity;
import com.sohu.focus.live.building.view.BuildPoiSearchMapActivity;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.user.view.LoginNativeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 29 on the screen: a community's detail opened as the app opens it
 * (SecondParkDetailActivity.showSecondParkDetail) shows its homes on sale, and for rent when that
 * tab is chosen, its realtors and the communities near it; a home opens its own detail; a guest's
 * follow tap opens the login.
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, houses.getAdapter().getCount());
        assertNotEquals(onSale, title(houses));
        houses.getAdapter().getView(0, null, houses).performClick();
        assertEquals(SecondHouseDetailActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The counts of homes on sale and for rent, scrolled to and tapped, open the community's all-on-sale and all-for-rent lists. */
    @Test
    public void theCountsOpenTheCommunitysOnSaleAndForRentLists() throws Exception {
        SecondParkDetailActivity activity = open(501);
        TextView sale = activity.findViewById(R.id.park_detail_sale_count);
        idleUntil(() -> sale.getText().length() > 0);
        StartTestSupport.scrollToAndTap(sale);
        assertEquals(OnSaleHousesActivity.class.getName(), nextStarted().getComponent().getClassName());
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.park_detail_rent_count));
        assertEquals(OnRentHousesActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A community with homes on sale only shows its realtors too (its 在售 tab stands in the houses' header). */
    @Test
    public void aCommunityWithHomesOnSaleOnlyShowsItsRealtors() throws Exception {
        SecondParkDetailActivity activity = open(502);
        ListView realtors = activity.findViewById(R.id.park_detail_brokers);
        idleUntil(() -> realtors.getAdapter().getCount() > 0);
        assertEquals(1, realtors.getAdapter().getCount());
    }

    /**
     * The community's pictures, its surroundings' words, its fold arrow, share and back icons are there
     * to tap: a picture opens the album, 购物 the map of shops, the up arrow folds the developer away,
     * share opens the share card and back closes the page.
     */
    @Test
    public void theCommunitysPicturesWordsAndIconsCanBeTapped() throws Exception {
        SecondParkDetailActivity activity = open(501);
        androidx.viewpager.widget.ViewPager pictures = activity.findViewById(R.id.park_detail_img_pager);
        idleUntil(() -> pictures.getChildCount() > 0 && ((ListView) activity.findViewById(R.id.park_detail_brokers)).getAdapter().getCount() > 0);
        StartTestSupport.scrollToAndTap(pictures.getChildAt(0));
        assertEquals(SecondParkAlbumActivity.class.getName(), nextStarted().getComponent().getClassName());
        // the address map, its picture loaded, keeps the size the page gives it (it was as high as the window)
        ImageView map = activity.findViewById(R.id.park_detail_map);
        idleUntil(() -> map.getDrawable() != null && map.getDrawable().getIntrinsicWidth() > 100);
        assertTrue(map.getDrawable().getIntrinsicWidth() > 100 && map.getHeight() < activity.getWindow().getDecorView().getHeight() / 2);
        StartTestSupport.scrollToAndTap(Calls.find(activity.findViewById(R.id.park_detail_map_gouwu), "购物"));
        assertEquals(BuildPoiSearchMapActivity.class.getName(), nextStarted().getComponent().getClassName());

        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.park_detail_arrow_up));
        assertEquals(android.view.View.GONE, activity.findViewById(R.id.park_detail_developer).getVisibility());
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.share));
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("share") != null);
        activity.getSupportFragmentManager().beginTransaction().remove(activity.getSupportFragmentManager().findFragmentByTag("share")).commitNow();
        StartTestSupport.scrollToAndTap(activity.findViewById(R.id.back));
        assertTrue(activity.isFinishing());
    }

    /** A guest's community keeps its content, and his tap on its follow icon opens the login. */
    @Test
    public void aGuestsFollowTapOpensTheLogin() throws Exception {
        SecondParkDetailActivity activity = open(501);
        ImageView mark = activity.findViewById(R.id.mark);
        idleUntil(() -> mark.getWidth() > 0 && ((ListView) activity.findViewById(R.id.park_detail_houses)).getAdapter().getCount() > 0);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        StartTestSupport.scrollToAndTap(mark); // the page scrolls: its lists may have taken it down as they filled
        assertEquals(LoginNativeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /**
     * The rows of the list an "all on sale" or "all for rent" screen shows once it has loaded; a tap
     * on the word of its filter tab opens the tab's pop (the first tap asks for the options if they
     * have not come); the title's back icon closes the screen.
     */
    private static int rows(Class<? extends android.app.Activity> screen, int list, int tab) throws Exception {
        android.app.Activity all = Robolectric.buildActivity(screen, nextStarted()).setup().get();
        idleUntil(() -> all.findViewById(list) != null && ((EasyRecyclerView) all.findViewById(list)).getAdapter().getItemCount() > 0);
        PopupWindow[] pop = {null};
        idleUntil(() -> {
            StartTestSupport.tapOn(all.findViewById(tab));
            return (pop[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()) != null && pop[0].isShowing();
        });
        assertTrue(pop[0] != null && pop[0].isShowing());
        pop[0].dismiss();
        StartTestSupport.tapOn(all.findViewById(R.id.standard_img_back));
        assertTrue(all.isFinishing());
        return ((EasyRecyclerView) all.findViewById(list)).getAdapter().getItemCount();
    }

    /** A community's "all on sale" and "all for rent", opened as its detail opens them, list its homes, filter them and go back. */
    @Test
    public void theCommunitysOnSaleAndForRentListsShowItsHomes() throws Exception {
        StartTestSupport.returningUserInBeijing();
        OnSaleHousesActivity.nav2OnSaleHousesActivity(RuntimeEnvironment.getApplication(), "501", "望京花园");
        assertEquals(2, rows(OnSaleHousesActivity.class, R.id.second_onsale_list, R.id.filter_price));
        OnRentHousesActivity.nav2OnRentHousesActivity(RuntimeEnvironment.getApplication(), "501", "望京花园");
        assertEquals(2, rows(OnRentHousesActivity.class, R.id.second_onrent_list, R.id.filter_rentPrice));
    }
}
