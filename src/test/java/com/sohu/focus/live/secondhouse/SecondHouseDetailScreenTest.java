/*
 * Tests the second-hand detail screen as a user reaches and uses it. Activities are started
 * through the app's own navigation methods or by tapping; each started intent is taken back with
 * nextStarted and built with Robolectric. Waits use idleUntil, because the server's answers and
 * the pictures arrive over several looper turns. Every test first calls
 * StartTestSupport.returningUserInBeijing, and the test that switches the city to Shanghai
 * restores Beijing at the end, so later tests again see Beijing.
 */
package com.sohu.focus.live.secondhouse;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.HomeWrapperActivity;
import com.sohu.focus.live.lbs.tools.LocationManager;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.secondhouse.view.NearbyHousesActivity;
import com.sohu.focus.live.secondhouse.view.NearbyParksActivity;
import com.sohu.focus.live.secondhouse.view.SecondAlbumActivity;
import com.sohu.focus.live.secondhouse.view.SecondHouseDetailActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.user.view.LoginNativeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 28 on the screen: a house tapped in the second-hand list opens its detail
 * (SecondHouseDetailActivity with SecondHouseDetailFragment), which shows the house, its realtor
 * and the houses near it (the newest house of the list, 3005, is first); a guest stays on it, and
 * his tap on its follow icon opens the login.
 */
@RunWith(RobolectricTestRunner.class)
public class SecondHouseDetailScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * findViewById is generic, so a view that is not a TextView would throw ClassCastException
     * only when the result is used as a TextView.
     */
    private static TextView text(SecondHouseDetailActivity activity, int id) {
        return activity.findViewById(id);
    }

    @Test
    public void aHouseTappedInTheListShowsItsDetail() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // Opens HomeWrapperActivity on its ESF_HOUSE_FRAGMENT, the second-hand list.
        HomeWrapperActivity.naviToHomeFragment(RuntimeEnvironment.getApplication(), HomeWrapperActivity.ESF_HOUSE_FRAGMENT);
        HomeWrapperActivity list = Robolectric.buildActivity(HomeWrapperActivity.class, nextStarted()).setup().get();
        // The list view exists only once its fragment has been added, and it has rows only after
        // its answer arrives, so the test waits twice.
        idleUntil(() -> list.findViewById(R.id.second_house_list) != null);
        RecyclerView houses = ((EasyRecyclerView) list.findViewById(R.id.second_house_list)).getRecyclerView();
        idleUntil(() -> houses.getAdapter().getItemCount() > 1);
        // Measuring and laying out the list creates the view holders that
        // findViewHolderForAdapterPosition needs.
        houses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        houses.layout(0, 0, 1080, 1920);
        houses.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The tap on row 0 must have started SecondHouseDetailActivity.
        Intent started = nextStarted();
        assertEquals(SecondHouseDetailActivity.class.getName(), started.getComponent().getClassName());
        SecondHouseDetailActivity detail = Robolectric.buildActivity(SecondHouseDetailActivity.class, started).setup().get();
        // The wait needs the title and the first nearby house's title, since they come from
        // separate answers.
        idleUntil(() -> text(detail, R.id.second_detail_title) != null && text(detail, R.id.second_detail_title).length() > 0
                && text(detail, R.id.second_detail_nearby_house1_title).length() > 0);

        assertEquals("国贸公寓 精装一居", text(detail, R.id.second_detail_title).getText().toString());
        assertEquals("180万", text(detail, R.id.second_detail_price).getText().toString());
        assertEquals("王经纪", text(detail, R.id.second_detail_name).getText().toString());
        assertEquals("1室1厅/52㎡/南", text(detail, R.id.second_detail_nearby_house1_title).getText().toString());
        ImageView mark = detail.findViewById(R.id.mark);
        // The follow mark is tapped only once it has a width, that is, once it has been laid out.
        idleUntil(() -> mark.getWidth() > 0);
        // the address map, its picture loaded, keeps the size the page gives it (it was as high as the window)
        ImageView map = detail.findViewById(R.id.second_detail_map);
        idleUntil(() -> map.getDrawable() != null && map.getDrawable().getIntrinsicWidth() > 100);
        assertTrue(map.getDrawable().getIntrinsicWidth() > 100 && map.getHeight() < detail.getWindow().getDecorView().getHeight() / 2);
        // Before the mark is tapped, no activity has been started.
        assertNull("a guest is sent to log in", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        StartTestSupport.tapOn(mark);
        // Tapped by a guest, the follow mark starts LoginNativeActivity.
        assertEquals(LoginNativeActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** A nearby house, scrolled to and tapped, opens. */
    @Test
    public void aNearbyHouseTappedOpensIt() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // Opens house 3005 directly, without going through the list.
        SecondHouseDetailActivity.showSecondHouseDetail(RuntimeEnvironment.getApplication(), 3005);
        SecondHouseDetailActivity detail = Robolectric.buildActivity(SecondHouseDetailActivity.class, nextStarted()).setup().get();
        idleUntil(() -> text(detail, R.id.second_detail_nearby_house1_title) != null
                && text(detail, R.id.second_detail_nearby_house1_title).length() > 0);
        TextView title = text(detail, R.id.second_detail_nearby_house1_title);
        // the user scrolls to it and taps (again, should the pictures above it push it down as they come)
        idleUntil(() -> {
            StartTestSupport.scrollToAndTap(title);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        Intent nearby = nextStarted();
        assertEquals(SecondHouseDetailActivity.class.getName(), nearby.getComponent().getClassName());
        // The first nearby house of 3005 is 3002, passed in the extra "second_house_id".
        assertEquals(3002, nearby.getIntExtra("second_house_id", 0));
    }

    /** The nearby houses' and communities' 查看更多 open their lists, whose back icon closes them. */
    @Test
    public void theNearbyListsOpenAndGoBack() throws Exception {
        StartTestSupport.returningUserInBeijing();
        SecondHouseDetailActivity.showSecondHouseDetail(RuntimeEnvironment.getApplication(), 3001);
        SecondHouseDetailActivity detail = Robolectric.buildActivity(SecondHouseDetailActivity.class, nextStarted()).setup().get();
        idleUntil(() -> text(detail, R.id.second_detail_nearby_house1_title) != null
                && text(detail, R.id.second_detail_nearby_house1_title).length() > 0);
        // The nearby houses' "查看更多" starts NearbyHousesActivity, and its back icon finishes it
        // before the parks' link is tried.
        StartTestSupport.scrollToAndTap(detail.findViewById(R.id.second_detail_nearby_house_more));
        NearbyHousesActivity houses = Robolectric.buildActivity(NearbyHousesActivity.class, nextStarted()).setup().get();
        StartTestSupport.tapOn(houses.findViewById(R.id.standard_img_back));
        assertTrue(houses.isFinishing());
        StartTestSupport.scrollToAndTap(detail.findViewById(R.id.second_detail_nearby_park_more));
        NearbyParksActivity parks = Robolectric.buildActivity(NearbyParksActivity.class, nextStarted()).setup().get();
        StartTestSupport.tapOn(parks.findViewById(R.id.standard_img_back));
        assertTrue(parks.isFinishing());
    }

    /**
     * A house's picture opens its album, whose back icon closes it; the detail's share icon opens the
     * share card and its back icon closes the detail.
     */
    @Test
    public void thePicturesShareAndBackIconsCanBeTapped() throws Exception {
        StartTestSupport.returningUserInBeijing();
        SecondHouseDetailActivity.showSecondHouseDetail(RuntimeEnvironment.getApplication(), 3001);
        SecondHouseDetailActivity detail = Robolectric.buildActivity(SecondHouseDetailActivity.class, nextStarted()).setup().get();
        // This is the same ViewPager class as the import, written out in full.
        androidx.viewpager.widget.ViewPager pictures = detail.findViewById(R.id.second_detail_img_pager);
        idleUntil(() -> pictures.getChildCount() > 0 && text(detail, R.id.second_detail_title).length() > 0);
        // The first child of the picture pager opens SecondAlbumActivity.
        StartTestSupport.scrollToAndTap(pictures.getChildAt(0));
        Intent album = nextStarted();
        assertEquals(SecondAlbumActivity.class.getName(), album.getComponent().getClassName());
        SecondAlbumActivity albumScreen = Robolectric.buildActivity(SecondAlbumActivity.class, album).setup().get();
        StartTestSupport.tapOn(albumScreen.findViewById(R.id.back));
        assertTrue(albumScreen.isFinishing());

        StartTestSupport.scrollToAndTap(detail.findViewById(R.id.share));
        // The share card is a fragment tagged "share".
        assertTrue(detail.getSupportFragmentManager().findFragmentByTag("share") != null);
        // commitNow removes the card at once, not on a later looper turn, so the back tap that
        // follows reaches the detail's own back icon.
        detail.getSupportFragmentManager().beginTransaction().remove(detail.getSupportFragmentManager().findFragmentByTag("share")).commitNow();
        StartTestSupport.scrollToAndTap(detail.findViewById(R.id.back));
        assertTrue(detail.isFinishing());
    }

    /** The album of a Beijing house, opened while the user's city is Shanghai, shows its pictures. */
    @Test
    public void theAlbumOfAHouseInAnotherCityShowsItsPictures() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CitiesModel.City shanghai = new CitiesModel.City();
        shanghai.setId(2);
        shanghai.setDesc("上海");
        // Makes Shanghai, id 2, the current city, while the album below is opened for house 3001.
        LocationManager.INSTANCE.setCurrentCity(shanghai);
        try {
            // Passes 1, house 3001 and 0 explicitly, so the album does not depend on the current
            // city.
            SecondAlbumActivity.nav2SecondAlbumActivity(RuntimeEnvironment.getApplication(), 1, 3001, 0);
            SecondAlbumActivity album = Robolectric.buildActivity(SecondAlbumActivity.class, nextStarted()).setup().get();
            ViewPager pictures = album.findViewById(R.id.second_album_pager);
            idleUntil(() -> pictures.getAdapter().getCount() > 0);
            // Exactly two pictures come back for 3001.
            assertEquals(2, pictures.getAdapter().getCount());
        } finally {
            // Runs even if an assertion fails, so Shanghai never leaks into later tests.
            StartTestSupport.returningUserInBeijing();
        }
    }
}
