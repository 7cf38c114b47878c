/*
 * Exercises the account's server-side states through the app's request layer, without screens: a
 * full cancellation, an image code that fails, a cancellation check refused for a realtor or a
 * frozen account, and a lost login. Requests run through RequestManager and
 * CancelAccountPresenter, and the test polls until their callbacks fill an AtomicReference. Each
 * test starts logged out and subscribes to RxBus. It collects every RxEvent so the tests can check
 * which states post events and which post none.
 */
package com.sohu.focus.live.user;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.me.contract.CancelAccountView;
import com.sohu.focus.live.me.presenter.CancelAccountPresenter;
import com.sohu.focus.live.me.request.CancelAccountRequest;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.request.VerifyCodeRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Subscription;

/**
 * The account's states on the server: cancelling it (CancelAccountPresenter's check, then the SMS
 * proof VerifyPhoneNumberActivity sends), a frozen account, and a lost login, which the network
 * layer turns into the "logout" event FocusBaseFragmentActivity acts on.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountStateTest {

    private static StandInServer server;
    /**
     * Filled by the RxBus subscription made in setUp; a new instance per test gives each test an
     * empty list.
     */
    private final List<RxEvent> events = new ArrayList<>();
    private Subscription subscription;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    @Before
    public void setUp() {
        AccountManager2.getInstance().clearCookies();
        subscription = RxBus.getInstance().subscribe(RxEvent.class, events::add);
    }

    @After
    public void tearDown() {
        // Unsubscribing stops this test's list from receiving events posted in later tests.
        subscription.unsubscribe();
    }


    /** As a login leaves them: the user's passport cookies for the API host. */
    private static void loginAs(String ppinf, String pprdig) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", ppinf);
        cookies.put("pprdig", pprdig);
        AccountManager2.getInstance().saveCookies(cookies);
    }

    /**
     * Both callbacks store the body, so a refusal ends the wait just as a success does, and the
     * caller reads its code. The type T is fixed by the caller, as with this.<HttpResult>send.
     */
    private static <T extends BaseModel> T send(ApiConfig request) throws InterruptedException {
        AtomicReference<T> answer = new AtomicReference<>();
        RequestManager.getInstance().execute(request, new HttpCallback<T>() {
            @Override
            public void onSuccess(T data, String msg) {
                answer.set(data);
            }

            @Override
            public void onFailure(T data, String msg) {
                answer.set(data);
            }
        });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    /**
     * Runs the presenter's cancellation check through a view stub and packs its answer as {success
     * as 1 or 0, type}; a realtor, for instance, answers {0, -2}.
     */
    private static int[] check() throws InterruptedException {
        AtomicReference<int[]> told = new AtomicReference<>();
        CancelAccountPresenter presenter = new CancelAccountPresenter();
        presenter.attachView(new CancelAccountView() {
            @Override
            public void onCancellationCheck(boolean success, int type) {
                told.set(new int[]{success ? 1 : 0, type});
            }
        });
        presenter.cancelAccount();
        idleUntil(() -> told.get() != null);
        return told.get();
    }

    @Test
    public void accountIsCancelledAfterTheCheckAndTheSmsProof() throws Exception {
        server.getStore().table("users").addObject().put("id", "1900").put("mobile", "13700000001").put("password", "p1900");
        server.getStore().table("sessions").addObject().put("ppinf", "ppinf-1900").put("pprdig", "pprdig-1900").put("userId", "1900");
        loginAs("ppinf-1900", "pprdig-1900");
        assertEquals(1, check()[0]);

        // Fetching the image with imgKey 4242 makes the server store a code under that key, which
        // is read back below to answer it.
        new URL(server.getBaseUrl() + "/api/user/imgcode?imgKey=4242").openStream().close();
        VerifyCodeRequest verify = new VerifyCodeRequest();
        verify.setMobile("13700000001");
        verify.setType(2);
        verify.setImageCode(4242, server.getStore().find("imgCodes", "imgKey", "4242").path("code").asText());
        assertEquals(200, this.<HttpResult>send(verify).getCode());
        String sms = server.getStore().find("smsCodes", "mobile", "13700000001").path("code").asText();

        // The SMS code read from the store proves the mobile; success removes the session row as
        // well as marking the user cancelled.
        assertEquals(200, send(new CancelAccountRequest("13700000001", sms)).getCode());
        assertTrue(server.getStore().find("users", "id", "1900").path("cancelled").asBoolean());
        assertNull(server.getStore().find("sessions", "userId", "1900"));
    }

    @Test
    public void wrongImageCodeSendsNoSms() throws Exception {
        loginAs("ppinf-1001", "pprdig-1001");
        new URL(server.getBaseUrl() + "/api/user/imgcode?imgKey=4343").openStream().close();
        String code = server.getStore().find("imgCodes", "imgKey", "4343").path("code").asText();
        VerifyCodeRequest verify = new VerifyCodeRequest();
        verify.setMobile("13800000001");
        verify.setType(2);
        // Picks a code sure to differ from the stored one: 1111 if it is 0000, else 0000.
        verify.setImageCode(4343, code.equals("0000") ? "1111" : "0000");

        assertEquals(100105, this.<HttpResult>send(verify).getCode());
        assertNull(server.getStore().find("smsCodes", "mobile", "13800000001"));
    }

    @Test
    public void realtorCannotCancelForItsSalesPermission() throws Exception {
        loginAs("ppinf-1002", "pprdig-1002");

        int[] result = check();

        assertEquals(0, result[0]);
        assertEquals(-2, result[1]);
    }

    @Test
    public void frozenAccountIsStoppedAtTheCheck() throws Exception {
        loginAs("ppinf-1101", "pprdig-1101");

        int[] result = check();

        assertEquals(0, result[0]);
        assertEquals(0, result[1]);
        // A frozen account is refused with type 0 and, unlike a lost login, posts no event.
        assertTrue(events.isEmpty());
    }

    @Test
    public void lostLoginBecomesALogoutEvent() throws Exception {
        loginAs("ppinf-expired", "pprdig-expired");

        int[] result = check();

        assertEquals(0, result[0]);
        // The expired cookies make the server reject the session, and the network layer posts
        // exactly one event, tagged logout.
        assertEquals(1, events.size());
        assertEquals("logout", events.get(0).getTag());
    }
}
