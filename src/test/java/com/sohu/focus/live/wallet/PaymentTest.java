/*
 * Drives PaymentPresenter and WalletPresenter against StandInServer, with one Screen attached to
 * both as their view. An Alipay order comes back as payCancel and leaves the ticket balance alone;
 * only a NoticeRequest sent by the test credits the order, and sending it twice credits it once.
 * WeChat Pay here ends in payFailed, and an unknown package id ends in onFail.
 */
package com.sohu.focus.live.wallet;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.payment.pay.model.RechargePackageModel;
import com.sohu.focus.live.payment.pay.presenter.PaymentPresenter;
import com.sohu.focus.live.payment.pay.view.PaymentView;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.wallet.model.UserWalletModel;
import com.sohu.focus.live.wallet.presenter.WalletPresenter;
import com.sohu.focus.live.wallet.presenter.WalletView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Job 62: recharging house tickets as MyHouseTicketFragment and LiveRechargeDialog drive the
 * presenters. The order is placed with the API server; Alipay and WeChat Pay answer unpaid, and
 * only the payment service's notice, sent here by the test, credits the tickets.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {

    /** What the presenters report, in order. */
    static class Screen implements PaymentView, WalletView {
        /**
         * One word for each outcome callback, in the order they arrive; the waits count its
         * entries.
         */
        final List<String> events = new ArrayList<>();
        /**
         * packages, tickets and methods stay null until the matching callback comes, which is what
         * the waits test.
         */
        List<RechargePackageModel.RechargePackage> packages;
        String tickets;
        List<Integer> methods;

        @Override
        public void onGetPackages(List<RechargePackageModel.RechargePackage> packages) {
            this.packages = packages;
        }

        @Override
        public void onNoPackages() {
            events.add("noPackages");
        }

        @Override
        public void paySuccess() {
            events.add("paid");
        }

        @Override
        public void payFailed(int errCode) {
            events.add("failed");
        }

        @Override
        public void payCancel() {
            events.add("unpaid");
        }

        @Override
        public void onFail(String msg) {
            events.add("fail " + msg);
        }

        @Override
        public void onGetWalletDetail(UserWalletModel model) {
            tickets = model.getData().getTicket();
        }

        @Override
        public void onGetPayMethods(List<Integer> methods) {
            this.methods = methods;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.forTests();
    }

    private static String loadTickets(WalletPresenter wallet, Screen screen) throws InterruptedException {
        // Cleared first so the wait sees this load's answer and not one from an earlier call.
        screen.tickets = null;
        wallet.loadWalletDetail();
        idleUntil(() -> screen.tickets != null);
        return screen.tickets;
    }

    @Test
    public void unpaidAlipayOrderLeavesTheBalanceUntilTheServiceNoticeCreditsIt() throws Exception {
        Calls.loginAs("1001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen();
        PaymentPresenter payment = new PaymentPresenter(activity);
        payment.attachView(screen);
        WalletPresenter wallet = new WalletPresenter();
        wallet.attachView(screen);

        payment.loadRechargePackages();
        wallet.loadPayMethods();
        // Both loads run at once, and the test waits for the two answers together.
        idleUntil(() -> screen.packages != null && screen.methods != null);
        assertEquals(3, screen.packages.size());
        assertTrue(screen.methods.contains(PaymentPresenter.PAY_METHOD_ALI));
        long before = Long.parseLong(loadTickets(wallet, screen));

        // Pays for the first package by its id, parsed to int as pay takes it.
        payment.pay(PaymentPresenter.PAY_METHOD_ALI, Integer.parseInt(screen.packages.get(0).getId()));
        idleUntil(() -> !screen.events.isEmpty());
        // payCancel is what Screen records as "unpaid".
        assertEquals("unpaid", screen.events.get(0));
        assertEquals(before, Long.parseLong(loadTickets(wallet, screen)));

        // The order row is read straight from the server's store to get its id and status.
        ObjectNode order = StandInServer.forTests().getStore().select("orders", "userId", "1001").get(0);
        assertEquals("unpaid", order.path("status").asText());
        assertEquals(200, Calls.<BaseModel>send(new NoticeRequest(order.path("orderId").asText())).getCode());
        // The first package adds 60 tickets once the notice arrives.
        assertEquals(before + 60, Long.parseLong(loadTickets(wallet, screen)));
        // A second notice for the same order is still answered with 200, yet the balance stays at
        // before + 60.
        assertEquals(200, Calls.<BaseModel>send(new NoticeRequest(order.path("orderId").asText())).getCode());
        assertEquals(before + 60, Long.parseLong(loadTickets(wallet, screen)));
    }

    @Test
    public void weChatPayWithoutWeChatFailsAndAnUnknownPackageIsRefused() throws Exception {
        Calls.loginAs("1001");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Screen screen = new Screen();
        PaymentPresenter payment = new PaymentPresenter(activity);
        payment.attachView(screen);

        // Package 1 with WeChat Pay ends in payFailed, recorded as "failed".
        payment.pay(PaymentPresenter.PAY_METHOD_WECHAT, 1);
        idleUntil(() -> !screen.events.isEmpty());
        assertEquals("failed", screen.events.get(0));

        // Package 99 comes back through onFail, whose message starts with "no such package".
        payment.pay(PaymentPresenter.PAY_METHOD_ALI, 99);
        idleUntil(() -> screen.events.size() > 1);
        assertNotNull(screen.events.get(1));
        assertTrue(screen.events.get(1).startsWith("fail no such package"));
    }

    /** The payment service's notice that an order was paid, as it reaches the API server. */
    static class NoticeRequest extends com.sohu.focus.live.net.ApiConfig {
        /**
         * Posts to api/pay/notify with the order id as out_trade_no and a success status, and the
         * answer is read as a BaseModel.
         */
        NoticeRequest(String orderId) {
            super(POST, "api/pay/notify", BaseModel.class);
            putParam("out_trade_no", orderId);
            putParam("trade_status", "TRADE_SUCCESS");
        }
    }
}
