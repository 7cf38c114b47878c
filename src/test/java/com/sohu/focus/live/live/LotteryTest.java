package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.sohu.focus.live.live.lottery.api.LotteryWinnerListRequest;
import com.sohu.focus.live.live.lottery.model.LotteryWinnerListModel;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 43, a room's lottery: the winners of a drawn one, as the player asks for them when it comes
 * back to a finished lottery; one still counting down has none yet.
 */
@RunWith(RobolectricTestRunner.class)
public class LotteryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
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
