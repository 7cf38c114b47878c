package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.ErrorDialogFragment;
import com.sohu.focus.live.im.ImTests;
import com.sohu.focus.live.live.account.view.AccountInfoDialog;
import com.sohu.focus.live.live.chat.logic.ImLogicManager;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.chat.request.MuteGroupMemberRequest;
import com.sohu.focus.live.live.publisher.manager.PusherManager;
import com.sohu.focus.live.live.publisher.model.RoomBriefUnit;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.request.CreateRoomRequest;
import com.sohu.focus.live.live.publisher.request.RoomBriefRequest;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.PublishFragment;
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel;
import com.sohu.focus.live.live.videopublish.model.LiveTagListModel;
import com.sohu.focus.live.live.videopublish.request.LiveTagListRequest;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Job 47, the anchor's room: the labels a new room offers, creating a room to start now as
 * PublishSettingActivity does (one open room per anchor; a title is needed), and finishing a
 * living room through PusherManager as the publisher does on quitting, as the anchor (his passport
 * cookies) and as another user; in landscape, the pushing panel's toolbox, room management and stop icon.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomAnchorTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
        // the last tap ClickThrottle let through outlives the test, whose clock the next test starts anew
        ReflectionHelpers.setStaticField(ClickThrottle.class, "lastClick", 0L);
    }

    private static void login(String userId) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-" + userId);
        cookies.put("pprdig", "pprdig-" + userId);
        AccountManager2.getInstance().saveCookies(cookies, false);
    }

    private static int changeStatus(String roomId) throws Exception {
        AtomicInteger status = new AtomicInteger(Integer.MIN_VALUE);
        PusherManager.getInstance().setListener(status::set);
        PusherManager.getInstance().changeLiveStatus(roomId, 1);
        idleUntil(() -> status.get() != Integer.MIN_VALUE);
        PusherManager.getInstance().setListener(null);
        return status.get();
    }

    @Test
    public void aNewRoomOffersTheLabels() throws Exception {
        LiveTestSupport.Answer<LiveTagListModel> answer = LiveTestSupport.send(new LiveTagListRequest());
        assertTrue(answer.success);
        assertEquals("新房", answer.model.getData().get(0).getName());
    }

    private static CreateRoomRequest createNow(String title) {
        CreateRoomRequest request = new CreateRoomRequest();
        if (title != null) {
            request.setTitle(title);
        }
        request.setScheduledTime(System.currentTimeMillis());
        request.setType("1");
        request.setBuildingType("0");
        request.addBuildId("2002");
        request.addTagId("1");
        request.setCityId("2");
        request.setImgUrl("http://127.0.0.1/cover/default1.jpg");
        return request;
    }

    @Test
    public void anchorCreatesOneLivingRoomAtATime() throws Exception {
        login("1002");
        LiveTestSupport.Answer<RoomModel> untitled = LiveTestSupport.send(createNow(null));
        assertEquals("missing parameter title", untitled.msg);

        LiveTestSupport.Answer<RoomModel> created = LiveTestSupport.send(createNow("Lakeview Court at night"));
        assertTrue(created.msg, created.success);
        RoomModel.RoomData room = created.model.getData().getLiveroom();
        assertEquals(1, room.getStatus());
        assertEquals("1002", room.getHost().getId());
        assertEquals("2002", room.getBuildings().get(0).getPid());

        assertEquals(409, LiveTestSupport.<RoomModel>send(createNow("Second room")).model.getCode());
    }

    @Test
    public void anchorFinishesHisLivingRoomIntoAReplay() throws Exception {
        login("3001");
        assertEquals(1, changeStatus("5004"));
        RoomBriefRequest brief = new RoomBriefRequest();
        Map<String, String> params = new HashMap<>();
        params.put("id", "5004");
        brief.setParams(params);
        LiveTestSupport.Answer<RoomBriefUnit> answer = LiveTestSupport.send(brief);
        assertEquals(4, answer.model.getData().getLiveroom().getStatus());
    }

    @Test
    public void onlyTheAnchorFinishesHisRoom() throws Exception {
        login("1001");
        assertEquals(-1, changeStatus("5002"));
    }

    /** An anchor's room in landscape: the toolbox's room management (a viewer muted, as the IM server tells the room) lifts the mute. */
    @Test
    @Config(qualifiers = "land")
    public void aLandscapeAnchorLiftsAMuteInTheRoomManagementAndStopsTheLive() throws Exception {
        PublishFragment panel = LiveTestSupport.start(LiveTestSupport.preview("Harbour View by night", true), "Harbour View by night");
        ObjectNode room = LiveTestSupport.living("Harbour View by night");
        LiveTestSupport.send(new MuteGroupMemberRequest(room.path("id").asText(), "1002", 86400L));
        seesTheViewersMessage(panel, room.path("chatroomId").asText());
        LiveTestSupport.groupMessage("3002", room.path("chatroomId").asText(), "3002", 12, "");
        liftTheMuteInTheRoomManagement(panel, room);
        LiveTestSupport.stop(panel, room);
    }

    /** On the anchor's side: a viewer's message shows in the anchor's chat, within the window. */
    private static void seesTheViewersMessage(PublishFragment panel, String group) throws InterruptedException {
        LiveTestSupport.groupMessage("3002", group, "1002", 0, "Is the balcony south-facing?");
        View chat = panel.getView().findViewById(R.id.drift_chat_listview);
        idleUntil(() -> Calls.find(chat, "用户: Is the balcony south-facing?") != null);
        inWindow(Calls.find(chat, "用户: Is the balcony south-facing?"));
    }

    private static void inWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(new Rect(0, 0, view.getRootView().getWidth(), view.getRootView().getHeight())
                .contains(new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight())));
    }

    /** Once the panel has the muted list (notice 12), the toolbox's room management lists the viewer, his name in the window, and lifts it by 移出. */
    private static void liftTheMuteInTheRoomManagement(PublishFragment panel, ObjectNode room) throws InterruptedException {
        LivePusherViewModel pusher = new ViewModelProvider(panel.requireActivity()).get(LivePusherViewModel.class);
        idleUntil(() -> !pusher.getMuteUserList().isEmpty());
        StartTestSupport.tapOn(Calls.find(LiveTestSupport.toolbox(panel).getView(), "房间管理"));
        idleUntil(() -> panel.getChildFragmentManager().findFragmentByTag("roomManagementDialog") != null
                && Calls.find(panel.getChildFragmentManager().findFragmentByTag("roomManagementDialog").getView(), "移出") != null);
        inWindow(Calls.find(panel.getChildFragmentManager().findFragmentByTag("roomManagementDialog").getView(), "Agent"));
        StartTestSupport.tapOn(Calls.find(panel.getChildFragmentManager().findFragmentByTag("roomManagementDialog").getView(), "移出"));
        idleUntil(() -> room.path("mutes").size() == 0);
        assertEquals(0, room.path("mutes").size());
    }

    /**
     * A viewer who joins (his phone's ImLogicManager, the IM server handing his join on) shows in the anchor's avatar list;
     * his card's 禁言 mutes him; his message shows in the anchor's chat. In portrait the room management lifts it
     * (the card's mute tells the room, which lists him).
     */
    @Test
    public void aViewerWhoJoinsShowsInTheAvatarsHisCardMutesHimAndThePortraitRoomManagementLiftsIt() throws Exception {
        PublishFragment panel = LiveTestSupport.start(LiveTestSupport.preview("Maple Court by night", false), "Maple Court by night");
        ObjectNode room = LiveTestSupport.living("Maple Court by night");
        String group = room.path("chatroomId").asText();
        ImTests.loginAs("1002");
        new ImLogicManager().joinGroup(group);
        ImTests.loginAs("3002");
        TIMMessage join = TIMManager.getInstance().getConversation(TIMConversationType.Group, group).getLastMsg();
        TIMManager.getInstance().deliverMessage("3002", TIMConversationType.Group, group, "1002", join);
        seesTheViewersMessage(panel, group);
        RecyclerView avatars = panel.getView().findViewById(R.id.chat_user_avatar);
        idleUntil(() -> avatars.getChildCount() > 0);
        assertTrue(avatars.getChildAt(0).getWidth() < avatars.getWidth() / 4); // room for the next viewers
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the anchor looks before he taps
        StartTestSupport.tapOn(avatars.getChildAt(0).findViewById(R.id.iv_avatar));
        AccountInfoDialog card = (AccountInfoDialog) panel.requireActivity().getSupportFragmentManager().findFragmentByTag("accountInfoDialog");
        assertTrue(card.getView().getWidth() > panel.getView().getWidth() / 2); // a card to read, not a 48 px strip
        StartTestSupport.tapOn(card.getView().findViewById(R.id.btnMuteSpeak));
        idleUntil(() -> room.path("mutes").size() > 0);
        assertEquals("1002", room.path("mutes").path(0).path("userId").asText());
        card.dismiss();
        StartTestSupport.tapOn(Calls.find(LiveTestSupport.toolbox(panel).getView(), "房间管理"));
        idleUntil(() -> panel.getChildFragmentManager().findFragmentByTag("roomManagementDialog") != null
                && panel.getChildFragmentManager().findFragmentByTag("roomManagementDialog").getView() != null);
        DialogFragment management = (DialogFragment) panel.getChildFragmentManager().findFragmentByTag("roomManagementDialog");
        assertTrue(management.getView().findViewById(R.id.rvMuteUserList).getHeight() > 0); // a window to pull, before the room is told of the mute
        management.dismiss();
        liftTheMuteInTheRoomManagement(panel, room);
        LiveTestSupport.stop(panel, room);
    }

    /** A capture error while the preview still shows ends in the error dialog, not a crash. */
    @Test
    public void aCaptureErrorDuringThePreviewShowsTheErrorDialog() throws Exception {
        LivePublisherActivity publisher = LiveTestSupport.preview("Lakeside Villas at dawn", false);
        Bundle param = new Bundle();
        param.putString("EVT_MSG", "camera lost");
        publisher.onPushEvent(-1309, param);
        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentByTag("loading") != null);
        ErrorDialogFragment error = (ErrorDialogFragment) publisher.getSupportFragmentManager().findFragmentByTag("loading");
        ((AlertDialog) error.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleUntil(publisher::isFinishing);
        assertTrue(publisher.isFinishing());
        // the finished screen is ended, as the system does
        ReflectionHelpers.<ActivityController<?>>getStaticField(LiveTestSupport.class, "publisherScreen").pause().stop().destroy();
    }
}
