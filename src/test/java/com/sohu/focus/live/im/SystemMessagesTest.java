package com.sohu.focus.live.im;

import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.presenter.ChatPresenter;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 54, system and interaction messages, through ChatPresenter as FocusSysMsgListActivity (kind 2) and
 * SystemChatActivity (kinds 3, 4) load them.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void systemMessagesComeOldestFirst() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "", ConversationType.SYSTEM, 2);
        presenter.loadChatInfo();
        ImTests.idleUntil(() -> view.recent != null);
        assertEquals(2, view.recent.size());
        assertEquals("Your account is verified", view.recent.get(1).getContent(FocusApplication.getInstance()));
        presenter.release();
    }

    @Test
    public void interactionMessagesAreTheirOwnKind() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        ChatPresenter presenter = new ChatPresenter(view, "", ConversationType.INTERACT, 4);
        presenter.loadChatInfo();
        ImTests.idleUntil(() -> view.recent != null);
        assertEquals(1, view.recent.size());
        assertEquals("Agent praised your comment", view.recent.get(0).getContent(FocusApplication.getInstance()));
        presenter.release();
    }
}
