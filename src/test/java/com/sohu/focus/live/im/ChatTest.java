/*
 * Most tests log one user into the IM layer with ImTests.loginAs, build a ChatPresenter for a peer
 * over a RecordingChatView that stores each callback, call one presenter method and wait with
 * idleUntil for the view field it sets. Delivery is checked by logging in as the peer and
 * decoding, through MessageFactory, the last message of the C2C conversation that TIMManager keys
 * by the sender's id. Every test that builds a presenter releases it at the end. The upload test
 * skips the presenter and goes straight through RequestManager with UploadFileRequest.
 */
package com.sohu.focus.live.im;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.api.UploadFileRequest;
import com.sohu.focus.live.im.message.InvitationMessage;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.MessageDataParser;
import com.sohu.focus.live.im.model.base.Message;
import com.sohu.focus.live.im.model.factory.MessageFactory;
import com.sohu.focus.live.im.presenter.ChatPresenter;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.wallet.model.UploadFileModel;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Job 52, the chat, through ChatPresenter as the chat screen (/main/im_chat) drives it: history and users from the
 * stand-in server, messages through the IM stand-in to the peer, the blacklist and the realtor's offers.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // Started once for the class, so history, users, the blacklist and uploads are all
        // answered by the same StandInServer.
        StandInServer.forTests();
    }

    @Test
    public void sentTextReachesThePeersConversationUnread() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "1002", ConversationType.IM_C2C);
        Map<String, Object> extension = new HashMap<>();
        extension.put("pname", "Riverside Garden");
        presenter.sendMessage(new TextMessage("Can I visit on Sunday?", null, extension));
        // This is read right after sendMessage with no idleUntil, so the view's send callback has
        // already run by the time sendMessage returns.
        assertEquals(1, view.sent);

        // Logging in as the receiver turns the view around: the conversation is now looked up
        // under the sender's id, 1001.
        ImTests.loginAs("1002");
        TIMConversation withSender = TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1001");
        Message received = MessageFactory.createMessage(withSender.getLastMsg());
        assertTrue(received instanceof TextMessage);
        assertEquals("Can I visit on Sunday?", received.getContent(FocusApplication.getInstance()));
        // Only the one message just sent counts as unread, because the receiver has opened nothing
        // yet.
        assertEquals(1, withSender.getUnreadMessageNum());
        presenter.release();
    }

    @Test
    public void historyComesOldestFirstWithBothUsers() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "1002", ConversationType.IM_C2C);
        presenter.loadChatInfo();
        // Only recent is awaited; right and left are read afterwards, so loadChatInfo has filled
        // them by the time the history arrives.
        idleUntil(() -> view.recent != null);
        assertEquals(3, view.recent.size());
        assertEquals("Hello", view.recent.get(0).getContent(FocusApplication.getInstance()));
        // right holds the logged-in user 1001 and left the peer 1002, as their nicknames show.
        assertEquals("Tester", view.right.getNickName());
        assertEquals("Agent", view.left.getNickName());

        // Asking for messages older than the first of the three yields nothing further, so the
        // view gets noMore.
        presenter.loadMoreMessages(view.recent.get(0));
        idleUntil(() -> view.noMore);
        assertTrue(view.noMore);
        presenter.release();
    }

    @Test
    public void peerBlockedByTheUserIsReportedSo() throws Exception {
        ImTests.loginAs("1002");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "1001", ConversationType.IM_C2C);
        presenter.init("1001");
        idleUntil(() -> view.blacklist != null);
        // init answers 0 before addToBlacklist and 1 once it has run, as the second check below
        // expects.
        assertEquals(0, view.blacklist.getData());

        presenter.addToBlacklist();
        idleUntil(() -> view.addedToBlacklist);
        // Resetting the field to null makes the next idleUntil wait for the fresh answer instead
        // of passing at once on the old 0.
        view.blacklist = null;
        presenter.init("1001");
        idleUntil(() -> view.blacklist != null);
        assertEquals(1, view.blacklist.getData());
        presenter.release();
    }

    @Test
    public void realtorsPhoneOfferArrivesAsAnInvitation() throws Exception {
        ImTests.loginAs("1002");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "1001", ConversationType.IM_C2C);
        // Sent from the realtor's side, 1002; the receiver 1001 must decode it as an
        // InvitationMessage whose contentMap has tel set to TRUE and no wechat key.
        presenter.sendMessage(MessageFactory.createTelMessage("1002", true, null));

        ImTests.loginAs("1001");
        Message received = MessageFactory.createMessage(
                TIMManager.getInstance().getConversation(TIMConversationType.C2C, "1002").getLastMsg());
        assertTrue(received instanceof InvitationMessage);
        MessageDataParser.ParsedMsg parsed = MessageDataParser.parseMessage(received.getTIMMessage(), FocusApplication.getInstance(), 1);
        assertEquals(Boolean.TRUE, parsed.contentMap.get("tel"));
        assertFalse(parsed.contentMap.containsKey("wechat"));
        presenter.release();
    }

    @Test
    public void praiseShowsInTheRealtorsChatDetail() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "1002", ConversationType.IM_C2C);
        presenter.likeRealtor("1002");
        // The like is awaited before getChatDetail, so the detail requested next already carries
        // isLike.
        idleUntil(() -> view.liked != null);
        presenter.getChatDetail("1002", "1001");
        idleUntil(() -> view.chatDetail != null);
        assertTrue(view.chatDetail.getData().isLike());
        assertEquals("agent1002-wx", view.chatDetail.getData().getWxAccount());
        presenter.release();
    }

    @Test
    public void chatDetailOfAUserWhoIsNoRealtorIsNotShown() throws Exception {
        ImTests.loginAs("1002");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "1001", ConversationType.IM_C2C);
        presenter.getChatDetail("1001", "1002");
        // loadChatInfo is issued after getChatDetail, and its history arriving is the point at
        // which chatDetail is checked to still be null.
        presenter.loadChatInfo();
        idleUntil(() -> view.recent != null);
        assertNull(view.chatDetail);
        presenter.release();
    }

    @Test
    public void pictureUploadAnswersItsPathAndAMissingFileIsRefused() throws Exception {
        ImTests.loginAs("1001");
        // A three-byte temp file is the picture that exists; the second request appends ".gone" to
        // its path, giving a file that does not.
        File picture = File.createTempFile("chat", ".jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        UploadFileModel[] answer = new UploadFileModel[1];
        String[] refused = new String[1];
        // Each anonymous HttpCallback overrides only the outcome its request should have, and
        // writes it into a one-slot array that the lambda below can read.
        RequestManager.getInstance().execute(new UploadFileRequest(picture, null), new HttpCallback<UploadFileModel>() {
            @Override
            public void onSuccess(UploadFileModel model, String msg) {
                answer[0] = model;
            }
        });
        RequestManager.getInstance().execute(new UploadFileRequest(new File(picture.getPath() + ".gone"), null), new HttpCallback<UploadFileModel>() {
            @Override
            public void onFailure(UploadFileModel model, String msg) {
                refused[0] = msg;
            }
        });
        idleUntil(() -> answer[0] != null && refused[0] != null);
        assertEquals(200, answer[0].getData().getCode());
        // The path in the answer's msg ends with "/" and the uploaded file's own name.
        assertTrue(answer[0].getData().getMsg().endsWith("/" + picture.getName()));
        assertEquals("missing parameter file", refused[0]);
    }

    @Test
    public void messageSentWhileLoggedOutOfImFails() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "1002", ConversationType.IM_C2C);
        // Logging out after the presenter is built makes the send below fail; the failure is
        // reported before sendMessage returns, as the asserts read failCode and status with no
        // wait.
        TIMManager.getInstance().logout(null);
        TextMessage message = new TextMessage("hello?");
        presenter.sendMessage(message);
        assertEquals(6014, view.failCode);
        assertEquals(3, message.getStatus());
        presenter.release();
    }
}
