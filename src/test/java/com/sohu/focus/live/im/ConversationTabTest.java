package com.sohu.focus.live.im;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.ConversationFragment;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.SwipeListLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 53 on the screen: MainActivity's message tab (ConversationFragment) after login lists the
 * user's conversations from the stand-in server under the three fixed rows, and a row opens the
 * chat with that peer.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationTabTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void theTabListsThePeerAndARowOpensTheChat() throws Exception {
        ImTests.loginAs("1001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        ConversationFragment tab = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        RecyclerView list = ((EasyRecyclerView) tab.getView().findViewById(R.id.im_conversations_list)).getRecyclerView();
        idleUntil(() -> list.getAdapter().getItemCount() > 3);
        list.scrollToPosition(1);
        idleUntil(() -> Calls.find(tab.getView(), "Agent") != null);
        View name = Calls.find(tab.getView(), "Agent");
        assertNotNull(name);

        View row = name;
        while (!(row.getParent() instanceof SwipeListLayout)) {
            row = (View) row.getParent();
        }
        row.performClick();
        Intent chat = shadowOf(host).getNextStartedActivity();
        assertEquals(IMChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("1002", ((IMChatParams) chat.getSerializableExtra(IMChatActivity.EXTRA_PARAMS)).conversationPeer);
    }
}
