/*
 * Hosts BuildVideoFragment on its own inside a bare FocusBaseFragmentActivity, with only a
 * buildingId argument. It waits for the fragment's list to fill from the server
 * StandInServer.forTests starts, then checks the first row's title and label. It then taps the
 * row's play button, checks that a VodVideoPlayer has been placed into that row's container, and
 * reads the player's status through the fragment's vodPlayerHelper field.
 */
package com.sohu.focus.live.building;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.building.view.BuildVideoFragment;
import com.sohu.focus.live.building.view.VodVideoPlayer;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 22, a building's videos: the detail's video tab, made with the arguments its tab builds,
 * lists the building's videos from the stand-in server and plays one in its row.
 */
@RunWith(RobolectricTestRunner.class)
public class BuildVideoTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void theVideoTabListsTheBuildingsVideosAndPlaysOneInItsRow() throws Exception {
        FocusBaseFragmentActivity activity = Robolectric.buildActivity(FocusBaseFragmentActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("buildingId", "2001");
        BuildVideoFragment fragment = new BuildVideoFragment();
        fragment.setArguments(args);
        // commitNow adds the fragment synchronously into android.R.id.content, so getView() is
        // already non-null on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        // EasyRecyclerView wraps a RecyclerView, and the rows are children of that inner list, so
        // that is the one searched.
        RecyclerView list = ((com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView)
                fragment.getView().findViewById(R.id.build_video_list)).getRecyclerView();
        // The wait is on the title view as well as on a child existing, so the asserts below read
        // a laid-out video row and not an empty list.
        idleUntil(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.video_title) != null);
        ViewGroup row = (ViewGroup) list.getChildAt(0);
        assertEquals("Walk through the show flat", ((TextView) row.findViewById(R.id.video_title)).getText().toString());
        assertEquals("Show flat", ((TextView) row.findViewById(R.id.video_label)).getText().toString());

        row.findViewById(R.id.video_btn).performClick();
        ViewGroup container = row.findViewById(R.id.video_view_container);
        assertTrue(container.getChildAt(0) instanceof VodVideoPlayer);
        // The status is compared with the value 4 that the player reports after the tap, read
        // through the fragment's own player helper.
        assertEquals(4, fragment.vodPlayerHelper.videoPlayer.getVideoStatus());
    }
}
