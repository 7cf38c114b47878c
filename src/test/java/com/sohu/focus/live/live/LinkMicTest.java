package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.model.JoinAnchorActionBean;
import com.sohu.focus.live.live.publisher.view.PublishFragment;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Job 45, linking the mic from the viewer's side: in room 5001 the anchor's invite (a userAction
 * 1000 message of the room's group, as JoinAnchorDialog sends it) asks the viewer; accepting reads
 * the link addresses (GuestAccelerateUrlRequest), switches the player to the low-latency stream
 * and pushes the viewer's camera (the pusher stand-in: no real capture), which tells the room;
 * the anchor's stop takes the player back to the room's stream after 3 s. The anchor's side: his
 * toolbox's 连麦 opens JoinAnchorDialog, which finds a viewer by id, invites him and hangs up.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkMicTest {

    private static final String GROUP = "@TGS#room5001";

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /** A step of the link as the anchor's JoinAnchorDialog puts it in the room's group. */
    private static void anchorSends(int type) {
        LiveTestSupport.groupMessage("1002", GROUP, "3001", 1000, new Gson().toJson(new JoinAnchorActionBean("1002", "", type)));
    }

    /** The invite the control fragment shows (under its own tag, "LivePlayerControlFragment"). */
    private static CommonDialog inviteOf(LivePlayerActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof CommonDialog && "LivePlayerControlFragment".equals(fragment.getTag())) {
                return (CommonDialog) fragment;
            }
        }
        return null;
    }

    /** The link step the room's group got last (a userAction 1000 message), or null. */
    private static JoinAnchorActionBean lastStep(String group) {
        TIMMessage last = TIMManager.getInstance().getConversation(TIMConversationType.Group, group).getLastMsg();
        if (last == null || !(last.getElement(0) instanceof TIMTextElem)) {
            return null;
        }
        MessageInfo told = new Gson().fromJson(((TIMTextElem) last.getElement(0)).getText(), MessageInfo.class);
        return told.getUserAction() == 1000 ? new Gson().fromJson(told.getMsgContent(), JoinAnchorActionBean.class) : null;
    }

    /** The anchor's side, from his toolbox's 连麦: he finds a viewer by his id, invites him, and hangs up by the guest's close icon. */
    @Test
    public void anchorInvitesAViewerByIdAndHangsUp() throws Exception {
        PublishFragment panel = LiveTestSupport.start(LiveTestSupport.preview("Garden Court by night", false), "Garden Court by night");
        String group = LiveTestSupport.living("Garden Court by night").path("chatroomId").asText();
        StartTestSupport.tapOn(Calls.find(LiveTestSupport.toolbox(panel).getView(), "连麦"));
        StartTestSupport.idleUntil(() -> panel.getChildFragmentManager().findFragmentByTag("JoinAnchorDialog") != null
                && panel.getChildFragmentManager().findFragmentByTag("JoinAnchorDialog").getView() != null);
        View link = panel.getChildFragmentManager().findFragmentByTag("JoinAnchorDialog").getView();
        StartTestSupport.tapOn(link.findViewById(R.id.text_search_edit));
        ((EditText) link.findViewById(R.id.text_search_edit)).setText("1002");
        StartTestSupport.tapOn(Calls.find(link, "搜索"));
        StartTestSupport.idleUntil(() -> Calls.find(link, "Agent") != null && Calls.find(link, "Agent").isShown());
        StartTestSupport.tapOn(Calls.find(link, "邀请"));
        assertEquals(1, lastStep(group).getType());
        StartTestSupport.tapOn(link.findViewById(R.id.custom_close));
        StartTestSupport.tapOn(((CommonDialog) panel.requireActivity().getSupportFragmentManager().findFragmentByTag(PublishFragment.TAG)).getRightBtn());
        assertEquals(2, lastStep(group).getType());
    }

    @Test
    public void viewerAcceptsTheInvitePushesHisCameraAndIsTakenBackWhenTheAnchorStops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1002", "5001");
        PlayerPresenter.PlayerParams params = activity.getPlayerParams();

        anchorSends(1);
        CommonDialog[] invite = new CommonDialog[1];
        StartTestSupport.idleUntil(() -> (invite[0] = inviteOf(activity)) != null && invite[0].isResumed());
        assertNotNull(invite[0]);
        StartTestSupport.tapOn(invite[0].getRightBtn());
        StartTestSupport.idleUntil(() -> params.playType == 5);
        assertEquals("rtmp://127.0.0.1/acc/5001", params.liveRtmpUrl);
        View pusher = activity.findViewById(R.id.txMiniLivePusherView);
        assertTrue(pusher.isShown() && pusher.getHeight() > 0);
        StartTestSupport.idleUntil(() -> lastStep(GROUP) != null && lastStep(GROUP).getType() == 3);
        assertEquals(3, lastStep(GROUP).getType());
        assertEquals("1002", lastStep(GROUP).getGuestId());

        anchorSends(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pusher.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StartTestSupport.idleUntil(() -> params.playType == 0);
        assertEquals("rtmp://127.0.0.1/live/5001", params.liveRtmpUrl);
    }

    /** The viewer accepts the invite but denies the camera: the preview goes and the player is back on the room's stream. */
    @Test
    public void viewerWhoDeniesTheCameraIsTakenBackToTheRoomsStream() throws Exception {
        // a room of its own: the rooms other tests leave open take their groups' messages
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1002", "5004");
        PlayerPresenter.PlayerParams params = activity.getPlayerParams();
        LiveTestSupport.groupMessage("1002", "@TGS#room5004", "3001", 1000, new Gson().toJson(new JoinAnchorActionBean("1002", "", 1)));
        CommonDialog[] invite = new CommonDialog[1];
        StartTestSupport.idleUntil(() -> (invite[0] = inviteOf(activity)) != null && invite[0].isResumed());
        StartTestSupport.tapOn(invite[0].getRightBtn());
        StartTestSupport.idleUntil(() -> params.playType == 5);
        Fragment ask = activity.getSupportFragmentManager().findFragmentById(R.id.live_play_control_layer)
                .getChildFragmentManager().findFragmentByTag("permission_helper_100");
        ask.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.txMiniLivePusherView).getVisibility());
        assertEquals(0, params.playType);
        assertEquals("rtmp://127.0.0.1/live/5004", params.liveRtmpUrl);
    }
}
