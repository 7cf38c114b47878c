package com.sohu.focus.live.im;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.model.factory.MessageFactory;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.stub.StandInServer;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 52 on the screen: the chat (/main/im_chat) opened for a peer, a text typed in its input
 * bar and sent reaches the peer's conversation.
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
                new IMChatParams.Builder().peer("1002").buildTitleName("Agent").build());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        IMChatActivity chat = Robolectric.buildActivity(IMChatActivity.class, intent).setup().visible().get();

        EditText input = chat.findViewById(R.id.etChat);
        input.setText("Is the show flat open today?");
        chat.findViewById(R.id.btnChatSend).performClick();
        assertEquals("", input.getText().toString());

        ImTests.loginAs("1002");
        TIMConversation withSender = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1001");
        assertEquals("Is the show flat open today?",
                MessageFactory.createMessage(withSender.getLastMsg()).getContent(FocusApplication.getInstance()));
    }
}
