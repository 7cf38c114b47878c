/*
 * Drives ConversationProxy with RecordingList as its ConversationListener, and IMSdkUtils as the
 * unread counter MainActivity uses. It loads the first page of conversations, a further page, and
 * the system conversations, each awaited with idleUntil on the field its callback sets. In the
 * first test, a message delivered through TIMManager both reaches updateMessage and raises the
 * count IMSdkUtils reports, and decreaseUnreadCount stops at zero. Each test releases the proxy,
 * and the counter where one was made.
 */
package com.sohu.focus.live.im;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.SparseArray;

import com.sohu.focus.live.im.listener.ConversationListener;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.model.SystemConversation;
import com.sohu.focus.live.im.model.VO.ChatListVO;
import com.sohu.focus.live.im.model.base.Conversation;
import com.sohu.focus.live.im.presenter.ConversationProxy;
import com.sohu.focus.live.im.presenter.IMSdkUtils;
import com.sohu.focus.live.stub.StandInServer;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 53, the conversation list (MainActivity's tab 2 after login), through ConversationProxy as
 * ConversationFragment drives it and IMSdkUtils as MainActivity counts the unread messages.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /** The list, as ConversationFragment keeps it. */
    static class RecordingList implements ConversationListener {
        /**
         * Each field keeps the last value its callback received and stays null or false until that
         * callback runs; getMoreConversationsFromHttp and refresh record nothing.
         */
        ChatListVO chats;
        boolean noMore;
        SparseArray<SystemConversation> sys;
        TIMMessage updated;

        @Override public void getConversationsFromHttp(ChatListVO chatListVO) { chats = chatListVO; }
        @Override public void getMoreConversationsFromHttp(ChatListVO chatListVO) { }
        @Override public void onNoMoreConversation() { noMore = true; }
        @Override public void getSysConversations(SparseArray<SystemConversation> sysConversations) { sys = sysConversations; }
        @Override public void updateMessage(TIMMessage timMessage) { updated = timMessage; }
        @Override public void refresh() { }
    }

    @Test
    public void listShowsThePeerAndTheUnreadCountGrowsWithADeliveredMessage() throws Exception {
        ImTests.loginAs("1001");
        RecordingList list = new RecordingList();
        ConversationProxy proxy = new ConversationProxy(list);
        // A one-slot array lets the listener lambda write the count; -1 marks that no count has
        // been reported yet, which keeps it apart from a real 0.
        long[] shown = {-1};
        IMSdkUtils unread = new IMSdkUtils();
        unread.setUnreadCountListener(count -> shown[0] = count);
        // Listening starts before the message is delivered below, and that delivery is the event
        // whose count is checked.
        unread.startListening();
        proxy.loadConversations(true);
        idleUntil(() -> list.chats != null);
        Conversation chat = list.chats.getChats().get(0);
        assertEquals("1002", chat.getPeer());
        // The peer's single unread message and the name "Agent" come from the server's
        // conversation list, before anything is delivered here.
        assertEquals(1, chat.getUnreadNum());
        assertEquals("Agent", chat.getName());

        TIMMessage message = new TextMessage("Still there?").getTIMMessage();
        // Delivered to 1001 in the C2C conversation with 1002 as sender; updateMessage then
        // receives it, which ends the wait below.
        TIMManager.getInstance().deliverMessage("1001", TIMConversationType.C2C, "1002", "1002", message);
        idleUntil(() -> list.updated != null);
        assertEquals("1002", list.updated.getConversation().getPeer());
        // The count the listener reports must equal the SDK conversation's own unread count, which
        // includes the new message.
        assertEquals(TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1002").getUnreadMessageNum(), shown[0]);
        assertTrue(shown[0] > 0);

        // Asking for five more than the current count brings the reported count to 0; it does not
        // go negative.
        IMSdkUtils.decreaseUnreadCount((int) shown[0] + 5);
        assertEquals(0, shown[0]);
        unread.release();
        proxy.release();
    }

    @Test
    public void secondPageOfAShortListIsNoMore() throws Exception {
        ImTests.loginAs("1001");
        RecordingList list = new RecordingList();
        ConversationProxy proxy = new ConversationProxy(list);
        // With null as the argument the proxy still asks the server for a further page; the short
        // list has none, so onNoMoreConversation fires.
        proxy.loadMoreConversations(null);
        idleUntil(() -> list.noMore);
        assertTrue(list.noMore);
        proxy.release();
    }

    @Test
    public void systemAndInteractionConversationsCountTheirUnreadMessages() throws Exception {
        ImTests.loginAs("1001");
        RecordingList list = new RecordingList();
        ConversationProxy proxy = new ConversationProxy(list);
        proxy.loadSysConversations(true);
        idleUntil(() -> list.sys != null);
        // Keys 2 and 4 are filled and 3 is absent; entry 2 holds one unread message and shows its
        // last message's text.
        assertEquals(1, list.sys.get(2).getUnreadNum());
        assertEquals("Your account is verified", list.sys.get(2).getLastMessageForShow());
        assertNotNull(list.sys.get(4));
        assertSame(null, list.sys.get(3));
        proxy.release();
    }
}
