package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.view.ConversationActivity;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.model.PlayerVideoState;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.ActiveSignUpDialogFragment;
import com.sohu.focus.live.live.player.view.LivePayAttentionAnchorDialogFragment;
import com.sohu.focus.live.live.player.view.LivePayAttentionBuildDialogFragment;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.player.view.LivePlayerControlFragment;
import com.sohu.focus.live.live.player.view.LivePlayerFragment;
import com.sohu.focus.live.live.player.view.PlayerRecommandBuildDialogFragment;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.live.player.viewmodel.LivePlayerViewModel;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

/**
 * Job 41, watching a room: LiveRoomLauncher opens the player screen, which reads the room's
 * detail from the stand-in server and plays its live stream, or a replay's recorded one; a lottery whose draw is
 * pending is being computed.
 */
@RunWith(RobolectricTestRunner.class)
public class LivePlayerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static LivePlayerActivity open(String roomId) throws Exception {
        return room(roomId).get();
    }

    private static ActivityController<LivePlayerActivity> room(String roomId) throws Exception {
        // on Wi-Fi: on mobile data a playing room pauses and asks first
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch(roomId, PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
        Intent intent = StartTestSupport.nextStarted();
        assertEquals(LivePlayerActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LivePlayerActivity.class, intent).setup();
    }

    @Test
    public void livingRoomPlaysItsStream() throws Exception {
        LivePlayerActivity activity = open("5001");
        PlayerPresenter.PlayerParams params = activity.getPlayerParams();
        idleUntil(() -> params.playerVideoState == PlayerVideoState.PLAYING);
        assertEquals(PlayerVideoState.PLAYING, params.playerVideoState);
        assertTrue(params.isLive);
        assertEquals("rtmp://127.0.0.1/live/5001", params.liveRtmpUrl);
        assertEquals("@TGS#room5001", params.chatRoomId);
    }

    /** A room whose lottery's countdown is over but its draw pending: the player asks for its winners and says the server computes them. */
    @Test
    public void aLotteryWhoseDrawIsPendingIsBeingComputed() throws Exception {
        ObjectNode lottery = StandInServer.forTests().getStore().find("lotteries", "id", "9001");
        lottery.put("countdown", 0);
        try {
            open("5001");
            idleUntil(() -> ShadowToast.showedToast("服务器计算中"));
            assertTrue(ShadowToast.showedToast("服务器计算中"));
        } finally {
            lottery.put("countdown", 300);
        }
    }

    @Test
    public void replayPlaysItsRecording() throws Exception {
        LivePlayerActivity activity = open("5003");
        PlayerPresenter.PlayerParams params = activity.getPlayerParams();
        idleUntil(() -> params.playerVideoState == PlayerVideoState.PLAYING);
        assertFalse(params.isLive);
        assertEquals("http://127.0.0.1/vod/5003.m3u8", params.mPlayVodList.get(0));
        // the replay's end date shows clear of the anchor's header
        assertTrue(activity.findViewById(R.id.play_control_end_date).isShown());
        assertFalse(Rect.intersects(onScreen(activity.findViewById(R.id.play_control_end_date)), onScreen(activity.findViewById(R.id.play_control_user_info))));
        StartTestSupport.tapOn(activity.findViewById(R.id.live_controll_play_status));
        assertEquals(PlayerVideoState.PAUSE_BY_USER, params.playerVideoState);
    }

    /** A replay in two parts goes on to its second part when the first ends (it ended after its first). */
    @Test
    public void aReplayInTwoPartsGoesOnToItsSecond() throws Exception {
        ArrayNode parts = (ArrayNode) StandInServer.forTests().getStore().find("liverooms", "id", "5003").path("historyHlsUrls");
        parts.add("http://127.0.0.1/vod/5003-2.m3u8");
        try {
            PlayerPresenter.PlayerParams params = open("5003").getPlayerParams();
            idleUntil(() -> params.playerVideoState == PlayerVideoState.PLAYING);
            // the first part, a minute long, ends
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            assertEquals(1, params.mVodPlayIndex);
            assertEquals(PlayerVideoState.PLAYING, params.playerVideoState);
        } finally {
            parts.remove(1);
        }
    }

    /** The player fragment started for a replay plays the replay's parts its arguments give (it had none and failed). */
    @Test
    public void thePlayerFragmentPlaysAReplaysParts() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        RelativeLayout container = new RelativeLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        Bundle args = new Bundle();
        args.putString("room_id", "5003");
        args.putBoolean("play_type", false);
        args.putStringArrayList("history_hls_list", new ArrayList<>(List.of("http://127.0.0.1/vod/5003.m3u8")));
        LivePlayerFragment player = new LivePlayerFragment();
        player.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), player).commitNow();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        String time = ((TextView) player.getView().findViewById(R.id.video_progress_time)).getText().toString();
        assertTrue(time, time.endsWith("/00:01:00"));
    }

    /**
     * Full screen in a 16:9 room turns the same screen to landscape as the system rotates it (no new
     * screen undoes the mode), and back returns it to the strip.
     */
    @Test
    public void fullScreenTurnsTheRoomInPlaceAndBackReturnsToTheStrip() throws Exception {
        ActivityController<LivePlayerActivity> room = room("5003");
        LivePlayerActivity activity = room.get();
        idleUntil(() -> activity.getPlayerParams().playerVideoState == PlayerVideoState.PLAYING);
        chatFollowsNewLines(activity, "Strip");
        StartTestSupport.tapOn(activity.findViewById(R.id.full));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        RuntimeEnvironment.setQualifiers("+land");
        room.configurationChange();
        assertSame(activity, room.get());
        assertEquals(PlayVideoScreenMode.FULLSCREEN_LANDSCAPE, activity.getPlayerParams().screenMode);
        chatFollowsNewLines(activity, "Landscape");
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.getWindow().getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE, activity.getPlayerParams().screenMode);
        assertFalse(activity.isFinishing());
    }

    /** The room's chat shows the newest of twelve new lines; after full screen it stayed on its oldest rows. */
    private static void chatFollowsNewLines(LivePlayerActivity activity, String word) throws InterruptedException {
        View chat = activity.findViewById(R.id.drift_chat_listview);
        for (int i = 1; i <= 12; i++) {
            MessageInfo line = new MessageInfo();
            line.setMsgContent(word + " " + i);
            control(activity).onReceiveChatMessage(line);
        }
        idleUntil(() -> Calls.find(chat, "用户: " + word + " 12") != null);
        assertNotNull(Calls.find(chat, "用户: " + word + " 12"));
    }

    /** The room's chat shows its recent messages, the latest at its foot, below the anchor's header. */
    @Test
    public void theRoomsChatShowsItsRecentMessages() throws Exception {
        // a room of its own: the rooms other tests leave open take their groups' messages
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5004");
        View chat = activity.findViewById(R.id.drift_chat_listview);
        for (int i = 1; i <= 12; i++) {
            LiveTestSupport.groupMessage("1001", "@TGS#room5004", "1002", 0, "Question " + i);
        }
        idleUntil(() -> Calls.find(chat, "用户: Question 12") != null);
        assertNotNull(Calls.find(chat, "用户: Question 11"));
        assertNotNull(Calls.find(chat, "用户: Question 12"));
        assertFalse(Rect.intersects(onScreen(chat), onScreen(activity.findViewById(R.id.play_control_user_info))));
    }

    /** The room's more menu, its recommendations and its 私信, the message area, which opens the viewer's conversations. */
    @Test
    public void theRoomsMoreMenuAndMessageWordAnswerTaps() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = control(activity);
        // The more menu's 楼盘 lists the room's buildings.
        StartTestSupport.tapOn(activity.findViewById(R.id.play_control_more));
        StartTestSupport.tapOn(shown(window -> Calls.find(window, "楼盘")));
        assertTrue(control.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PlayerRecommandBuildDialogFragment));
        // Its 活动 lists the room's activities, whose 报名 opens the sign-up form.
        StartTestSupport.tapOn(activity.findViewById(R.id.play_control_more));
        StartTestSupport.tapOn(shown(window -> Calls.find(window, "活动")));
        idleUntil(() -> shown(window -> Calls.find(window, "报名")) != null);
        StartTestSupport.tapOn(shown(window -> Calls.find(window, "报名")));
        assertNotNull(dialogView(control, ActiveSignUpDialogFragment.class));
        // The recommend icon shows the room's recommendations, whose building opens it; their close icon closes them.
        StartTestSupport.tapOn(activity.findViewById(R.id.play_control_recommend));
        idleUntil(() -> shown(window -> window.findViewById(R.id.recommend_easy_list_view)) != null);
        View recommendations = shown(window -> window.findViewById(R.id.recommend_easy_list_view));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(Calls.find(recommendations, "Chaoyang-1 Riverside Road"));
        assertEquals(FocusBuildDetailActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
        StartTestSupport.tapOn(recommendations.getRootView().findViewById(R.id.close));
        assertFalse(recommendations.isShown());
        // A private message marks 私信 as unread, beside the word.
        TIMManager.getInstance().deliverMessage("1001", TIMConversationType.C2C, "1002", "1002", new TextMessage("Still there?").getTIMMessage());
        View unread = activity.findViewById(R.id.play_control_message_count);
        idleUntil(() -> unread.isShown() && unread.getWidth() > 0);
        View word = Calls.find(activity.findViewById(R.id.play_control_message_rl), "私信");
        assertTrue(unread.getWidth() > 0 && !Rect.intersects(onScreen(unread), onScreen(word)));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(word);
        assertEquals(ConversationActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** A guest who logs in from 说点什么… is in the room's group again once his IM login is done (he was left out). */
    @Test
    public void aGuestWhoLogsInInTheRoomJoinsItsGroupAgain() throws Exception {
        AccountManager2.getInstance().clearCookies();
        AccountManager.INSTANCE.loginIMByRequest();
        idleUntil(IMAccountInfo.INSTANCE::isLoginIM);
        LivePlayerActivity activity = open("5001");
        idleUntil(() -> activity.getPlayerParams().playerVideoState == PlayerVideoState.PLAYING);
        StartTestSupport.tapOn(Calls.find(activity.findViewById(R.id.play_control_toolbar), "说点什么…"));
        Intent login = StartTestSupport.nextStarted();
        // the passport cookies the SMS login's answer stores
        AccountManager2.getInstance().saveCookies(Map.of("ppinf", "ppinf-1204", "pprdig", "pprdig-1204"));
        Robolectric.buildActivity(LoginNativeActivity.class, login).setup().get().onLoginSucceed(false);
        idleUntil(() -> TIMGroupManager.getInstance().members("@TGS#room5001").contains("1204"));
        assertTrue(TIMGroupManager.getInstance().members("@TGS#room5001").contains("1204"));
    }

    /**
     * The room's bar and header: 说点什么… opens the input, the lottery box (its card closed) the lottery's card
     * again, whose go button opens the input; the share icon the share dialog, the follow icon follows the anchor,
     * the close icon leaves the room.
     */
    @Test
    public void theRoomsBarAndHeaderAnswerTaps() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = control(activity);
        StartTestSupport.tapOn(Calls.find(activity.findViewById(R.id.play_control_toolbar), "说点什么…"));
        View input = shown(window -> window.findViewById(R.id.et_input_message));
        assertTrue(input != null);
        input.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        input.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idleUntil(() -> shown(window -> window.findViewById(R.id.et_input_message)) == null);

        idleUntil(() -> lotteryCard(activity) != null && lotteryCard(activity).getView() != null);
        StartTestSupport.tapOn(lotteryCard(activity).getView().findViewById(R.id.ivClose));
        assertNull(lotteryCard(activity));
        StartTestSupport.tapOn(activity.findViewById(R.id.ivLotteryBox));
        StartTestSupport.tapOn(lotteryCard(activity).getView().findViewById(R.id.ivGo));
        assertNull(lotteryCard(activity));
        assertTrue(shown(window -> window.findViewById(R.id.et_input_message)) != null);

        StartTestSupport.tapOn(activity.findViewById(R.id.play_control_share));
        assertTrue(control.getChildFragmentManager().findFragmentByTag("share") instanceof ShareDialogFragment);

        // a like floats its hearts up in sight, from above the like icon
        View like = activity.findViewById(R.id.play_control_like_area);
        StartTestSupport.tapOn(like);
        Rect hearts = new Rect();
        assertTrue(activity.findViewById(R.id.play_control_float_heart_layout).getGlobalVisibleRect(hearts));
        assertEquals(onScreen(like).top, hearts.bottom);

        ArrayNode follows = StandInServer.forTests().getStore().table("follows");
        ArrayNode seed = follows.deepCopy();
        try {
            StartTestSupport.tapOn(activity.findViewById(R.id.iv_live_watch));
            idleUntil(() -> follows(follows, "1001", "3001"));
            assertTrue(follows(follows, "1001", "3001"));
        } finally {
            follows.removeAll().addAll(seed);
        }
        StartTestSupport.tapOn(activity.findViewById(R.id.play_control_room_close));
        assertTrue(activity.isFinishing());
    }

    /** An anchor who shows his WeChat: its icon copies it and shows it in a window, which its close icon closes. */
    @Test
    public void theAnchorsWechatShowsInAWindowThatCloses() throws Exception {
        ObjectNode anchor = StandInServer.forTests().getStore().find("users", "id", "3001");
        anchor.put("contactWechat", "li_wx").put("showContactWechat", 1);
        try {
            LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
            // the room's lottery card comes first, over the room; the viewer closes it
            idleUntil(() -> lotteryCard(activity) != null && lotteryCard(activity).getView() != null);
            StartTestSupport.tapOn(lotteryCard(activity).getView().findViewById(R.id.ivClose));
            StartTestSupport.tapOn(activity.findViewById(R.id.play_control_wechat));
            View number = shown(window -> Calls.find(window, "li_wx"));
            StartTestSupport.tapOn(number.getRootView().findViewById(R.id.close));
            assertFalse(number.isShown());
        } finally {
            anchor.remove("contactWechat");
            anchor.remove("showContactWechat");
        }
    }

    private static Rect onScreen(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        return rect;
    }

    /** What the window shown last that holds it (the room's, a dialog's or a popup's) shows. */
    private static View shown(Function<View, View> find) {
        List<View> windows = ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
        for (int i = windows.size() - 1; i >= 0; i--) {
            View found = find.apply(windows.get(i));
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }

    private static Fragment lotteryCard(LivePlayerActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("LotteryCountdownDialog");
    }

    /**
     * The room's prompt to follow its anchor: a tap on the anchor's avatar opens his profile, which offers 关注;
     * 立即关注 follows him.
     */
    @Test
    public void theFollowPromptOpensTheAnchorsProfileAndFollowsHim() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = control(activity);
        control.showLivePayAttentionDialog(LivePlayerControlFragment.LIVE_PAY_ATTENTION_TYPE_ARCHOR);
        idleUntil(() -> dialogView(control, LivePayAttentionAnchorDialogFragment.class) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(dialogView(control, LivePayAttentionAnchorDialogFragment.class).findViewById(R.id.avatar_img));
        Intent profile = StartTestSupport.nextStarted();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        View follow = Robolectric.buildActivity(UserProfileActivity.class, profile).setup().visible().get().findViewById(R.id.user_profile_follow);
        idleUntil(follow::isShown);
        assertTrue(follow.isShown());

        ArrayNode follows = StandInServer.forTests().getStore().table("follows");
        ArrayNode seed = follows.deepCopy();
        try {
            StartTestSupport.tapOn(Calls.find(dialogView(control, LivePayAttentionAnchorDialogFragment.class), "立即关注"));
            idleUntil(() -> follows(follows, "1001", "3001"));
            assertTrue(follows(follows, "1001", "3001"));
        } finally {
            follows.removeAll().addAll(seed);
        }
    }

    /**
     * 立即关注 tapped and the prompt closed before its answer: the room learns of the follow and hides its follow icon
     * (it kept it); the building's prompt it then offers, closed so, says the building is collected (it said nothing).
     */
    @Test
    public void aFollowFromThePromptClosedBeforeItsAnswerReachesTheRoom() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = control(activity);
        control.showLivePayAttentionDialog(LivePlayerControlFragment.LIVE_PAY_ATTENTION_TYPE_ARCHOR);
        idleUntil(() -> dialogView(control, LivePayAttentionAnchorDialogFragment.class) != null);
        View watch = activity.findViewById(R.id.iv_live_watch);
        assertTrue(watch.isShown());

        ArrayNode follows = StandInServer.forTests().getStore().table("follows");
        ArrayNode seed = follows.deepCopy();
        ObjectNode building = StandInServer.forTests().getStore().find("buildings", "id", "2001");
        ArrayNode followers = building.withArray("followers").deepCopy();
        try {
            closedBeforeItsAnswer(prompt(control, LivePayAttentionAnchorDialogFragment.class));
            idleUntil(() -> follows(follows, "1001", "3001") && !watch.isShown());
            assertTrue(follows(follows, "1001", "3001"));
            assertFalse(watch.isShown());

            idleUntil(() -> dialogView(control, LivePayAttentionBuildDialogFragment.class) != null);
            closedBeforeItsAnswer(prompt(control, LivePayAttentionBuildDialogFragment.class));
            idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.collectSucc)));
            assertTrue(ShadowToast.showedToast(activity.getString(R.string.collectSucc)));
        } finally {
            follows.removeAll().addAll(seed);
            building.set("followers", followers);
        }
    }

    private static DialogFragment prompt(LivePlayerControlFragment control, Class<? extends Fragment> prompt) {
        return (DialogFragment) control.getChildFragmentManager().getFragments().stream().filter(prompt::isInstance).findFirst().get();
    }

    /** Taps the prompt's 立即关注 and closes it at once, before the request's answer. */
    private static void closedBeforeItsAnswer(DialogFragment prompt) {
        Calls.find(prompt.getView(), "立即关注").performClick();
        prompt.getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(prompt.isAdded());
    }

    /** A viewer muted in the room enters it: the room marks him muted, and says nothing (it toasted the list's "success"). */
    @Test
    public void aMutedViewerIsMarkedMutedInTheRoom() throws Exception {
        ObjectNode room = StandInServer.forTests().getStore().find("liverooms", "id", "5001");
        room.withArray("mutes").addObject().put("userId", "1001").put("until", System.currentTimeMillis() / 1000 + 600);
        try {
            LivePlayerViewModel model = new ViewModelProvider(LiveTestSupport.viewerIn("1001", "5001")).get(LivePlayerViewModel.class);
            idleUntil(() -> model.getPersonMuteStatus() == 1);
            assertEquals(1, model.getPersonMuteStatus());
            assertFalse(ShadowToast.showedToast("success"));
        } finally {
            room.remove("mutes");
        }
    }

    /** The anchor's avatar in the header opens his card, whose 举报 reports the room (it did nothing) and 私信 opens a chat with him. */
    @Test
    public void theAnchorsCardOpensAChatWithHim() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        StartTestSupport.tapOn(activity.findViewById(R.id.iv_head_icon));
        StartTestSupport.tapOn(shown(window -> Calls.find(window, "举报")));
        StartTestSupport.tapOn(shown(window -> Calls.find(window, "谣言诈骗")));
        idleUntil(() -> ShadowToast.showedToast("举报成功"));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(shown(window -> Calls.find(window, "私信")));
        assertEquals(IMChatActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** The room's building card over the recommend icon shows the building's address; a tap on it opens the building. */
    @Test
    public void theRoomsBuildingCardShowsItsAddressAndOpensIt() throws Exception {
        LiveTestSupport.viewerIn("1001", "5001");
        idleUntil(() -> shown(window -> Calls.find(window, "Chaoyang-1 Riverside Road")) != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        StartTestSupport.tapOn(shown(window -> Calls.find(window, "Chaoyang-1 Riverside Road")));
        assertEquals(FocusBuildDetailActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** The room's prompt to follow its building: a tap on the building's name opens the building. */
    @Test
    public void theBuildingPromptOpensTheBuilding() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = control(activity);
        control.showLivePayAttentionDialog(LivePlayerControlFragment.LIVE_PAY_ATTENTION_TYPE_BUILD);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        idleUntil(() -> dialogView(control, LivePayAttentionBuildDialogFragment.class) != null);
        StartTestSupport.tapOn(Calls.find(dialogView(control, LivePayAttentionBuildDialogFragment.class), "Riverside Garden"));
        assertEquals(FocusBuildDetailActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** When the anchor closes the room, its end card shares the room by a tap on 微信's icon (storage granted). */
    @Test
    public void theEndCardSharesTheRoom() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = control(activity);
        control.onRoomClose();
        idleUntil(() -> control.getChildFragmentManager().findFragmentByTag("LivePlayEndDialogFragment") != null);
        DialogFragment end = (DialogFragment) control.getChildFragmentManager().findFragmentByTag("LivePlayEndDialogFragment");
        StartTestSupport.tapOn(end.getDialog().findViewById(R.id.play_end_share_weichat));
        idleUntil(() -> ShadowToast.showedToast(activity.getString(R.string.share_success)));
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.share_success)));
    }

    /**
     * A room's sign-up: 立即报名 in its recommendations opens the form, whose close icon closes it; opened again,
     * its 报名 signs the viewer up.
     */
    @Test
    public void theRoomsSignUpFormClosesAndSignsUp() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1001", "5001");
        LivePlayerControlFragment control = control(activity);
        View form = signUpForm(activity, control);
        StartTestSupport.tapOn(form.findViewById(R.id.active_sign_up_close_iv));
        assertNull(dialogView(control, ActiveSignUpDialogFragment.class));

        form = signUpForm(activity, control);
        ((EditText) form.findViewById(R.id.active_sign_up_name_et)).setText("Viewer");
        ((EditText) form.findViewById(R.id.active_sign_up_phone_et)).setText("13800001001");
        StartTestSupport.tapOn(Calls.find(form, "报名"));
        idleUntil(() -> ShadowToast.showedToast("报名成功！"));
        assertTrue(ShadowToast.showedToast("报名成功！"));
    }

    /** The sign-up form, as 立即报名 in the recommendations that the recommend icon opens shows it. */
    private static View signUpForm(LivePlayerActivity activity, LivePlayerControlFragment control) throws InterruptedException {
        StartTestSupport.tapOn(activity.findViewById(R.id.play_control_recommend));
        idleUntil(() -> shown(window -> Calls.find(window, "立即报名")) != null);
        StartTestSupport.scrollToAndTap(shown(window -> Calls.find(window, "立即报名")));
        return dialogView(control, ActiveSignUpDialogFragment.class);
    }

    private static boolean follows(ArrayNode follows, String followerId, String userId) {
        for (JsonNode row : follows) {
            if (row.path("followerId").asText().equals(followerId) && row.path("userId").asText().equals(userId)) {
                return true;
            }
        }
        return false;
    }

    private static LivePlayerControlFragment control(LivePlayerActivity activity) {
        return (LivePlayerControlFragment) activity.getSupportFragmentManager().findFragmentById(R.id.live_play_control_layer);
    }

    private static View dialogView(LivePlayerControlFragment control, Class<? extends Fragment> dialog) {
        return control.getChildFragmentManager().getFragments().stream().filter(dialog::isInstance)
                .map(f -> f.getView()).filter(v -> v != null).findFirst().orElse(null);
    }

    @Test
    public void anEmptyRoomOpensNothing() throws Exception {
        new LiveRoomLauncher(RuntimeEnvironment.getApplication()).launch("", PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
