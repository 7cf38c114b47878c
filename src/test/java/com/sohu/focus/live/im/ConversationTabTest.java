package com.sohu.focus.live.im;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.message.TextMessage;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.ConversationFragment;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.SwipeListLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 53 on the screen: MainActivity's message tab (ConversationFragment) after login lists the
 * user's conversations from the stand-in server under the three fixed rows, and a row opens the
 * chat with that peer.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTabTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    /** User 1001's message tab on host, scrolled to his conversation with the agent; the agent's name on it. */
    private static View agentsName(AppCompatActivity host) throws InterruptedException {
        ImTests.loginAs("1001");
        ConversationFragment tab = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = ((EasyRecyclerView) tab.getView().findViewById(R.id.im_conversations_list)).getRecyclerView();
        idleUntil(() -> list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(1);
        idleUntil(() -> Calls.find(tab.getView(), "Agent") != null);
        return Calls.find(tab.getView(), "Agent");
    }

    @Test
    public void theTabListsThePeerAndARowOpensTheChat() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        View name = agentsName(host);
        assertNotNull(name);

        // the tab's title stands above its list, not under it
        assertTrue(host.findViewById(R.id.title).getBottom() <= host.findViewById(R.id.im_conversations_list).getTop());
        assertTrue(name.getBottom() <= ((View) name.getParent()).findViewById(R.id.conversation_content).getTop()); // the name heads its row
        StartTestSupport.tapOn(name);
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", ((IMChatParams) chat.getSerializableExtra(IMChatActivity.EXTRA_PARAMS)).conversationPeer);
    }

    /** Back in his chat from a second one with him (opened over it and closed), what he sends is read there: his row shows no unread dot. */
    @Test
    public void aMessageIntoTheChatReturnedToLeavesItsRowRead() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        StartTestSupport.tapOn(agentsName(host));
        ActivityController<IMChatActivity> chat = Robolectric.buildActivity(IMChatActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible();
        idleUntil(() -> ((ImageView) chat.get().findViewById(R.id.imgImChatWechatIcon)).getDrawable() != null);
        IMChatActivity.navToChat(chat.get(), new IMChatParams.Builder().peer("1002").build());
        chat.pause().stop();
        Robolectric.buildActivity(IMChatActivity.class, StartTestSupport.nextStarted()).setup().pause().stop().destroy();
        chat.restart().start().resume();

        TIMManager.getInstance().deliverMessage("1001", TIMConversationType.C2C, "1002", "1002", new TextMessage("Still there?").getTIMMessage());
        RecyclerView list = ((EasyRecyclerView) host.findViewById(R.id.im_conversations_list)).getRecyclerView();
        idleUntil(() -> Calls.row(list, "Still there?") != null);
        assertEquals(View.GONE, Calls.row(list, "Still there?").findViewById(R.id.dot_view).getVisibility());
    }

    /** A row swiped to the left shows its delete icon, whose tap deletes the conversation. */
    @Test
    public void aRowSwipedLeftIsDeletedFromItsDeleteIcon() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        View row = agentsName(host);
        while (!(row instanceof SwipeListLayout)) {
            row = (View) row.getParent();
        }

        // a finger drawn from the row's right edge to past its left edge, then lifted on the delete icon
        int[] at = new int[2];
        row.getLocationInWindow(at);
        float y = at[1] + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        View window = row.getRootView();
        touch(window, now, 0, MotionEvent.ACTION_DOWN, at[0] + row.getWidth() - 10, y);
        for (int step = 1; step <= 5; step++) {
            touch(window, now, step * 10, MotionEvent.ACTION_MOVE, at[0] + row.getWidth() - 10 - step * 66, y);
        }
        touch(window, now, 60, MotionEvent.ACTION_UP, at[0] + row.getWidth() - 340, y);
        View del = row.findViewById(R.id.conversation_del);
        del.getLocationInWindow(at);
        touch(window, now, 500, MotionEvent.ACTION_DOWN, at[0] + del.getWidth() / 2f, at[1] + del.getHeight() / 2f);
        touch(window, now, 550, MotionEvent.ACTION_UP, at[0] + del.getWidth() / 2f, at[1] + del.getHeight() / 2f);
        idleUntil(() -> server.getStore().find("im_chats", "id", "c1") == null);
        assertNull(server.getStore().find("im_chats", "id", "c1"));
        assertNull(Calls.find(host.getWindow().getDecorView(), "Agent"));
    }

    private static void touch(View window, long down, long after, int action, float x, float y) {
        window.dispatchTouchEvent(MotionEvent.obtain(down, down + after, action, x, y, 0));
    }
}
