package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.videoedit.api.MiniVideoListRequest;
import com.sohu.focus.live.live.videoedit.model.MyMiniVideoModel;
import com.sohu.focus.live.live.videoedit.model.MyPublishedVideoModel;
import com.sohu.focus.live.live.videoedit.model.VideoStatusModel;
import com.sohu.focus.live.live.videoedit.model.VideoTagModel;
import com.sohu.focus.live.live.videoedit.request.MyPublishedVideoRequest;
import com.sohu.focus.live.live.videoedit.request.TagListRequest;
import com.sohu.focus.live.live.videoedit.request.VideoModifyRequest;
import com.sohu.focus.live.live.videoedit.request.VideoStatusRequest;
import com.sohu.focus.live.live.videoedit.request.VideoSubmitRequest;
import com.sohu.focus.live.live.videoedit.view.EditVideoActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.view.MyLiveActivity;
import com.sohu.focus.live.search.view.ChooseBuildDialog;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.stub.Store;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.widget.LabelDialog;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Job 51, an anchor's replays: his finished rooms to choose from (MyPublishedVideosActivity), his
 * lives' replay opened to modify (MyLiveActivity), the replay cut to a range (EditVideoActivity in modify mode, then its processing status), a replay
 * submitted as a selected video under a kind (EditVideoActivity in submit mode) that then waits for
 * review among his videos, and the room's mute switch the pusher toolbox sends through the same
 * modify request.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplayVideoTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Clears the cookies after every test so the next test begins with no user until it calls
     * login.
     */
    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    /**
     * Saves the two login cookies whose values carry the user id, so login("3002") stores
     * ppinf-3002 and pprdig-3002.
     */
    private static void login(String userId) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-" + userId);
        cookies.put("pprdig", "pprdig-" + userId);
        AccountManager2.getInstance().saveCookies(cookies, false);
    }

    /**
     * Builds a modify request for room 5101, with liveroomId always the first part and then one
     * form part per name/value pair. For example, modify("muteStatus", "1") yields two parts. An
     * odd number of arguments throws at nameValues[i + 1].
     */
    private static VideoModifyRequest modify(String... nameValues) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        parts.add(MultipartBody.Part.createFormData("liveroomId", "5101"));
        for (int i = 0; i < nameValues.length; i += 2) {
            parts.add(MultipartBody.Part.createFormData(nameValues[i], nameValues[i + 1]));
        }
        return new VideoModifyRequest(parts);
    }

    /**
     * Reads the processing status of room 5101's replay; the cut test expects 0 before an accepted
     * cut and 1 after it.
     */
    private static int videoStatus() throws Exception {
        return LiveTestSupport.<VideoStatusModel>send(new VideoStatusRequest("5101")).model.getData().getStatus();
    }

    @Test
    public void anchorSeesHisFinishedRoomsToChooseFrom() throws Exception {
        login("3002");
        // Asks for page 1 with 20 rooms per page, which is enough to hold the single finished room
        // the assertions expect.
        MyPublishedVideoModel.DataBean data = LiveTestSupport.<MyPublishedVideoModel>send(new MyPublishedVideoRequest(1, 20)).model.getData();
        assertEquals(1, data.getTotalCount());
        MyPublishedVideoModel.DataBean.LiveroomPublishBean room = data.getLiverooms().get(0);
        assertEquals("5101", room.getId());
        // The duration of 1800 is in seconds, as the submit-screen test's handle arithmetic relies
        // on.
        assertEquals(1800, room.getDuration());
        assertEquals("Riverside Garden", room.getBuildings().get(0).getProjName());
    }

    /** The me tab's lives (MyLiveActivity) offer the anchor's replay to modify, in EditVideoActivity. */
    @Test
    public void myLivesOpenTheAnchorsReplayToModify() throws Exception {
        login("3002");
        MyLiveActivity lives = Robolectric.buildActivity(MyLiveActivity.class).setup().get();
        RecyclerView list = ((EasyRecyclerView) lives.findViewById(R.id.recyclerView)).getRecyclerView();
        // Waits until the list holds more than one item, which means the server's lives have been
        // loaded into the adapter.
        idleUntil(() -> list.getAdapter().getItemCount() > 1);
        // the tip over the lives closes on its close icon
        StartTestSupport.tapOn(lives.findViewById(R.id.my_live_tip_close));
        assertEquals(View.GONE, lives.findViewById(R.id.my_live_tip).getVisibility());
        // Taps the modify button of the first row; nextStarted then yields the intent it started,
        // which names the replay by VIDEO_ID.
        LiveTestSupport.row(list, 0).findViewById(R.id.my_live_modifiy).performClick();
        Intent edit = nextStarted();
        assertEquals(EditVideoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("5101", edit.getStringExtra(EditVideoActivity.VIDEO_ID));

        // the replay's tag word opens the tags to choose from (once they have come); its building and play icon take taps too
        EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class, edit).setup().get();
        FragmentManager dialogs = screen.getSupportFragmentManager();
        // The tap is repeated inside the wait because the tag word only opens its dialog once the
        // tags have arrived, so a single early tap could show nothing.
        idleUntil(() -> {
            StartTestSupport.tapOn(screen.findViewById(R.id.edit_video_tag_left));
            return dialogs.findFragmentByTag("EditVideoActivity") instanceof LabelDialog;
        });
        assertTrue(dialogs.findFragmentByTag("EditVideoActivity") instanceof LabelDialog);
        ((LabelDialog) dialogs.findFragmentByTag("EditVideoActivity")).dismiss();
        StartTestSupport.tapOn(screen.findViewById(R.id.edit_video_play));
        // After a tap the play icon is hidden, which shows the tap reached the player.
        assertEquals(View.GONE, screen.findViewById(R.id.edit_video_play).getVisibility());
        StartTestSupport.tapOn(screen.findViewById(R.id.edit_video_build_name));
        // The building dialog is searched for among all fragments rather than by a tag.
        assertTrue(dialogs.getFragments().stream().anyMatch(f -> f instanceof ChooseBuildDialog));
    }

    @Test
    public void aCutNeedsARangeInsideTheReplay() throws Exception {
        login("3002");
        // An end offset of 4000 lies beyond the 1800 s replay, so the server answers 400 and the
        // status stays 0. The range 60 to 600 below fits inside the replay and is accepted, after
        // which the status becomes 1.
        LiveTestSupport.Answer<HttpResult> beyond = LiveTestSupport.send(modify("startTimeOffset", "60", "endTimeOffset", "4000"));
        assertFalse(beyond.success);
        assertEquals(400, beyond.model.getCode());
        assertEquals(0, videoStatus());

        assertTrue(LiveTestSupport.<HttpResult>send(modify("startTimeOffset", "60", "endTimeOffset", "600")).success);
        assertEquals(1, videoStatus());
    }

    @Test
    public void anchorSubmitsAReplayOnceAsASelectedVideo() throws Exception {
        login("3002");
        // Takes the second tag the server lists (index 1) as the video's kind.
        VideoTagModel.DataBean kind = LiveTestSupport.<VideoTagModel>send(new TagListRequest()).model.getData().get(1);
        EditVideoActivity.EditParams params = new EditVideoActivity.EditParams();
        params.roomId = "5101";
        params.title = "Lakeside Villas in ten minutes";
        params.imageUrl = "http://127.0.0.1/cover/5101.jpg";
        params.cityId = "1";
        params.startTimeOffset = 0;
        params.endTimeOffset = 600;
        // The ids are copied into ArrayLists because List.of gives an immutable list.
        params.buildingIds = new ArrayList<>(List.of("2001"));
        params.tagIds = new ArrayList<>(List.of(kind.getId()));
        assertTrue(LiveTestSupport.<BaseModel>send(new VideoSubmitRequest(params)).success);

        MyMiniVideoModel.DataBean.MiniVideosBean video = LiveTestSupport.<MyMiniVideoModel>send(new MiniVideoListRequest(1, 20))
                .model.getData().getMiniVideos().get(0);
        assertEquals("Lakeside Villas in ten minutes", video.getTitle());
        // Status 0 is the state of a submitted video that is still waiting for review.
        assertEquals(0, video.getStatus());
        assertEquals("5101", video.getLiveroomId());

        // Submitting the same replay a second time is refused with 409, so each replay can be
        // submitted only once.
        assertEquals(409, LiveTestSupport.<BaseModel>send(new VideoSubmitRequest(params)).model.getCode());
    }

    /** The submit screen sends the range the anchor trimmed and the title he typed. */
    @Test
    public void theSubmitScreenSendsTheTrimmedRangeAndTheTypedTitle() throws Exception {
        login("3002");
        Store store = StandInServer.forTests().getStore();
        ArrayNode videos = store.table("miniVideos");
        ArrayNode saved = videos.deepCopy();
        // Emptying the table makes the later wait for a 5101 video meaningful, since a record left
        // by the submit test would match at once.
        videos.removeAll();
        try {
            Intent submit = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                    .putExtra(EditVideoActivity.EDIT_VIDEO_MODE, EditVideoActivity.VIDEO_MODE_JINGXUAN)
                    .putExtra(EditVideoActivity.VIDEO_ID, "5101");
            EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class, submit).setup().get();
            EditText title = screen.findViewById(R.id.edit_video_name);
            // Waits until the screen has filled in the replay's loaded title before typing over
            // it.
            idleUntil(() -> title.length() > 0);
            FragmentManager dialogs = screen.getSupportFragmentManager();
            idleUntil(() -> {
                StartTestSupport.tapOn(screen.findViewById(R.id.edit_video_tag_left));
                return dialogs.findFragmentByTag("EditVideoActivity") instanceof LabelDialog;
            });
            RecyclerView kinds = dialogs.findFragmentByTag("EditVideoActivity").getView().findViewById(R.id.label_dialog_list);
            // Waits until the row at position 1 is laid out, the same kind index the request test
            // uses.
            idleUntil(() -> kinds.findViewHolderForAdapterPosition(1) != null);
            kinds.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.label_name).performClick();
            title.setText("Lakeside Villas, the terrace");
            // the handles dragged to a quarter and a half of the 1800 s replay
            screen.afterLeftProgress(0.25);
            screen.afterRightProgress(0.5);
            StartTestSupport.tapOn(screen.findViewById(R.id.edit_video_done));

            // Polls the store until the submitted record appears, because the submit finishes
            // asynchronously.
            idleUntil(() -> store.find("miniVideos", "liveroomId", "5101") != null);
            ObjectNode video = store.find("miniVideos", "liveroomId", "5101");
            assertNotNull(video);
            assertEquals("Lakeside Villas, the terrace", video.path("title").asText());
            assertEquals(450, video.path("duration").asLong());
        } finally {
            // Restores the saved rows even when an assertion fails, so later tests see the
            // original table.
            videos.removeAll();
            videos.addAll(saved);
        }
    }

    /** The cut bar is laid out tall enough for the two times it draws below its handles. */
    @Test
    public void theCutBarLeavesRoomForItsTimes() throws Exception {
        login("3002");
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), EditVideoActivity.class)
                .putExtra(EditVideoActivity.VIDEO_ID, "5101");
        EditVideoActivity screen = Robolectric.buildActivity(EditVideoActivity.class, edit).setup().get();
        EditText title = screen.findViewById(R.id.edit_video_name);
        idleUntil(() -> title.length() > 0);
        // Uses the handle drawable's intrinsic height as the size of one handle.
        int thumb = screen.getResources().getDrawable(R.drawable.double_seekbar_block).getIntrinsicHeight();
        // the times' baseline is half a handle and 20 px down to the handles' centre, then a handle lower
        assertTrue(screen.findViewById(R.id.edit_video_seek).getHeight() >= thumb / 2 + 20 + thumb);
    }

    @Test
    public void onlyTheAnchorMutesHisRoom() throws Exception {
        login("3001");
        // User 3001 is not the room's anchor, so muting is refused with 403. The same request from
        // user 3002 then succeeds.
        assertEquals(403, LiveTestSupport.<HttpResult>send(modify("muteStatus", "1")).model.getCode());
        login("3002");
        assertTrue(LiveTestSupport.<HttpResult>send(modify("muteStatus", "1")).success);
    }
}
