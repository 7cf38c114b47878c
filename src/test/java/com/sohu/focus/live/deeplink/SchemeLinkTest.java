/*
 * Opens MainActivity with a VIEW intent on the app's sohufocuslive scheme and checks that it goes
 * on to start LivePlayerActivity with the room id from the liveroomID query parameter. A second
 * case builds one main page with the link, destroys it, and builds another with the same link. It
 * then compares the new home tab's banner picture with the title bar's colour, using the home
 * helper to find the FocusHomePageFragment among the page's fragments.
 */
package com.sohu.focus.live.deeplink;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.FocusHomePageFragment;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * Job 68, the app's own scheme: a sohufocuslive:// link with a live room id opens the main page,
 * which enters the room.
 */
@RunWith(RobolectricTestRunner.class)
public class SchemeLinkTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void schemeLinkWithARoomEntersTheLiveRoom() throws Exception {
        StartTestSupport.returningUserInBeijing();
        // Set to true ahead of building MainActivity, so the flag is already in place while setup
        // runs.
        CityHolder.hasReadPrivacy.setValue(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sohufocuslive://open?liveroomID=5001"));
        // Exactly one activity must resolve the link through the declared intent filters: none
        // would leave the link unhandled, and two would make Android offer a chooser.
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0).size());
        // Built directly with the link intent, so this covers what MainActivity does with its
        // launch intent.
        Robolectric.buildActivity(MainActivity.class, link).setup();

        Intent player = nextStarted();
        assertEquals(LivePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The room id and entry code travel together as a serializable PlayerParams under
        // player_params.
        PlayerPresenter.PlayerParams params = (PlayerPresenter.PlayerParams) player.getSerializableExtra("player_params");
        assertEquals("5001", params.roomId);
        assertEquals(3, params.from);
    }

    /** A second link after backing out of the first: the new main page's banner colours its title, and the closed page's home tab takes no part. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aSecondLinkAfterBackingOutOfTheFirstOpensTheMainPageAgain() throws Exception {
        StartTestSupport.returningUserInBeijing();
        CityHolder.hasReadPrivacy.setValue(true);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("sohufocuslive://open?liveroomID=5001"));
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class, link).setup();
        // The first page must have attached its home fragment before it is torn down, so the
        // destroy happens on a fully built page.
        idleUntil(() -> home(first.get()) != null);
        first.pause().stop().destroy();
        // The fragment is read from the new activity, so a fragment left over from the first page
        // is never the one checked.
        FocusHomePageFragment home = home(Robolectric.buildActivity(MainActivity.class, link).setup().get());
        ViewPager banner = home.binding.rvHome.findViewById(R.id.vpBanner);
        // The banner image loads asynchronously, and the wait ends once the first child ImageView
        // holds a drawable.
        idleUntil(() -> banner.getChildCount() > 0 && ((ImageView) banner.getChildAt(0)).getDrawable() != null);
        // The banner bitmap's top-left pixel must equal the search bar's background colour; NATIVE
        // graphics mode gives real bitmap pixels to compare.
        assertEquals(((BitmapDrawable) ((ImageView) banner.getChildAt(0)).getDrawable()).getBitmap().getPixel(0, 0),
                ((ColorDrawable) home.binding.llSearch.getBackground()).getColor());
    }

    /**
     * Null while the fragment has not been added yet, which lets the idleUntil condition above
     * keep waiting.
     */
    private static FocusHomePageFragment home(MainActivity main) {
        return (FocusHomePageFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FocusHomePageFragment).findFirst().orElse(null);
    }
}
