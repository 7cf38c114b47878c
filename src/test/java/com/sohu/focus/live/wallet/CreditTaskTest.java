package com.sohu.focus.live.wallet;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.credit.CreditTask;
import com.sohu.focus.live.credit.CreditTaskListener;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 63: the credit mall's signed-in address as ToLoginRewardDialog asks for it, and a finished
 * task credited once, as CreditWebViewActivity reports it.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditTaskTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    @Test
    public void mallAddressThenATaskCreditedOnlyOnce() throws Exception {
        Calls.loginAs("1001");
        List<String> answers = new ArrayList<>();
        CreditTask task = new CreditTask();
        task.attachView(new CreditTaskListener() {
            @Override
            public void onSuccess(String url) {
                answers.add(url);
            }

            @Override
            public void onCreditSuccess(String successText) {
                answers.add(successText);
            }

            @Override
            public void onCreditFailed() {
                answers.add("credit failed");
            }
        });
        task.start(1);
        idleUntil(() -> answers.size() == 1);
        assertTrue(answers.get(0).contains("credit/mall?type=1&uid=1001"));

        task.finishTask("share");
        idleUntil(() -> answers.size() == 2);
        assertEquals("Share a live room +10", answers.get(1));
        task.finishTask("share");
        idleUntil(() -> answers.size() == 3);
        assertEquals("credit failed", answers.get(2));
    }

    @Test
    public void loggedOutUserGetsNoMallAddress() throws Exception {
        Calls.loginAs("nobody");
        List<String> answers = new ArrayList<>();
        CreditTask task = new CreditTask();
        task.attachView(new CreditTaskListener() {
            @Override
            public void onFailed() {
                answers.add("failed");
            }
        });
        task.start(1);
        idleUntil(() -> !answers.isEmpty());
        assertEquals("failed", answers.get(0));
    }
}
