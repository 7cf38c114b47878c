package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.PreferenceHelper;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.chat.logic.ImLogicManager;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.model.RecommendationListModel;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.PreviewFragment;
import com.sohu.focus.live.live.publisher.view.PublishFragment;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.live.publisher.view.PusherToolboxDialog;
import com.sohu.focus.live.im.ImTests;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.search.model.HomeSearchBuildingData;
import com.sohu.focus.live.stub.StandInServer;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 47, running the room: from PublishSettingActivity (as /live/publish_setting opens it) the
 * anchor's title and label reach LivePublisherActivity's preview, whose start creates the room on
 * the server, living, and swaps the preview panel for the pushing one; the toolbox's recommendations list the
 * room's building and what its anchor set up, and push each to the room's viewers (an activity with its expiry).
 */
@RunWith(RobolectricTestRunner.class)
public class LivePublisherTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void startingFromThePreviewCreatesALivingRoomWhoseRecommendationsReachItsViewers() throws Exception {
        StartTestSupport.returningUserInBeijing();
        ImTests.loginAs("3002");
        PreferenceHelper.getInstance().putString("preference_live_label", "新房");
        PreferenceHelper.getInstance().putBoolean("preference_key_hd_pusher_notice", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        HomeSearchBuildingData building = new HomeSearchBuildingData();
        building.setProjId("2001");
        building.setProjName("Riverside Garden");
        // what a building's page opens (naviToPublishSetting with the building)
        Intent route = new Intent(RuntimeEnvironment.getApplication(), PublishSettingActivity.class).putExtra(PublishSettingActivity.EXTRA_BUILD, building);
        PublishSettingActivity setting = Robolectric.buildActivity(PublishSettingActivity.class, route).setup().get();
        LinearLayout label = setting.findViewById(R.id.relate_label_layout);
        TextView warn = setting.findViewById(R.id.warn);
        idleUntil(() -> label.getChildCount() > 0 && warn.getText().length() > 0);
        ((EditText) setting.findViewById(R.id.make_room_name)).setText("Lakeside Villas at night");
        setting.findViewById(R.id.start_publish).performClick();

        LivePublisherActivity publisher = Robolectric.buildActivity(LivePublisherActivity.class, nextStarted()).setup().get();
        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentById(R.id.panel) instanceof PreviewFragment
                && publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getView() != null);
        publisher.getSupportFragmentManager().findFragmentById(R.id.panel).getView().findViewById(R.id.start_publish).performClick();

        idleUntil(() -> publisher.getSupportFragmentManager().findFragmentById(R.id.panel) instanceof PublishFragment);
        Fragment panel = publisher.getSupportFragmentManager().findFragmentById(R.id.panel);
        assertTrue(panel instanceof PublishFragment);
        ObjectNode room = StandInServer.forTests().getStore().select("liverooms", "hostId", "3002").stream()
                .filter(r -> r.path("status").asInt() == 1).findFirst().get();
        assertEquals("Lakeside Villas at night", room.path("title").asText());

        // once the panel shows the room (its anchor in the room's group, as is viewer 1002), the anchor pushes the
        // first row of each tab of the toolbox's recommendations
        idleUntil(() -> ((TextView) panel.getView().findViewById(R.id.tvRoomNum)).getText().toString().endsWith(room.path("id").asText()));
        String group = room.path("chatroomId").asText();
        TIMManager.getInstance().login("1002", "sig-1002", null);
        TIMGroupManager.getInstance().applyJoinGroup(group, "", null);
        TIMManager.getInstance().login("3002", "sig-3002", null);
        panel.getView().findViewById(R.id.btnPusherToolBox).performClick();
        idleUntil(() -> panel.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PusherToolboxDialog && f.getView() != null));
        Fragment toolbox = panel.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof PusherToolboxDialog).findFirst().get();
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
    }
}
