package com.sohu.focus.live.wallet;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.sohu.focus.live.R;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.wallet.model.UserWalletModel;
import com.sohu.focus.live.wallet.request.UserWalletRequest;
import com.sohu.focus.live.wallet.view.ExchangeActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 61 on its screen: exchanging coins for house tickets on ExchangeActivity, confirmed in its
 * dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static long tickets() throws Exception {
        return Long.parseLong(Calls.<UserWalletModel>send(new UserWalletRequest()).getData().getTicket());
    }

    @Test
    public void exchangingAnOfferedAmountAddsItsHouseTickets() throws Exception {
        Calls.loginAs("1203");
        long before = tickets();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeActivity.class)
                .putExtra(ExchangeActivity.INTENT_TOTAL_COINS, 5000);
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class, intent).setup().get();
        ((EditText) activity.findViewById(R.id.exchange_input)).setText("100");
        activity.findViewById(R.id.exchange_confirm).performClick();
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ExchangeActivity") != null);
        ((CommonDialog) activity.getSupportFragmentManager().findFragmentByTag("ExchangeActivity")).getRightBtn().performClick();
        long[] after = {before};
        idleUntil(() -> {
            try {
                return (after[0] = tickets()) != before;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(before + 10, after[0]);
    }
}
