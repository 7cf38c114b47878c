package com.sohu.focus.live.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.chat.logic.ImLogicManager;
import com.sohu.focus.live.live.chat.request.RoomMessageRequest;
import com.sohu.focus.live.live.lottery.api.LotteryWinnerListRequest;
import com.sohu.focus.live.live.lottery.model.LotteryWinnerListModel;
import com.sohu.focus.live.live.lottery.viewmodel.LotteryCountdownViewModel;
import com.sohu.focus.live.live.lottery.viewmodel.LotteryWinViewModel;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Job 43, a room's lottery: a viewer entering room 5001 while its lottery counts down sees the
 * countdown; once the anchor pushes it, the server tells the room of its draw when the countdown ends (userAction 17),
 * which shows him his win, and of its delete (19), which hides the lottery box; the winners of a drawn one, as the
 * player asks for them when it comes back to a finished lottery.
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
    public void viewerSeesTheCountdownThenHisWinAndTheDelete() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1002", "5001");
        StartTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LotteryCountdownDialog") != null);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LotteryCountdownDialog"));
        LotteryCountdownViewModel countdown = new ViewModelProvider(activity).get(LotteryCountdownViewModel.class);
        assertEquals("A kitchen set", countdown.getLotteryTitle());
        assertEquals(300, countdown.getCountdownSecond());

        ArrayNode lotteries = StandInServer.forTests().getStore().table("lotteries");
        ArrayNode seed = lotteries.deepCopy();
        try {
            StandInServer.forTests().getStore().find("lotteries", "id", "9001").put("countdown", 1);
            Calls.loginAs("3001");
            assertTrue(LiveTestSupport.send(new RoomMessageRequest(ImLogicManager.ACTION_LOTTERY, "5001", "9001")).success);
            Calls.loginAs("1002");
            StartTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LotteryWinDialog") != null);
            assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("LotteryWinDialog"));
            assertEquals("Agent", new ViewModelProvider(activity).get(LotteryWinViewModel.class).getNickName());

            View box = activity.findViewById(R.id.lotteryBoxView);
            assertEquals(View.VISIBLE, box.getVisibility());
            assertTrue(LiveTestSupport.send(new ApiConfig(ApiConfig.POST, "api/live/lottery/delete", BaseModel.class) {
                { putParam("lotteryId", "9001"); }
            }).success);
            StartTestSupport.idleUntil(() -> box.getVisibility() == View.GONE);
            assertEquals(View.GONE, box.getVisibility());
        } finally {
            lotteries.removeAll().addAll(seed);
        }
    }

    /** The room's lottery deleted while it counts down, with none after it: its countdown stops (at its end it asked for the winners of no lottery and crashed the room). */
    @Test
    public void aLotteryDeletedWhileItCountsDownStopsItsCountdown() throws Exception {
        LivePlayerActivity activity = LiveTestSupport.viewerIn("1002", "5001");
        StartTestSupport.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("LotteryCountdownDialog") != null);
        ArrayNode lotteries = StandInServer.forTests().getStore().table("lotteries");
        ArrayNode seed = lotteries.deepCopy();
        try {
            assertTrue(LiveTestSupport.send(new ApiConfig(ApiConfig.POST, "api/live/lottery/delete", BaseModel.class) {
                { putParam("lotteryId", "9001"); }
            }).success);
            View box = activity.findViewById(R.id.lotteryBoxView);
            StartTestSupport.idleUntil(() -> box.getVisibility() == View.GONE);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(301));
            assertEquals(View.GONE, box.getVisibility());
            // the viewer leaves: the room stops taking its group's messages
            StartTestSupport.tapOn(activity.findViewById(R.id.play_control_room_close));
        } finally {
            lotteries.removeAll().addAll(seed);
        }
    }

    @Test
    public void drawnLotteryNamesItsWinners() throws Exception {
        LiveTestSupport.Answer<LotteryWinnerListModel> drawn = LiveTestSupport.send(new LotteryWinnerListRequest("9002"));
        assertEquals("Agent", drawn.model.getData().getLotteryWinnerList().get(0).getNickName());
        assertEquals(1002L, drawn.model.getData().getLotteryWinnerList().get(0).getId());
    }
}
