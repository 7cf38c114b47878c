/*
 * Drives HistoryMessagePresenter for room 5003 against StandInServer, with a dynamic proxy as its
 * PlayerViewCallback that records the text of each chat message handed to it. The presenter is
 * given the replay's duration and attached before any seek. The test then seeks forward to check
 * that comments arrive in order at their seconds, and seeks back to check that earlier seconds add
 * nothing.
 */
package com.sohu.focus.live.live;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import com.sohu.focus.live.live.chat.model.MessageInfo;
import com.sohu.focus.live.live.player.callback.PlayerViewCallback;
import com.sohu.focus.live.live.player.presenter.HistoryMessagePresenter;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 41, a replay's chat: the comments made while room 5003 was live (at its 60th and 120th
 * second) come back as the replay reaches them; a jump back shows none until they come again.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveReplayChatTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void commentsComeAtTheirSecondOfTheReplay() throws Exception {
        List<String> shown = new ArrayList<>();
        // Only onReceiveChatMessage is recorded; every other view call returns null and has no
        // effect here.
        PlayerViewCallback view = (PlayerViewCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{PlayerViewCallback.class}, (proxy, method, args) -> {
                    if (method.getName().equals("onReceiveChatMessage")) {
                        shown.add(((MessageInfo) args[0]).getMsgContent());
                    }
                    return null;
                });
        PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();
        params.roomId = "5003";
        HistoryMessagePresenter presenter = new HistoryMessagePresenter(params);
        presenter.setDuration(3600, 1765003600000L);
        presenter.attach(view);
        // idleUntil re-runs this lambda, so both seeks repeat until something is recorded; the
        // seek back to 0 each time lets the span up to 90 be passed again.
        idleUntil(() -> {
            presenter.seekTo(0);
            presenter.seekTo(90);
            return !shown.isEmpty();
        });
        // Exactly one comment lies between 0 and 90; the one at 120 must not have come yet.
        assertEquals(List.of("What rate for a first home?"), shown);

        presenter.seekTo(130);
        // Seeking to 130 passes 120, which adds the second comment at index 1.
        assertEquals("Thanks!", shown.get(1));

        // Going back to 30 and forward to 50 stays before 60, so no comment comes again and the
        // count stays at 2.
        presenter.seekTo(30);
        presenter.seekTo(50);
        assertEquals(2, shown.size());
    }
}
