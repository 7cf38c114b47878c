package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;


import androidx.lifecycle.ViewModelProvider;

import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.lottery.api.LotteryWinnerListRequest;
import com.sohu.focus.live.live.lottery.model.LotteryWinnerListModel;
import com.sohu.focus.live.live.lottery.viewmodel.LotteryCountdownViewModel;
import com.sohu.focus.live.live.lottery.viewmodel.LotteryWinViewModel;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 43, a room's lottery: a viewer entering room 5001 while its lottery counts down sees the
 * countdown, and the draw told over the room's group (userAction 17) shows him his win; the winners of a drawn one, as the player asks for them when it comes
 * back to a finished lottery; one still counting down has none yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @After
    public void logout() {
        AccountManager2.getInstance().clearCookies();
    }

    @Test
    public void viewerSeesTheCountdownAndThenHisWin() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1002", "5001");
        StartTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LotteryCountdownDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LotteryCountdownDialog"));
        LotteryCountdownViewModel countdown = new ViewModelProvider(activity).get(LotteryCountdownViewModel.class);
        assertEquals("A kitchen set", countdown.getLotteryTitle());
        assertEquals(300, countdown.getCountdownSecond());

        LiveTestSupport.groupMessage("1002", "@TGS#room5001", "3001", 17,
                "{\"lotteryWinnerList\":[{\"id\":1002,\"nickName\":\"Agent\",\"avatar\":\"\",\"mobile\":\"13800001002\"}]}");
        StartTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LotteryWinDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LotteryWinDialog"));
        assertEquals("Agent", new ViewModelProvider(activity).get(LotteryWinViewModel.class).getNickName());
    }

    @Test
    public void drawnLotteryNamesItsWinnersAndARunningOneNone() throws Exception {
        LiveTestSupport.Answer<LotteryWinnerListModel> drawn = LiveTestSupport.send(new LotteryWinnerListRequest("9002"));
        assertEquals("Agent", drawn.model.getData().getLotteryWinnerList().get(0).getNickName());
        assertEquals(1002L, drawn.model.getData().getLotteryWinnerList().get(0).getId());

        LiveTestSupport.Answer<LotteryWinnerListModel> running = LiveTestSupport.send(new LotteryWinnerListRequest("9001"));
        assertFalse(running.success);
        assertEquals("the lottery is not drawn yet", running.msg);
    }
}
