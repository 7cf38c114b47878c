/*
 * Gets an IM identity from the server with IMLoginRequest and logs in to Tencent IM with it
 * through IMClient, waiting on each step until its callback fires. imIdentity and loginIM are used
 * in that order: the first returns the unit whose app ID, identifier, user signature and account
 * type the second uses. The tests vary the identity through the passport cookies in the jar, which
 * setUp clears before each test. The last test turns a forced offline into an RxBus event and
 * checks the IM status.
 */
package com.sohu.focus.live.user;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.im.IMAccountInfo;
import com.sohu.focus.live.im.IMEventTags;
import com.sohu.focus.live.im.IMWrapperCallback;
import com.sohu.focus.live.im.client.IMClient;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.live.chat.model.IMLoginModel;
import com.sohu.focus.live.live.chat.request.IMLoginRequest;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.stub.StandInServer;
import com.tencent.imsdk.TIMManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import rx.Subscription;

/**
 * The IM side of the session: the identity the server hands out (the user's, or a guest's without
 * the passport cookies) logs in to Tencent IM through IMClient, and a forced offline becomes the
 * FORCE_OFFLINE event.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The server instance is not kept, since no test here reads its store.
        StandInServer.forTests();
    }

    @Before
    public void setUp() {
        AccountManager2.getInstance().clearCookies();
    }


    private static IMLoginModel.IMLoginUnit imIdentity() throws InterruptedException {
        AtomicReference<IMLoginModel> answer = new AtomicReference<>();
        // Only onSuccess is overridden, so the wait ends once a model arrives.
        RequestManager.getInstance().execute(new IMLoginRequest(), new HttpCallback<IMLoginModel>() {
            @Override
            public void onSuccess(IMLoginModel data, String msg) {
                answer.set(data);
            }
        });
        idleUntil(() -> answer.get() != null);
        // Returns the unit inside the model, not the model itself.
        return answer.get().getData();
    }

    private static String loginIM(IMLoginModel.IMLoginUnit unit) throws InterruptedException {
        // The app ID is saved before IMClient.login is called with the same unit's identifier,
        // signature and account type.
        IMAccountInfo.INSTANCE.saveAppId(unit.getSdkAppId());
        AtomicReference<String> outcome = new AtomicReference<>();
        IMClient.getInstance().login(unit.getIdentifier(), unit.getUserSig(), unit.getAccountType(), new IMWrapperCallback() {
            @Override
            public void onWrapperSuccess() {
                outcome.set("ok");
            }

            @Override
            public void onWrapperFailed(int code, String errorMsg) {
                // The failure code is kept in the outcome, so an assert against "ok" shows it.
                outcome.set("failed " + code);
            }
        });
        idleUntil(() -> outcome.get() != null);
        return outcome.get();
    }

    @Test
    public void loggedInUserLogsInToIMAsItself() throws Exception {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-1001");
        cookies.put("pprdig", "pprdig-1001");
        // With these cookies, the server must answer with user 1001's identity rather than a
        // guest's.
        AccountManager2.getInstance().saveCookies(cookies);

        IMLoginModel.IMLoginUnit unit = imIdentity();

        assertFalse(unit.isIsGuest());
        assertEquals("ok", loginIM(unit));
        // The IM login user must match the user the saved cookies belong to.
        assertEquals("1001", TIMManager.getInstance().getLoginUser());
    }

    @Test
    public void visitorGetsAGuestIdentity() throws Exception {
        // No cookies are saved, so the server must hand out a guest identity whose identifier
        // starts with guest_.
        IMLoginModel.IMLoginUnit unit = imIdentity();

        assertTrue(unit.isIsGuest());
        assertTrue(unit.getIdentifier().startsWith("guest_"));
        assertEquals("ok", loginIM(unit));
    }

    @Test
    public void forcedOfflinePostsTheForceOfflineEvent() throws Exception {
        // Logs in as a guest, since this test saves no cookies.
        loginIM(imIdentity());
        List<RxEvent> events = new ArrayList<>();
        // Subscribes before the forced offline so the event is caught.
        Subscription subscription = RxBus.getInstance().subscribe(RxEvent.class, events::add);

        TIMManager.getInstance().forceOffline();
        // Unsubscribing right after forceOffline returns means the event must be posted during
        // that call.
        subscription.unsubscribe();

        assertEquals(IMAccountInfo.STATUS_FORCE_OFFLINE, IMAccountInfo.INSTANCE.getStatus());
        // Exactly one event must arrive, and it must carry the FORCE_OFFLINE tag.
        assertEquals(1, events.size());
        assertEquals(IMEventTags.FORCE_OFFLINE, events.get(0).getTag());
    }
}
