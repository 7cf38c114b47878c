/*
 * Walks the coin-to-ticket exchange on ExchangeActivity for user 1203: an empty amount opens no
 * confirm dialog, while 300 typed opens a CommonDialog tagged "ExchangeActivity" whose right
 * button makes the exchange, and a PaymentDialog then appears and closes from its close view. The
 * ticket balance is read from the server before and after through tickets().
 */
package com.sohu.focus.live.wallet;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.main.StartTestSupport;
import com.sohu.focus.live.payment.pay.PaymentDialog;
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
 * dialog, brings as many tickets as the dialog offers, whose success dialog closes from its close icon;
 * with no amount typed its confirm does nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class ExchangeScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Reads the balance through the wallet request and parses it; a non-numeric value throws
     * NumberFormatException.
     */
    private static long tickets() throws Exception {
        return Long.parseLong(Calls.<UserWalletModel>send(new UserWalletRequest()).getData().getTicket());
    }

    @Test
    public void exchangingAddsTheHouseTicketsItsConfirmOffers() throws Exception {
        Calls.loginAs("1203");
        long before = tickets();
        ExchangeActivity.naviToExchangeActivity(RuntimeEnvironment.getApplication(), 5000);
        // The activity is built from the intent naviToExchangeActivity started, so it sees the
        // extras that call put there.
        ExchangeActivity activity = Robolectric.buildActivity(ExchangeActivity.class, nextStarted()).setup().get();
        StartTestSupport.tapOn(activity.findViewById(R.id.exchange_confirm));
        // With no amount typed, confirm leaves nothing under the dialog's tag.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("ExchangeActivity"));
        ((EditText) activity.findViewById(R.id.exchange_input)).setText("300");
        StartTestSupport.tapOn(activity.findViewById(R.id.exchange_confirm));
        idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("ExchangeActivity") != null);
        CommonDialog confirm = (CommonDialog) activity.getSupportFragmentManager().findFragmentByTag("ExchangeActivity");
        // The message repeats the typed amount for coins and tickets alike, one ticket per coin.
        assertEquals("确定用300个金币兑换300张房票吗？", ((TextView) confirm.getDialog().findViewById(R.id.content_msg)).getText().toString());
        StartTestSupport.tapOn(confirm.getRightBtn());
        // A one-element array lets the lambda below store each read, since captured locals must be
        // effectively final.
        long[] after = {before};
        // Polls until the balance changes; a failed read counts as no change yet.
        idleUntil(() -> {
            try {
                return (after[0] = tickets()) != before;
            } catch (Exception e) {
                return false;
            }
        });
        assertEquals(before + 300, after[0]);
        idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PaymentDialog));

        PaymentDialog success = (PaymentDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PaymentDialog).findFirst().get();
        StartTestSupport.tapOn(success.getDialog().findViewById(R.id.close));
        // Any one of these shows the dialog has gone or is going.
        assertTrue(success.isRemoving() || success.getDialog() == null || !success.getDialog().isShowing());
    }
}
