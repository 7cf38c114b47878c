/*
 * Opens WalletActivity through naviToAnchorWalletActivity for a signed-in user and checks its tabs
 * against the server's store. User 1203 withdraws coins through CashConfirmActivity and lands on
 * CashResultActivity; user 1001 places an Alipay order that stays unpaid, which leaves the tickets
 * as they were; the records screen opens from the wallet's title. Each screen is built from the
 * intent nextStarted returns, so it runs with the extras its caller put in.
 */
package com.sohu.focus.live.wallet;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static com.sohu.focus.live.main.StartTestSupport.nextStarted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.R;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.stub.Store;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.wallet.view.CashConfirmActivity;
import com.sohu.focus.live.wallet.view.CashResultActivity;
import com.sohu.focus.live.wallet.view.WalletActivity;
import com.sohu.focus.live.wallet.view.WalletRecordActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * Jobs 61 and 62 on their screens, as WalletActivity.naviToAnchorWalletActivity opens the wallet
 * (nothing else in the app does): an anchor's coins tab leads to CashConfirmActivity, whose
 * withdrawal takes the coins and shows CashResultActivity; another user's house-ticket tab places
 * an Alipay order that the stand-in leaves unpaid, so the tickets stay as they were; the records
 * list from the wallet's title.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletScreenTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    /**
     * Signs in, loads the user info and waits until it names this user, so the wallet opens for
     * them and not for whoever was loaded before.
     */
    private static WalletActivity openWallet(String userId) throws Exception {
        Calls.loginAs(userId);
        AccountManager.INSTANCE.requestUserInfo(null);
        idleUntil(() -> AccountManager.INSTANCE.getUserData() != null && userId.equals(AccountManager.INSTANCE.getUserData().getId()));
        WalletActivity.naviToAnchorWalletActivity(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(WalletActivity.class, nextStarted()).setup().get();
    }

    @Test
    public void anchorWithdrawsHisCoinsFromTheCoinsTab() throws Exception {
        WalletActivity wallet = openWallet("1203");
        // The expected value is the raw gold string in the store, read before the screen shows it.
        String gold = StandInServer.forTests().getStore().find("wallets", "userId", "1203").path("gold").asText();
        idleUntil(() -> wallet.findViewById(R.id.coins_total_tv) != null
                && ((TextView) wallet.findViewById(R.id.coins_total_tv)).getText().length() > 0);
        assertEquals(gold, ((TextView) wallet.findViewById(R.id.coins_total_tv)).getText().toString());

        wallet.findViewById(R.id.coins_to_cash_tv).performClick();
        Intent confirm = nextStarted();
        assertEquals(CashConfirmActivity.class.getName(), confirm.getComponent().getClassName());
        CashConfirmActivity cash = Robolectric.buildActivity(CashConfirmActivity.class, confirm).setup().get();
        idleUntil(() -> ((TextView) cash.findViewById(R.id.cash_current_coins_tv)).getText().length() > 0);
        ((EditText) cash.findViewById(R.id.cash_amount_et)).setText("12.5");
        cash.findViewById(R.id.cash_confirm_next_tv).performClick();
        assertEquals(CashResultActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(Long.parseLong(gold) - 1250,
                StandInServer.forTests().getStore().find("wallets", "userId", "1203").path("gold").asLong());
    }

    /** Cents that begin with 0 stay in the coins tab's value and in the most CashConfirmActivity offers. */
    @Test
    public void coinValueKeepsCentsThatBeginWithZero() throws Exception {
        ObjectNode row = StandInServer.forTests().getStore().find("wallets", "userId", "1203");
        long gold = row.path("gold").asLong();
        // Keeps the whole part and sets the hundredths to 05; for example, 12345 becomes 12305,
        // which the test expects to show as ￥123.05.
        row.put("gold", gold / 100 * 100 + 5);
        try {
            WalletActivity wallet = openWallet("1203");
            // gold / 100 is the whole part of both the original and the changed gold, since only
            // the last two digits changed.
            String value = "￥" + gold / 100 + ".05";
            idleUntil(() -> wallet.findViewById(R.id.coins_available_tv) != null
                    && ((TextView) wallet.findViewById(R.id.coins_available_tv)).getText().toString().contains("￥"));
            assertEquals("可提现金额：" + value, ((TextView) wallet.findViewById(R.id.coins_available_tv)).getText().toString());
            wallet.findViewById(R.id.coins_to_cash_tv).performClick();
            CashConfirmActivity cash = Robolectric.buildActivity(CashConfirmActivity.class, nextStarted()).setup().get();
            idleUntil(() -> ((TextView) cash.findViewById(R.id.cash_max_amount_tv)).getText().length() > 0);
            assertEquals(value, ((TextView) cash.findViewById(R.id.cash_max_amount_tv)).getText().toString());
        } finally {
            // Puts the original gold back, even when an assertion fails, so the other tests see
            // the balance they expect.
            row.put("gold", gold);
        }
    }

    @Test
    public void anUnpaidAlipayOrderLeavesTheHouseTickets() throws Exception {
        WalletActivity wallet = openWallet("1001");
        // Waits for the balance and the amount chooser to show before anything is tapped.
        idleUntil(() -> wallet.findViewById(R.id.house_ticket_count) != null
                && ((TextView) wallet.findViewById(R.id.house_ticket_count)).getText().length() > 0
                && wallet.findViewById(R.id.choose_amount).getVisibility() == android.view.View.VISIBLE);
        String tickets = ((TextView) wallet.findViewById(R.id.house_ticket_count)).getText().toString();

        // Chooses Alipay, ticks the agreement, then charges; the order reaches the store
        // asynchronously.
        wallet.findViewById(R.id.pay_aliPay_layout).performClick();
        wallet.findViewById(R.id.house_ticket_agreement_left).performClick();
        wallet.findViewById(R.id.house_ticket_charge).performClick();
        Store store = StandInServer.forTests().getStore();
        idleUntil(() -> !store.select("orders", "userId", "1001").isEmpty());
        List<ObjectNode> orders = store.select("orders", "userId", "1001");
        // Exactly one order for 1001 is expected, and the stored ticket count must still match
        // what the tab showed.
        assertEquals(1, orders.size());
        assertEquals("unpaid", orders.get(0).path("status").asText());
        assertEquals(tickets, store.find("wallets", "userId", "1001").path("ticket").asText());
    }
    @Test
    public void recordsOpenedFromTheWalletShowEachAmountWithOneSign() throws Exception {
        WalletActivity wallet = openWallet("1001");
        com.sohu.focus.live.main.StartTestSupport.tapOn(wallet.findViewById(R.id.standard_txt_more));
        // visible() follows setup() so the records window is shown before its list is searched.
        WalletRecordActivity records = Robolectric.buildActivity(WalletRecordActivity.class, nextStarted()).setup().visible().get();
        androidx.recyclerview.widget.RecyclerView list = ((com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView)
                records.findViewById(R.id.wallet_detail_list)).getRecyclerView();
        // Waits for a spent row shown as "-40", then expects a "+60" row among the same rows, each
        // amount with a single sign.
        idleUntil(() -> Calls.row(list, "-40") != null);
        assertNotNull(Calls.row(list, "+60"));
    }
}
