package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.NaviBuildData;
import com.sohu.focus.live.building.view.BuildLivesFragment;
import com.sohu.focus.live.building.view.BuildPoiSearchMapActivity;
import com.sohu.focus.live.building.view.FocusBuildNewsFragment;
import com.sohu.focus.live.building.view.HouseTypeListFragment;
import com.sohu.focus.live.building.view.FocusBuildAgentFragment;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.building.view.FocusBuildingInfoFragment;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 15 on the screen: a building's detail opened the way the app opens it
 * (FocusBuildDetailActivity.naviToBuildDetail, which the base activity and the lists call), loaded
 * from the stand-in server; its information's "more" stacks the information page (job 16), its agents' "more"
 * the agent list (job 24), its address opens the surroundings map (job 26).
 */
@RunWith(RobolectricTestRunner.class)
public class BuildingDetailScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static FocusBuildDetailActivity open(String pid) throws Exception {
        StartTestSupport.returningUserInBeijing();
        NaviBuildData data = new NaviBuildData();
        data.pid = pid;
        FocusBuildDetailActivity.Companion.naviToBuildDetail(RuntimeEnvironment.getApplication(), data);
        Intent started = nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(FocusBuildDetailActivity.class, started).setup().get();
    }

    @Test
    public void theDetailShowsTheBuildingAndItsBottomBar() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        idleUntil(() -> activity.findViewById(R.id.tvHeaderTitle) != null
                && "Maple Heights".contentEquals(((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText()));

        assertEquals("Maple Heights", ((TextView) activity.findViewById(R.id.tvHeaderTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlBottom).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivLoading).getVisibility());
    }

    @Test
    public void moreInformationStacksTheInformationPageAndBackReturns() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        idleUntil(() -> activity.findViewById(R.id.ivLoading) != null
                && activity.findViewById(R.id.ivLoading).getVisibility() == View.GONE);
        activity.findViewById(R.id.tvMore).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(FocusBuildingInfoFragment.Companion.getTag()) != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(FocusBuildingInfoFragment.Companion.getTag()));
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
        activity.onBackPressed();
        idleUntil(() -> activity.getSupportFragmentManager().getBackStackEntryCount() == 1);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void anUnknownBuildingOffersARetry() throws Exception {
        FocusBuildDetailActivity activity = open("999999");
        idleUntil(() -> activity.findViewById(R.id.llNoNetwork) != null
                && activity.findViewById(R.id.llNoNetwork).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.llNoNetwork).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivLoading).getVisibility());
    }

    @Test
    public void theAddressOpensTheSurroundingsMapAtTheBuilding() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        idleUntil(() -> activity.findViewById(R.id.ivLoading) != null
                && activity.findViewById(R.id.ivLoading).getVisibility() == View.GONE);
        activity.findViewById(R.id.llAddress).performClick();

        Intent map = nextStarted();
        assertEquals(BuildPoiSearchMapActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("Maple Heights", map.getStringExtra("buildingName"));
        assertNotNull(Robolectric.buildActivity(BuildPoiSearchMapActivity.class, map).setup().get());
    }

    @Test
    public void moreAgentsStacksTheAgentList() throws Exception {
        FocusBuildDetailActivity activity = open("2003");
        idleUntil(() -> activity.findViewById(R.id.clAgents) != null
                && activity.findViewById(R.id.clAgents).getVisibility() == View.VISIBLE);
        activity.findViewById(R.id.tvAgentMore).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(FocusBuildAgentFragment.Companion.getTag()) != null);

        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(FocusBuildAgentFragment.Companion.getTag()));
        assertEquals(2, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    /** Waits for a section of the detail, taps its "more" and waits for the page it stacks. */
    private static void more(FocusBuildDetailActivity activity, int section, int more, String tag) throws Exception {
        idleUntil(() -> activity.findViewById(section) != null && activity.findViewById(section).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(section).getVisibility());
        activity.findViewById(more).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null
                && activity.getSupportFragmentManager().findFragmentByTag(tag).getView() != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(tag).getView());
    }

    @Test
    public void moreHouseTypesStacksTheHouseTypeList() throws Exception {
        more(open("2001"), R.id.clLayouts, R.id.tvLayoutMore, HouseTypeListFragment.TAG);
    }

    @Test
    public void moreNewsStacksTheNewsList() throws Exception {
        more(open("2001"), R.id.clNews, R.id.tvNewsMore, FocusBuildNewsFragment.TAG);
    }

    @Test
    public void moreLivesStacksTheLiveList() throws Exception {
        more(open("2001"), R.id.clLives, R.id.tvLivesMore, BuildLivesFragment.TAG);
    }
}
