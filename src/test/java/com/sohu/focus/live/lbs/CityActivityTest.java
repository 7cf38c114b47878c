package com.sohu.focus.live.lbs;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.GridView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.lbs.view.CityActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.main.model.CitiesModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * Job 11: choosing a city (/main/city) from the served list, or the located one (the AMap
 * stand-in puts the device in 北京市).
 */
@RunWith(RobolectricTestRunner.class)
public class CityActivityTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept; the chooser reaches it on its own, so starting it is
        // enough.
        StandInServer.forTests();
    }

    private static CityActivity open() {
        // Granting before the build means the permission is already held when setup runs the
        // activity's lifecycle.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        return Robolectric.buildActivity(CityActivity.class, new Intent()).setup().get();
    }

    @Test
    public void firstChoiceOfAHotCityOpensTheMainPageWithIt() throws Exception {
        // Marks this as the first choice, which makes a chosen city open MainActivity instead of
        // returning a result.
        PreferenceHelper.getInstance().putBoolean("preference_first_choose_city", true);
        CityActivity activity = open();
        // The grid fills only after the city list is served, so the wait needs both the view and
        // at least one item.
        idleUntil(() -> activity.findViewById(R.id.choose_hot_city_grid) != null
                && ((GridView) activity.findViewById(R.id.choose_hot_city_grid)).getAdapter().getCount() > 0);
        // 热门城市 stands above the grid it names
        assertTrue(activity.findViewById(R.id.choose_hot_city_title).getBottom() <= activity.findViewById(R.id.choose_hot_city_grid).getTop());
        ((GridView) activity.findViewById(R.id.choose_hot_city_grid)).performItemClick(null, 1, 1);

        // Position 1 of the hot grid is expected to be 上海 with id 2. Choosing it starts
        // MainActivity with that city, clears the first-choice flag and stores the city as
        // current.
        Intent main = nextStarted();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("上海", ((CitiesModel.City) main.getSerializableExtra("extra_city")).getDesc());
        assertFalse(PreferenceHelper.getInstance().getBoolean("preference_first_choose_city", true));
        assertEquals(2, PreferenceHelper.getInstance().getObject("current_selected_city", CitiesModel.City.class).getId());
    }

    @Test
    public void theLocatedCityIsOfferedAndReturnedWhenChosen() throws Exception {
        // Sets the user up as returning, so choosing a city ends the screen with a result.
        StartTestSupport.returningUserInBeijing();
        CityActivity activity = open();
        idleUntil(() -> activity.findViewById(R.id.choose_location_city) != null
                && "北京".contentEquals(((Button) activity.findViewById(R.id.choose_location_city)).getText()));
        activity.findViewById(R.id.choose_location_city).performClick();

        // RESULT_OK with city id 1 is what the caller receives for 北京.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(1, ((CitiesModel.City) shadowOf(activity).getResultIntent().getSerializableExtra("extra_city")).getId());
    }

    /** A returning user (the home page's city name opens the chooser) goes back with the title's back icon. */
    @Test
    public void aReturningUserGoesBackWithTheTitlesBackIcon() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CityActivity activity = open();
        // With a returning user, back just finishes the screen, and no city is chosen.
        StartTestSupport.tapOn(activity.findViewById(R.id.standard_img_back));
        assertTrue(activity.isFinishing());
    }
}
