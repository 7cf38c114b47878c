package com.sohu.focus.live.im;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.message.NewProjectCardMessage;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.IMNewProjectModel;
import com.sohu.focus.live.im.model.factory.MessageFactory;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.im.view.FocusIMPhotoActivity;
import com.sohu.focus.live.building.view.FocusBuildDetailActivity;
import com.sohu.focus.live.im.view.MoreDialog;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.stub.StandInServer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 52 on the screen: the chat (/main/im_chat) opened for a peer, a text typed in its input
 * bar and sent reaches the peer's conversation (the send button shows only once there is text);
 * the phone word dials the agent; its icons take their taps; the agent's WeChat card shows in his chat.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void typedTextSentFromTheChatReachesThePeer() throws Exception {
        ImTests.loginAs("1001");
        IMChatActivity.navToChat(RuntimeEnvironment.getApplication(),
                new IMChatParams.Builder().peer("1002").build());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, intent).setup().visible().get();

        TextView title = chat.findViewById(R.id.tvTitle);
        idleUntil(() -> title.getText().length() > 0);
        assertEquals("Agent", title.getText().toString());

        EditText input = chat.findViewById(R.id.etChat);
        StartTestSupport.tapOn(input);
        assertFalse(chat.findViewById(R.id.btnChatSend).isShown());
        input.setText("Is the show flat open today?");
        StartTestSupport.tapOn(chat.findViewById(R.id.btnChatSend));
        assertEquals("", input.getText().toString());

        ImTests.loginAs("1002");
        TIMConversation withSender = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1001");
        assertEquals("Is the show flat open today?",
                MessageFactory.createMessage(withSender.getLastMsg()).getContent(FocusApplication.getInstance()));
    }

    @Test
    public void chatOpenedFromAHouseSendsAndShowsItsProjectCard() throws Exception {
        ImTests.loginAs("1001");
        Map<String, Object> house = new HashMap<>();
        house.put("pid", "7001");
        house.put("title", "Riverside Garden");
        house.put("district", "Chaoyang");
        house.put("price", "52000");
        house.put("status", "\u5728\u552e");
        house.put("feature", Arrays.asList("Near subway"));
        IMChatActivity.navToChat(RuntimeEnvironment.getApplication(),
                new IMChatParams.Builder().peer("1002").buildCardModel(new IMNewProjectModel(house)).build());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, intent).setup().visible().get();

        View[] card = new View[1];
        idleUntil(() -> (card[0] = Calls.find(chat.findViewById(R.id.rvChatList), "Riverside Garden")) != null);
        View row = card[0];
        while (row.getId() != R.id.right_im_project) {
            row = (View) row.getParent();
        }
        assertEquals("\u5728\u552e", ((TextView) row.findViewById(R.id.right_text_house_status)).getText().toString());
        assertTrue(Calls.find(row, "Near subway").isShown()); // its tag (a label as wide as the card was hidden)
        // the card, in the chat's list under its title, opens its building (from voice input, which jumps at once)
        StartTestSupport.tapOn(chat.findViewById(R.id.btnChatInputBarVoice));
        StartTestSupport.tapOn(card[0]);
        Intent building = StartTestSupport.nextStarted();
        assertEquals(FocusBuildDetailActivity.class.getName(), building.getComponent().getClassName());

        ImTests.loginAs("1002");
        TIMConversation withSender = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1001");
        assertTrue(MessageFactory.createMessage(withSender.getLastMsg()) instanceof NewProjectCardMessage);
    }

    @Test
    public void aTapOnTheLikeWordLikesTheAgent() throws Exception {
        IMChatActivity chat = openChat("1001", "1002");
        TextView like = chat.findViewById(R.id.tvImChatLikeLabel);
        StartTestSupport.tapOn(like);
        idleUntil(() -> chat.getString(R.string.liked).contentEquals(like.getText()));
        assertEquals(chat.getString(R.string.liked), like.getText().toString());
    }

    @Test
    public void aTapOnThePhoneWordDialsTheAgentsNumber() throws Exception {
        IMChatActivity chat = openChat("1001", "1002");
        StartTestSupport.tapOn(chat.findViewById(R.id.tvImChatPhoneLabel));
        Intent dial = StartTestSupport.nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400123456701", dial.getDataString());
    }

    /** The chat's icons take their taps: more shows 图片, voice and keyboard switch the bar, the top more opens its menu, back leaves. */
    @Test
    public void theChatsIconsTakeTheirTaps() throws Exception {
        IMChatActivity chat = openChat("1001", "1002");
        assertFalse(chat.findViewById(R.id.llSelectImage).isShown());
        StartTestSupport.tapOn(chat.findViewById(R.id.btnChatMore));
        assertTrue(chat.findViewById(R.id.llSelectImage).isShown());
        StartTestSupport.tapOn(chat.findViewById(R.id.btnChatInputBarVoice));
        assertTrue(chat.findViewById(R.id.btnVoiceInput).isShown());
        assertEquals("按住 说话", ((TextView) chat.findViewById(R.id.btnVoiceInput)).getText().toString()); // its word at rest
        StartTestSupport.tapOn(chat.findViewById(R.id.btnChatInputBarKeyboard));
        assertTrue(chat.findViewById(R.id.etChat).isShown());

        StartTestSupport.tapOn(chat.findViewById(R.id.imgMore));
        assertTrue(ShadowDialog.getLatestDialog() instanceof MoreDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        StartTestSupport.tapOn(chat.findViewById(R.id.imgBack));
        assertTrue(chat.isFinishing());
    }

    /** The agent's 发送微信 sends his WeChat card, which shows whole in his chat, beside his avatar, its 添加微信 word copying his WeChat. */
    @Test
    public void theAgentsWeChatCardShowsInHisChat() throws Exception {
        IMChatActivity chat = openChat("1002", "1001");
        StartTestSupport.tapOn(chat.findViewById(R.id.tvImChatWechatLabel));
        View[] card = new View[1];
        idleUntil(() -> (card[0] = Calls.find(chat.getWindow().getDecorView(), "我的微信号是")) != null && card[0].getHeight() > 0);
        assertTrue(card[0].getHeight() > 0);
        View avatar = ((View) card[0].getParent().getParent()).findViewById(R.id.rightAvatar);
        int[] word = new int[2], face = new int[2];
        card[0].getLocationInWindow(word);
        avatar.getLocationInWindow(face);
        assertTrue(word[1] < face[1] + avatar.getHeight()); // beside its avatar, not under it after blank lines
        StartTestSupport.tapOn(Calls.find((View) card[0].getParent(), chat.getString(R.string.add_wx)));
        assertEquals(chat.getString(R.string.wx_been_copied), ShadowToast.getTextOfLatestToast());
    }

    /** A chat opened from a comment in a live room (its row passes extraAction 10) shows the room's card, title beside its picture, which opens the room. */
    @Test
    public void aChatFromARoomsCommentShowsTheRoomsCard() throws Exception {
        ImTests.loginAs("1001");
        IMChatActivity.navToChat(RuntimeEnvironment.getApplication(),
                new IMChatParams.Builder().peer("1002").extraAction(10).liveRoomId("5001").build());
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, StartTestSupport.nextStarted()).setup().visible().get();
        TextView title = chat.findViewById(R.id.tvSystemMessage);
        View picture = chat.findViewById(R.id.ivSystemMessage);
        idleUntil(() -> title.getText().length() > 0 && picture.getHeight() > 0);
        assertEquals("Riverside Garden show flat", title.getText().toString());
        assertTrue(title.getLeft() >= picture.getRight());
        long created = StandInServer.forTests().getStore().find("liverooms", "id", "5001").path("createTime").asLong();
        String time = ((TextView) chat.findViewById(R.id.tvSystemMessageTime)).getText().toString();
        assertEquals(TimeUtils.formatTime(created), time);
        assertNotEquals(TimeUtils.formatTime(0), time); // the room's own time, not 1970's
        StartTestSupport.tapOn(title);
        assertEquals(LivePlayerActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** A picture the agent sent opens big by a tap on it (it stood outside the area that takes its tap). */
    @Test
    public void aTapOnAReceivedPictureOpensIt() throws Exception {
        IMChatActivity chat = openChat("1001", "1002");
        TIMManager.getInstance().deliverMessage("1001", TIMConversationType.C2C, "1002", "1002",
                MessageFactory.createImageMessage("", "http://127.0.0.1/images/flat.png", new HashMap<>()).getTIMMessage());
        View[] picture = new View[1];
        idleUntil(() -> (picture[0] = chat.findViewById(R.id.left_image)) != null && picture[0].isShown());
        StartTestSupport.tapOn(chat.findViewById(R.id.btnChatInputBarVoice)); // from voice input, which opens it at once
        StartTestSupport.tapOn(picture[0]);
        assertTrue(picture[0].getWidth() * 3 >= chat.findViewById(R.id.rvChatList).getWidth()); // a chat picture's size, not a thumbnail
        assertEquals(FocusIMPhotoActivity.class.getName(), StartTestSupport.nextStarted().getComponent().getClassName());
    }

    /** An agent's card in the history shows his name inside the card that takes its tap (that area was empty, 0 px). */
    @Test
    public void anAgentsCardInTheHistoryShowsHimInTheCard() throws Exception {
        ArrayNode history = StandInServer.forTests().getStore().table("im_messages");
        ObjectNode card = history.addObject().put("id", "m8").put("fromUid", "1002").put("toUid", "1001").put("type", 2).put("createTime", 1700000400000L);
        card.putObject("data").put("type", 3).putObject("content").put("name", "Agent Li").put("job", "Riverside Garden agent");
        IMChatActivity chat = openChat("1001", "1002");
        View[] name = new View[1];
        idleUntil(() -> (name[0] = Calls.find(chat.findViewById(R.id.rvChatList), "Agent Li")) != null);
        history.remove(history.size() - 1);
        View area = name[0];
        while (area != null && area.getId() != R.id.im_broker_card_container) {
            area = area.getParent() instanceof View ? (View) area.getParent() : null;
        }
        assertTrue(area != null && area.getHeight() >= name[0].getHeight());
    }

    /** A press on 按住 说话 let go within a second stops and releases the recorder it started, freeing the microphone. */
    @Test
    public void aVoicePressLetGoAtOnceReleasesTheRecorder() throws Exception {
        IMChatActivity chat = openChat("1001", "1002");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        StartTestSupport.tapOn(chat.findViewById(R.id.btnChatInputBarVoice));
        View voice = chat.findViewById(R.id.btnVoiceInput);
        long now = SystemClock.uptimeMillis();
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        Field field = IMChatActivity.class.getDeclaredField("recorder");
        field.setAccessible(true);
        MediaRecorder recorder = (MediaRecorder) field.get(chat);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        voice.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
    }

    /** The chat of user me with peer (user 1001, agent 1002), once the agent's offers (api/im/chat/detail) have come with the WeChat icon. */
    private static IMChatActivity openChat(String me, String peer) throws Exception {
        ImTests.loginAs(me);
        IMChatActivity.navToChat(RuntimeEnvironment.getApplication(), new IMChatParams.Builder().peer(peer).build());
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, StartTestSupport.nextStarted()).setup().visible().get();
        ImageView weChat = chat.findViewById(R.id.imgImChatWechatIcon);
        idleUntil(() -> weChat.getDrawable() != null);
        return chat;
    }
}
