package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.logic.ImLogicManager;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.PreviewFragment;
import com.sohu.focus.live.live.publisher.view.PublishFragment;
import com.sohu.focus.live.live.publisher.view.SaveParamsFragment;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 47, running the room: from PublishSettingActivity (as /live/publish_setting opens it) the
 * anchor's title and label reach LivePublisherActivity's preview, whose start creates the room on
 * the server, living, and swaps the preview panel for the pushing one; the toolbox's recommendations list the
 * room's building and what its anchor set up, and push each to the room's viewers (an activity with its expiry);
 * the preview's and the panel's icons take taps, and the stop icon ends the live.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePublisherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void startingFromThePreviewCreatesALivingRoomWhoseRecommendationsReachItsViewers() throws Exception {
        LivePublisherActivity publisher = LiveTestSupport.preview("Lakeside Villas at night", false);
        // the preview's camera switch and share platforms take taps, and its close icon asks to give the room up
        View preview = publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getView();
        StartTestSupport.tapOn(preview.findViewById(R.id.preview_camera));
        SaveParamsFragment saved = (SaveParamsFragment) publisher.getSupportFragmentManager().findFragmentByTag("saved_params_fragment");
        assertFalse(saved.isBackCamera());
        StartTestSupport.tapOn(preview.findViewById(R.id.share_weixin));
        assertEquals("分享并开始直播", ((TextView) preview.findViewById(R.id.start_publish)).getText().toString());
        StartTestSupport.tapOn(preview.findViewById(R.id.share_weixin));
        StartTestSupport.tapOn(preview.findViewById(R.id.ivStopPush));
        CommonDialog giveUp = (CommonDialog) publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getChildFragmentManager().findFragmentByTag(PreviewFragment.TAG);
        StartTestSupport.tapOn(giveUp.getLeftBtn());

        PublishFragment panel = LiveTestSupport.start(publisher, "Lakeside Villas at night");
        ObjectNode room = LiveTestSupport.living("Lakeside Villas at night");
        assertEquals("3002", room.path("hostId").asText());
        // the pushing panel's camera, mirror (the back camera asks for the front one) and share icons take taps
        StartTestSupport.tapOn(panel.getView().findViewById(R.id.btnSwitchCamera));
        assertTrue(saved.isBackCamera());
        StartTestSupport.tapOn(panel.getView().findViewById(R.id.btnSwitchMirror));
        assertEquals("请先打开镜像", ShadowToast.getTextOfLatestToast());
        StartTestSupport.tapOn(panel.getView().findViewById(R.id.ivShare));
        assertNotNull(panel.getChildFragmentManager().findFragmentByTag("share"));
        ((DialogFragment) panel.getChildFragmentManager().findFragmentByTag("share")).dismiss();

        // the anchor (in the room's group, as is viewer 1002) pushes the first row of each tab of the toolbox's recommendations
        String group = room.path("chatroomId").asText();
        TIMManager.getInstance().login("1002", "sig-1002", null);
        TIMGroupManager.getInstance().applyJoinGroup(group, "", null);
        TIMManager.getInstance().login("3002", "sig-3002", null);
        Fragment toolbox = LiveTestSupport.toolbox(panel);
        // the room mute's word asks to confirm the mute
        StartTestSupport.tapOn(toolbox.getView().findViewById(R.id.tvPusherToolboxRoomMute));
        assertNotNull(toolbox.getChildFragmentManager().findFragmentByTag("confirmDialog"));
        toolbox.getView().findViewById(R.id.llPusherToolboxRecommendation).performClick();
        idleUntil(() -> panel.getChildFragmentManager().findFragmentByTag("AnchorRecommendationDialog") != null);
        ViewPager pager = panel.getChildFragmentManager().findFragmentByTag("AnchorRecommendationDialog").getView().findViewById(R.id.live_info_view_pager);
        int[] push = {R.id.live_building_push_tv, R.id.live_news_push_tv, R.id.live_interaction_sign_up_tv, R.id.live_news_push_tv};
        for (int tab = 0; tab < 4; tab++) {
            pager.setCurrentItem(tab);
            RecyclerView list = ((EasyRecyclerView) ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).getView()
                    .findViewById(R.id.base_regular_recycler_view)).getRecyclerView();
            int button = push[tab];
            idleUntil(() -> list.getAdapter().getItemCount() > 0 && LiveTestSupport.row(list, 0).findViewById(button) != null);
            LiveTestSupport.row(list, 0).findViewById(button).performClick();
        }
        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentByTag("confirmDialog") != null);
        ((DialogFragment) publisher.getSupportFragmentManager().findFragmentByTag("confirmDialog")).getView().findViewById(R.id.right).performClick();
        ObjectNode lottery = StandInServer.forTests().getStore().find("lotteries", "id", "9101");
        idleUntil(() -> lottery.path("status").asInt() == 2);
        assertEquals(room.path("id").asText(), lottery.path("roomId").asText());
        assertEquals(2, lottery.path("status").asInt());

        TIMManager.getInstance().login("1002", "sig-1002", null);
        List<MessageInfo> messages = new ArrayList<>();
        TIMManager.getInstance().getConversation(TIMConversationType.Group, group).getLocalMessage(10, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(List<TIMMessage> got) {
                got.forEach(m -> messages.add(StringUtils.fromJson(((TIMTextElem) m.getElement(0)).getText(), MessageInfo.class)));
            }
        });
        List<Integer> actions = new ArrayList<>();
        messages.forEach(m -> actions.add(m.getUserAction()));
        assertTrue(actions.toString(), actions.containsAll(List.of(ImLogicManager.ACTION_BUILDING, ImLogicManager.ACTION_NEWS, ImLogicManager.ACTION_INTERACTION)));
        // the activity as the viewer's room reads it (PlayerStatsPresenter) runs until its expireTime
        String activity = messages.get(actions.indexOf(ImLogicManager.ACTION_INTERACTION)).getMsgContent();
        assertEquals(1893456000000L, StringUtils.fromJson(activity, RecommendationListModel.ActivityData.class).getExpireTime());
        LiveTestSupport.stop(panel, room);
    }
}
