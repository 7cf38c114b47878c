package com.sohu.focus.live.main;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.CityHolder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.FocusHomePageFragment;
import com.sohu.focus.live.im.view.ConversationFragment;
import com.sohu.focus.live.kernel.router.service.LoginService;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.lbs.view.CityActivity;
import com.sohu.focus.live.live.home.view.LiveFeedHostFragment;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.view.MeFragment;
import com.sohu.focus.live.router.service.LoginServiceImpl;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.widget.FixedFragmentTabHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The app's start: the main page of a returning user with its four tabs, a route by
 * path, and a provider from the route tables.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Returns the first visible fragment in the container that has a view, or null while none has
     * attached yet.
     */
    private static Fragment shownIn(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fragment_container && !fragment.isHidden() && fragment.getView() != null) {
                return fragment;
            }
        }
        // null makes tab.isInstance(...) false, so idleUntil keeps running the looper instead of
        // failing early.
        return null;
    }

    /** On one main page, each tab tapped in turn (live, me, home, live, messages) shows its own fragment. */
    @Test
    public void laterRunOpensTheMainPageWhoseFourTabsEachOpen() throws Exception {
        Calls.loginAs("1001");
        StartTestSupport.returningUserInBeijing();
        // All of these are set before buildActivity so that setup sees a logged-in returning user
        // in Beijing who has read the privacy terms.
        CityHolder.hasReadPrivacy.setValue(true);
        // The list index is the tab index that the loop asserts: 0 home, 1 live feed, 2 messages,
        // 3 me.
        List<Class<?>> tabs = List.of(FocusHomePageFragment.class, LiveFeedHostFragment.class, ConversationFragment.class, MeFragment.class);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        FixedFragmentTabHost host = main.findViewById(R.id.tabs);
        assertEquals(4, host.getTabWidget().getTabCount());
        // Tab 1 is tapped again after tabs 3 and 0, so showing an already created fragment is
        // checked as well as creating one.
        for (int i : new int[]{1, 3, 0, 1, 2}) {
            StartTestSupport.tapOn(host.getTabWidget().getChildTabViewAt(i));
            Class<?> tab = tabs.get(i);
            idleUntil(() -> tab.isInstance(shownIn(main)));
            assertEquals(i, host.getCurrentTab());
            // If the wait timed out with nothing shown, shownIn returns null and getClass throws
            // here.
            assertEquals(tab, shownIn(main).getClass());
        }
    }

    /** A route by its path (/main/city) opens its activity. */
    @Test
    public void aRouteByPathOpensItsActivity() throws Exception {
        CityActivity.naviToChooseCity(RuntimeEnvironment.getApplication());
        // nextStarted returns the intent the router recorded, waiting if the start is posted; no
        // activity is built.
        assertEquals(CityActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    /** The login provider of the route tables is found by its interface and by its path, and tells the session. */
    @Test
    public void theLoginProviderOfTheTablesIsFound() throws Exception {
        LoginService service = ARouter.getInstance().navigation(LoginService.class);
        assertTrue(service instanceof LoginServiceImpl);
        // assertSame requires the path lookup to return the very instance found by interface.
        assertSame(service, ARouter.getInstance().build("/live_service/login").navigation());
        Calls.loginAs("1001");
        assertTrue(service.isLogin());
        // Once the cookies are cleared, isLogin must turn false, so the provider reads the session
        // rather than a value kept from the earlier check.
        AccountManager2.getInstance().clearCookies();
        assertFalse(service.isLogin());
    }
}
