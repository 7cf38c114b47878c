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
 * from the stand-in server; its information's "more" stacks the information page (job 16).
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
}
