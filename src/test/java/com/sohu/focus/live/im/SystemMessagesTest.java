package com.sohu.focus.live.im;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.view.ConversationFragment;
import com.sohu.focus.live.im.view.FocusSysMsgListActivity;
import com.sohu.focus.live.im.view.SystemChatActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.im.model.ConversationType;
import com.sohu.focus.live.im.model.LivingRoomMessage;
import com.sohu.focus.live.im.presenter.ChatPresenter;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 54, system and interaction messages, through ChatPresenter as FocusSysMsgListActivity (kind 2) and
 * SystemChatActivity (kinds 3, 4) load them.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The returned server is not kept, because these tests read only through the app's screens
        // and presenter, so starting it is all they need.
        StandInServer.forTests();
    }

    @Test
    public void systemMessagesComeLatestFirst() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        // The empty peer, the SYSTEM type and kind 2 select the seeded system list, which holds
        // two messages with the latest first.
        ChatPresenter presenter = new ChatPresenter(view, "", ConversationType.SYSTEM, 2);
        presenter.loadChatInfo();
        // recent turns non-null only when onRecentMessages fires, so the wait ends on the
        // presenter's first answer.
        idleUntil(() -> view.recent != null);
        assertEquals(2, view.recent.size());
        assertEquals("Your account is verified", view.recent.get(0).getContent(FocusApplication.getInstance()));
        presenter.release();
    }

    @Test
    public void interactionMessagesAreTheirOwnKind() throws Exception {
        ImTests.loginAs("1001");
        RecordingChatView view = new RecordingChatView();
        // INTERACT with kind 4 reads a different list from kind 2's, and this one holds a single
        // entry.
        ChatPresenter presenter = new ChatPresenter(view, "", ConversationType.INTERACT, 4);
        presenter.loadChatInfo();
        idleUntil(() -> view.recent != null);
        assertEquals(1, view.recent.size());
        assertEquals("Agent followed you", view.recent.get(0).getContent(FocusApplication.getInstance()));
        presenter.release();
    }

    /** Taps the message tab's fixed row titled title and opens the screen it starts. */
    private static Activity openRow(AppCompatActivity host, ConversationFragment tab, String title) throws Exception {
        // The fixed rows appear only after the tab's adapter binds, so the title is waited for
        // before it is looked up.
        idleUntil(() -> Calls.find(tab.getView(), title) != null);
        StartTestSupport.scrollToAndTap(Calls.find(tab.getView(), title));
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The screen class is read from the started intent rather than assumed, so callers can
        // assert which screen the row opened; asSubclass throws ClassCastException if the name is
        // not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // Robolectric records the intent but does not start it, so building the activity from the
        // intent is what runs the screen's lifecycle.
        return Robolectric.buildActivity(screen, intent).setup().visible().get();
    }

    @Test
    public void theMessageTabsSystemAndInteractionRowsOpenTheirMessagesAndTheirBackArrowsLeave() throws Exception {
        ImTests.loginAs("1001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        ConversationFragment tab = new ConversationFragment();
        // commitNow attaches the fragment synchronously, so tab.getView() is ready when openRow
        // looks up rows in it.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        // Both rows are opened from the same tab, and the system screen is finished before the
        // interaction row is tapped.
        Activity system = openRow(host, tab, host.getString(R.string.sys_conversation_title));
        assertEquals(FocusSysMsgListActivity.class, system.getClass());
        idleUntil(() -> Calls.find(system.getWindow().getDecorView(), "Your account is verified") != null);
        // a row is one message high, so both show on the first screen
        assertNotNull(Calls.find(system.getWindow().getDecorView(), "Welcome to the app"));
        StartTestSupport.tapOn(system.findViewById(R.id.standard_img_back));
        // isFinishing shows that the back arrow called finish; the activity is still there because
        // its controller is not driven further.
        assertTrue(system.isFinishing());

        Activity interaction = openRow(host, tab, host.getString(R.string.interact_conversation_title));
        assertEquals(SystemChatActivity.class, interaction.getClass());
        View list = interaction.findViewById(R.id.im_sys_chat_list);
        idleUntil(() -> Calls.find(list, "Agent") != null);
        // The name must sit in its own interact_name view, and its bottom must not be below the
        // top of the action text.
        assertEquals(R.id.interact_name, Calls.find(list, "Agent").getId());
        assertTrue(Calls.find(list, "Agent").getBottom() <= Calls.find(list, "\u5173\u6ce8\u4e86\u4f60").getTop()); // his name heads what he did
        StartTestSupport.tapOn(interaction.findViewById(R.id.standard_img_back));
        assertTrue(interaction.isFinishing());
    }

    /** A live room row bound again to a message whose content does not parse keeps nothing of the row before it: no name, no tap to that commenter's chat. */
    @Test
    public void aLiveRoomRowReboundToAnUnparsedMessageKeepsNoneOfTheOldOne() throws Exception {
        ImTests.loginAs("1001");
        // The LIVING_ROOM type together with EXTRA_SYS_TYPE 3 makes the screen list live room
        // messages.
        Intent intent = new Intent(FocusApplication.getInstance(), SystemChatActivity.class)
                .putExtra("type", ConversationType.LIVING_ROOM).putExtra(SystemChatActivity.EXTRA_SYS_TYPE, 3);
        SystemChatActivity screen = Robolectric.buildActivity(SystemChatActivity.class, intent).setup().visible().get();
        RecyclerView list = ((EasyRecyclerView) screen.findViewById(R.id.im_sys_chat_list)).getRecyclerView();
        RecyclerArrayAdapter<LivingRoomMessage> adapter = (RecyclerArrayAdapter<LivingRoomMessage>) list.getAdapter();
        LivingRoomMessage comment = new LivingRoomMessage();
        comment.setContent("{\"userId\":\"2001\",\"nickName\":\"Ann\",\"liveroomId\":\"7\",\"liveroomTitle\":\"Open day\",\"comment\":\"Nice\",\"createTime\":\"1\"}");
        // Clearing removes whatever the screen loaded, so position 0 is the parsed comment and
        // position 1 is a message with no content.
        adapter.clear();
        adapter.add(comment);
        adapter.add(new LivingRoomMessage());
        // One holder is created and then bound twice, as recycling would do, so whatever the
        // second bind leaves behind shows whether the first bind's name and click survive.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0));
        adapter.onBindViewHolder((BaseViewHolder) row, 0);
        assertEquals("Ann", ((TextView) row.itemView.findViewById(R.id.liveroom_name)).getText().toString());
        adapter.onBindViewHolder((BaseViewHolder) row, 1);
        // A message with no content gives no name, so the text must be empty and not still read
        // Ann.
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.liveroom_name)).getText().toString());
        row.itemView.performClick();
        // No started intent means the click set by the first bind, which led to user 2001's chat,
        // is gone.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
