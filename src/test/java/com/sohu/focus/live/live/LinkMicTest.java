package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.model.JoinAnchorActionBean;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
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
 * the anchor's stop takes the player back to the room's stream after 3 s.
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

    @Test
    public void viewerAcceptsTheInvitePushesHisCameraAndIsTakenBackWhenTheAnchorStops() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1002", "5001");
        PlayerPresenter.PlayerParams params = activity.getPlayerParams();

        anchorSends(1);
        CommonDialog[] invite = new CommonDialog[1];
        StartTestSupport.idleUntil(() -> (invite[0] = inviteOf(activity)) != null && invite[0].isResumed());
        assertNotNull(invite[0]);
        invite[0].getRightBtn().performClick();
        StartTestSupport.idleUntil(() -> params.playType == 5);
        assertEquals("rtmp://127.0.0.1/acc/5001", params.liveRtmpUrl);
        View pusher = activity.findViewById(R.id.txMiniLivePusherView);
        assertTrue(pusher.isShown() && pusher.getHeight() > 0);
        StartTestSupport.idleUntil(() -> TIMManager.getInstance().getConversation(TIMConversationType.Group, GROUP)
                .getLastMsg().getElement(0) instanceof TIMTextElem
                && ((TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.Group, GROUP)
                .getLastMsg().getElement(0)).getText().contains("\\\"type\\\":3"));
        String told = ((TIMTextElem) TIMManager.getInstance().getConversation(TIMConversationType.Group, GROUP)
                .getLastMsg().getElement(0)).getText();
        MessageInfo pushing = new Gson().fromJson(told, MessageInfo.class);
        assertEquals(1000, pushing.getUserAction());
        JoinAnchorActionBean step = new Gson().fromJson(pushing.getMsgContent(), JoinAnchorActionBean.class);
        assertEquals(3, step.getType());
        assertEquals("1002", step.getGuestId());

        anchorSends(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, pusher.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StartTestSupport.idleUntil(() -> params.playType == 0);
        assertEquals("rtmp://127.0.0.1/live/5001", params.liveRtmpUrl);
    }
}
