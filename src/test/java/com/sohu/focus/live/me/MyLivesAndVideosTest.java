/*
 * Runs MyLiveActivity and MyVideoActivity against the StandInServer, reading each list through its
 * EasyRecyclerView's RecyclerArrayAdapter. Deletions go through a CommonDialog tagged "delete" and
 * its right button. MyVideoActivity keeps that dialog in a tab fragment's child manager, so
 * deleteDialog searches each fragment. The frames helper advances the main looper and the
 * scrolling view in 20 ms steps so tab and pager scrolls can finish before a tap. One test binds a
 * MyLiveHolder directly, with no activity list, to check that a row bound twice shows the second
 * item's label.
 */
package com.sohu.focus.live.me;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.videoedit.view.EditVideoActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.adapter.MyLiveHolder;
import com.sohu.focus.live.me.model.MyLiveModel;
import com.sohu.focus.live.me.model.VideoUploadModel;
import com.sohu.focus.live.me.view.MyLiveActivity;
import com.sohu.focus.live.me.view.MyVideoActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 51 from the "me" tab: an anchor's own lives as MyLiveActivity lists them and deletes one
 * after the confirmation, and the uploaded videos as MyVideoActivity's two tabs list them (in
 * review or refused; published).
 */
@RunWith(RobolectricTestRunner.class)
public class MyLivesAndVideosTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * The cast is unchecked, so the element type is only as right as the caller's type argument; a
     * wrong one surfaces as a ClassCastException where an item is used.
     */
    @SuppressWarnings("unchecked")
    private static <T> RecyclerArrayAdapter<T> adapterOf(EasyRecyclerView list) {
        return (RecyclerArrayAdapter<T>) list.getAdapter();
    }

    @Test
    public void myLivesListTheAnchorsOwnRoomsAndOneIsDeletedAfterConfirming() throws Exception {
        Calls.loginAs("3001");
        MyLiveActivity activity = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        EasyRecyclerView list = activity.findViewById(R.id.recyclerView);
        // The adapter is set after the activity starts, so it is checked for null before its
        // count.
        idleUntil(() -> list.getAdapter() != null && adapterOf(list).getCount() == 1);
        assertEquals("Harbour View open day", MyLivesAndVideosTest.<MyLiveModel.MyLiveData>adapterOf(list).getItem(0).getTitle());

        // Calls the activity's delete handler directly for room 5104, which is expected to show
        // the confirmation tagged "delete".
        activity.onItemDelete("5104");
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("delete") != null);
        ((CommonDialog) activity.getSupportFragmentManager().findFragmentByTag("delete")).getRightBtn().performClick();
        idleUntil(() -> adapterOf(list).getCount() == 0);
        assertEquals(0, adapterOf(list).getCount());
        // The room must also be gone from the server's store, not only from the list.
        assertNull(StandInServer.forTests().getStore().find("rooms", "id", "5104"));
        StartTestSupport.tapOn(activity.findViewById(R.id.standard_img_back)); // the title's back arrow leaves
        assertTrue(activity.isFinishing());
    }

    /** A replay's row reads 编辑, which opens its editing, and a tap on its title plays it. */
    @Test
    public void aReplayRowsEditButtonOpensItsEditingAndItsTitlePlaysIt() throws Exception {
        Calls.loginAs("3002");
        MyLiveActivity activity = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        EasyRecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView rows = list.getRecyclerView();
        // Waiting for attached children as well as adapter items ensures getChildAt(0) below has a
        // row to return.
        idleUntil(() -> list.getAdapter() != null && adapterOf(list).getCount() > 1 && rows.getChildCount() > 0);
        // getChildAt(0) is the first attached child, not adapter position 0; after this 400 px
        // scroll the test expects it to be a replay row.
        rows.scrollBy(0, 400);
        TextView edit = rows.getChildAt(0).findViewById(R.id.my_live_modifiy);
        assertEquals("编辑", edit.getText().toString());
        StartTestSupport.tapOn(edit);
        Intent editing = StartTestSupport.nextStarted();
        assertEquals(EditVideoActivity.class.getName(), editing.getComponent().getClassName());
        // The editing screen receives the replay's room id, 5101, under VIDEO_ID.
        assertEquals("5101", editing.getStringExtra(EditVideoActivity.VIDEO_ID));
        StartTestSupport.tapOn(rows.getChildAt(0).findViewById(R.id.my_live_title));
        assertEquals(LivePlayerActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** A row bound to a replay and then to an expired live shows the expired label, not the replay's. */
    @Test
    public void aRowReboundToAnExpiredLiveShowsItsOwnLabel() throws Exception {
        // A bare FrameLayout in a plain Activity gives the holder a parent; its second argument is
        // null.
        MyLiveHolder row = new MyLiveHolder(new FrameLayout(Robolectric.buildActivity(Activity.class).setup().get()), null);
        MyLiveModel.MyLiveData replay = new MyLiveModel.MyLiveData();
        // Status 4 is bound first as the replay; rebinding the same holder with status 6 must
        // replace that label with 已过期.
        replay.setStatus(4);
        row.setData(replay);
        MyLiveModel.MyLiveData expired = new MyLiveModel.MyLiveData();
        expired.setStatus(6);
        row.setData(expired);
        assertEquals("已过期", ((TextView) row.itemView.findViewById(R.id.my_live_status)).getText().toString());
    }

    /** A second of frames: what the screen's drawing does to a view's running scroll. */
    private static void frames(View scrolling) {
        // 50 frames of 20 ms advance the main looper by one second; computeScroll after each frame
        // moves the view's scroll forward, as a drawing pass would.
        for (int frame = 0; frame < 50; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            scrolling.computeScroll();
        }
    }

    /**
     * Returns null until some fragment has shown the dialog, which is what the waits below poll
     * for.
     */
    private static CommonDialog deleteDialog(MyVideoActivity activity) {
        for (Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab.getChildFragmentManager().findFragmentByTag("delete") != null) {
                return (CommonDialog) tab.getChildFragmentManager().findFragmentByTag("delete");
            }
        }
        return null;
    }

    @Test
    public void videosInReviewOrRefusedAndPublishedFillTheTwoTabs() throws Exception {
        Calls.loginAs("3001");
        MyVideoActivity activity = Robolectric.buildActivity(MyVideoActivity.class).setup().get();
        // All three conditions are needed: both lists exist, the published one holds 1 video and
        // the uploading one holds 2.
        idleUntil(() -> activity.findViewById(R.id.video_upload_done_list) != null
                && adapterOf(activity.findViewById(R.id.video_upload_done_list)).getCount() == 1
                && adapterOf(activity.findViewById(R.id.video_uploading_list)).getCount() == 2);
        RecyclerArrayAdapter<VideoUploadModel.DataBean.LiveroomsBean> uploading = adapterOf(activity.findViewById(R.id.video_uploading_list));
        // Status 7 with a deny reason is the refused video; status 22 is the one still in review.
        assertEquals(7, uploading.getItem(0).getStatus());
        assertEquals("画面不清晰", uploading.getItem(0).getDenyReason());
        assertEquals(22, uploading.getItem(1).getStatus());
        // the refused video is deleted after the confirmation
        StartTestSupport.tapOn(((EasyRecyclerView) activity.findViewById(R.id.video_uploading_list)).getRecyclerView().getChildAt(0).findViewById(R.id.video_delete));
        CommonDialog[] confirm = new CommonDialog[1];
        // A positive width means the dialog's right button is laid out, so tapOn can hit it.
        idleUntil(() -> (confirm[0] = deleteDialog(activity)) != null && confirm[0].getRightBtn().getWidth() > 0);
        StartTestSupport.tapOn(confirm[0].getRightBtn());
        // Once the count drops to 1, the remaining item's status 22 proves the refused video at
        // row 0 was the one deleted.
        idleUntil(() -> uploading.getCount() == 1);
        assertEquals(22, uploading.getItem(0).getStatus());
        RecyclerArrayAdapter<VideoUploadModel.DataBean.LiveroomsBean> done = adapterOf(activity.findViewById(R.id.video_upload_done_list));
        // The published list's first video names its first building's project.
        assertEquals("Riverside Garden", done.getItem(0).getBuildings().get(0).getProjName());
        // the tip over the published videos closes on its close icon
        StartTestSupport.tapOn(activity.findViewById(R.id.video_tip_close));
        // The close icon hides the tip entirely (GONE), not just invisibly.
        assertEquals(View.GONE, activity.findViewById(R.id.video_tip).getVisibility());
        // a published video's title opens its room
        frames(activity.findViewById(R.id.tabs)); // the strip ends its scroll to the focused tab
        // The strip's scroll must settle first, or the tap could miss the moving 上传完成 tab.
        StartTestSupport.tapOn(Calls.find(activity.findViewById(R.id.tabs), "上传完成"));
        frames(activity.findViewById(R.id.video_pager)); // the pager slides to the tab
        // The pager must finish sliding before the published list's title can take the tap.
        StartTestSupport.tapOn(Calls.find(activity.findViewById(R.id.video_upload_done_list), "Park Avenue in a minute"));
        Intent video = StartTestSupport.nextStarted();
        assertEquals(LivePlayerActivity.class.getName(), video.getComponent().getClassName());
        LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class, video).setup().get();
        // Reaching PLAYING shows the player found the published video's room on the server.
        idleUntil(() -> player.getPlayerParams().playerVideoState == PlayerVideoState.PLAYING); // the room is found
        assertEquals(PlayerVideoState.PLAYING, player.getPlayerParams().playerVideoState);
        // Back on MyVideoActivity, the title's arrow must finish it.
        StartTestSupport.tapOn(activity.findViewById(R.id.standard_img_back)); // the title's back arrow leaves
        assertTrue(activity.isFinishing());
    }
}
