/*
 * Runs the login jobs through a LoginViewModel built over a LoginRepository, against
 * StandInServer, and checks both the LiveData answers and the cookies AccountManager2 keeps. The
 * next helper observes one LiveData, triggers a view-model call and waits for the value that call
 * produces. sendCode builds on it with a captcha ticket fetched from the server, then reads the
 * SMS code back from the server's store. WeChat logins go straight through RequestManager with a
 * signed parameter map. Each test clears the cookies and gets a fresh view model first, so login
 * state and LiveData values never carry over.
 */
package com.sohu.focus.live.user;

import static com.sohu.focus.live.main.StartTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.share.ShareConfig;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.model.LoginResultModel;
import com.sohu.focus.live.user.model.RetrievePasswordModel;
import com.sohu.focus.live.user.model.WeChatModel;
import com.sohu.focus.live.user.repository.LoginRepository;
import com.sohu.focus.live.user.request.WeChatLoginRequest;
import com.sohu.focus.live.user.viewmodel.LoginViewModel;
import com.sohu.focus.live.util.SignUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * The login screens' jobs through their LoginViewModel and LoginRepository against the stand-in
 * server: SMS code (registering a new number), password, WeChat, binding a mobile, retrieving a
 * password. The screens themselves (LoginNativeActivity's fragments) wait for their base class
 * FocusBaseFragmentActivity to build, so the jobs start at the view model they share.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    private static StandInServer server;
    private LoginViewModel vm;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    @Before
    public void setUp() {
        AccountManager2.getInstance().clearCookies();
        // A fresh view model per test keeps LiveData values from earlier tests out of next.
        vm = new LoginViewModel.LoginViewModelFactory(new LoginRepository()).create(LoginViewModel.class);
    }


    /** Observes the LiveData as a screen does and waits for its next value (null included). */
    private static <T> T next(LiveData<T> data, Runnable action) throws InterruptedException {
        AtomicBoolean armed = new AtomicBoolean();
        AtomicBoolean changed = new AtomicBoolean();
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = t -> {
            if (armed.get()) {
                value.set(t);
                // A separate flag records the change, so a null answer still ends the wait and is
                // returned as null.
                changed.set(true);
            }
        };
        // observeForever hands over the value the LiveData already holds at once; arming only
        // after it means that stale value is ignored and only the answer to action counts.
        data.observeForever(observer);
        armed.set(true);
        action.run();
        idleUntil(changed::get);
        // Removed so later calls on the same LiveData do not write into this call's references.
        data.removeObserver(observer);
        assertTrue("no answer", changed.get());
        return value.get();
    }

    /** What the captcha page does when passed: fetch a ticket and randstr from the server. */
    private static String[] passCaptcha() throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + "/api/captcha/ticket").openStream()) {
            // The \\A delimiter makes the whole response one token, read as a single string.
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            Map<?, ?> data = (Map<?, ?>) StringUtils.fromJson(json, Map.class).get("data");
            return new String[]{(String) data.get("ticket"), (String) data.get("randstr")};
        }
    }

    /** Has an SMS code sent to the number through the screens' call and reads it from the server's store. */
    private String sendCode(String mobile) throws Exception {
        String[] captcha = passCaptcha();
        BaseModel sent = next(vm.getGetTXMobileCaptcha(), () -> vm.getTXMobileCaptcha(mobile, 2, captcha[0], captcha[1], "86"));
        assertEquals(200, sent.getCode());
        // Reads the code the server stored for the number, as a phone would receive it.
        return server.getStore().find("smsCodes", "mobile", mobile).path("code").asText();
    }

    private static boolean loggedIn() {
        // Counts the non-empty ppinf and pprdig cookies for the API host; logged in means both are
        // present, so the count must reach 2.
        int count = 0;
        for (Cookie cookie : AccountManager2.getInstance().getCookieJar().getCookieStore().getCookies(HttpUrl.parse(ApiConfig.BASE_URL))) {
            if ((cookie.name().equals("ppinf") || cookie.name().equals("pprdig")) && !cookie.value().isEmpty()) {
                count++;
            }
        }
        return count == 2;
    }

    @Test
    public void smsCodeLogsInAndRegistersANewNumber() throws Exception {
        String code = sendCode("13900000001");

        LoginResultModel result = next(vm.getLoginWithMobileLD(), () -> vm.loginWithMobile("13900000001", code));

        assertNotNull(result);
        assertTrue(loggedIn());
        ObjectNode user = server.getStore().find("users", "mobile", "13900000001");
        assertEquals(user.path("id").asText(), result.getData().getUid());
    }

    @Test
    public void wrongSmsCodeLeavesTheUserLoggedOut() throws Exception {
        String code = sendCode("13900000002");
        // Picks a code sure to differ: 111111 if the real one is 000000, else 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";

        assertNull(next(vm.getLoginWithMobileLD(), () -> vm.loginWithMobile("13900000002", wrong)));
        assertFalse(loggedIn());
    }

    @Test
    public void secondCodeWithinAMinuteAnswers56() throws Exception {
        sendCode("13900000003");
        // A fresh ticket, so the refusal below comes from the repeat send to the same number and
        // not from a reused ticket.
        String[] captcha = passCaptcha();

        BaseModel again = next(vm.getGetTXMobileCaptcha(), () -> vm.getTXMobileCaptcha("13900000003", 2, captcha[0], captcha[1], "86"));

        assertEquals(56, again.getCode());
    }

    @Test
    public void captchaTicketIsGoodForOneCodeOnly() throws Exception {
        String[] captcha = passCaptcha();
        next(vm.getGetTXMobileCaptcha(), () -> vm.getTXMobileCaptcha("13900000004", 2, captcha[0], captcha[1], "86"));

        // Same ticket, different number: the server answers 100105 for the reuse.
        BaseModel reused = next(vm.getGetTXMobileCaptcha(), () -> vm.getTXMobileCaptcha("13900000005", 2, captcha[0], captcha[1], "86"));

        assertEquals(100105, reused.getCode());
    }

    @Test
    public void passwordLogsIn() throws Exception {
        // The password is hashed with StringUtils.md5 before the call; 13800000001 with secret1001
        // belongs to user 1001 on the server.
        LoginResultModel result = next(vm.getLoginWithPasswordLD(), () -> vm.loginWithPassword("13800000001", StringUtils.md5("secret1001")));

        assertEquals("1001", result.getData().getUid());
        assertTrue(loggedIn());
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        assertNull(next(vm.getLoginWithPasswordLD(), () -> vm.loginWithPassword("13800000001", StringUtils.md5("guess"))));
        assertFalse(loggedIn());
    }

    private static WeChatModel weChatLogin(String openId, boolean signed) throws Exception {
        Map<String, String> params = new HashMap<>();
        params.put("accessToken", "token-" + openId);
        params.put("source", "0");
        params.put("appId", ShareConfig.appId);
        params.put("openId", openId);
        // The signed text joins the four parameters as key=value pairs in the order accessToken,
        // source, appId, openId, with no separator. With signed false, the sign is replaced by
        // forged.
        String sign = SignUtils.sign("accessToken=token-" + openId + "source=0appId=" + ShareConfig.appId + "openId=" + openId);
        params.put("sign", signed ? sign : "forged");
        WeChatLoginRequest request = new WeChatLoginRequest();
        request.setParams(params);
        AtomicReference<WeChatModel> answer = new AtomicReference<>();
        // Success and failure both store the body, so a refused sign still ends the wait, and its
        // code, 100103 for a forged one, is read by the caller.
        RequestManager.getInstance().execute(request, new HttpCallback<WeChatModel>() {
            @Override
            public void onSuccess(WeChatModel data, String msg) {
                answer.set(data);
            }

            @Override
            public void onFailure(WeChatModel data, String msg) {
                answer.set(data);
            }
        });
        idleUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void weChatLoginWithoutAMobileThenBindsOne() throws Exception {
        WeChatModel weChat = weChatLogin("openid-a", true);
        // A first WeChat login for openid-a comes back with an empty mobile, which the binding
        // below fills.
        assertEquals("", weChat.getData().getMobile());
        String code = sendCode("13900000006");

        BaseModel bound = next(vm.getBindMobileLD(), () -> vm.bindMobileNum("13900000006", code,
                weChat.getData().getPpinf(), weChat.getData().getPprdig()));

        assertEquals(200, bound.getCode());
        // Logging in again with the same openId returns the bound number, showing the binding was
        // kept on the server.
        assertEquals("13900000006", weChatLogin("openid-a", true).getData().getMobile());
    }

    @Test
    public void weChatLoginWithAForgedSignIsRefused() throws Exception {
        assertEquals(100103, weChatLogin("openid-b", false).getCode());
    }

    @Test
    public void bindingANumberOfAnotherAccountAnswers100114() throws Exception {
        WeChatModel weChat = weChatLogin("openid-c", true);

        // 13800000002 already belongs to another account, so the server refuses the binding with
        // 100114.
        BaseModel bound = next(vm.getBindMobileLD(), () -> vm.bindMobileNum("13800000002", "123456",
                weChat.getData().getPpinf(), weChat.getData().getPprdig()));

        assertEquals(100114, bound.getCode());
    }

    @Test
    public void retrievedPasswordReplacesTheOldOne() throws Exception {
        String code = sendCode("13800001102");
        RetrievePasswordModel checked = next(vm.getRetrievePasswordLD(), () -> vm.retrievePasswordForCheckPhoneNum("13800001102", code, ""));
        // The check returns a token that authorises the submit call below.
        String token = checked.getData().getToken();

        BaseModel saved = next(vm.getSubmitNewLD(), () -> vm.retrievePasswordForSubmitNew(token, StringUtils.md5("newSecret1")));

        assertEquals(200, saved.getCode());
        // The old password secret1102 now fails with a null answer, while the new one logs in.
        assertNull(next(vm.getLoginWithPasswordLD(), () -> vm.loginWithPassword("13800001102", StringUtils.md5("secret1102"))));
        assertNotNull(next(vm.getLoginWithPasswordLD(), () -> vm.loginWithPassword("13800001102", StringUtils.md5("newSecret1"))));
    }
}
