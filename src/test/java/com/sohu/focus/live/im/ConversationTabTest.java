package com.sohu.focus.live.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sohu.focus.live.R;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.ConversationFragment;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.SwipeListLayout;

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

    /** The view under root showing text, or null. */
    private static View find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void theTabListsThePeerAndARowOpensTheChat() throws Exception {
        ImTests.loginAs("1001");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        ConversationFragment tab = new ConversationFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();

        ImTests.idleUntil(() -> find(tab.getView(), "Agent") != null);
        View name = find(tab.getView(), "Agent");
        assertNotNull(name);
        assertNotNull(find(tab.getView(), host.getString(R.string.sys_conversation_title)));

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
