/*
 * Registers a number through the request classes the older login screens send, with Calls.send
 * posting each one to a StandInServer started once per class. drawnCode fetches an image so the
 * server records a code under its key, then reads that code from the store, which lets a test pass
 * the image check without reading the picture. The SMS code is taken from the store the same way.
 * The second test checks two refusals: a wrong image code, and a number that is already
 * registered.
 */
package com.sohu.focus.live.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sohu.focus.live.kernel.http.BaseModel;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.Calls;
import com.sohu.focus.live.stub.StandInServer;
import com.sohu.focus.live.user.request.ImageCodeSmsRequest;
import com.sohu.focus.live.user.request.LoginWithPasswordRequest;
import com.sohu.focus.live.user.request.RegisterRequest;
import com.sohu.focus.live.user.request.UserExistRequest;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;

/**
 * Registering as the older login screens do (AccountRegisteredFragment through LoginPresenter): the
 * image code drawn under a key gates the SMS code, the code and a password register the number, and
 * the number then stands for an account.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.forTests();
    }

    @Before
    public void setUp() {
        AccountManager2.getInstance().clearCookies();
    }

    /** Loads the image as BaseLoginFragment.loadImageCode does and reads the code drawn on it from the server's store. */
    private static String drawnCode(int imgKey) throws Exception {
        try (InputStream in = new URL(server.getBaseUrl() + "/api/user/imgcode?imgKey=" + imgKey).openStream()) {
            // The bytes are discarded; fetching the image is what makes the server store a code
            // for this key.
            in.readAllBytes();
        }
        // The store keys image codes by imgKey as a string.
        return server.getStore().find("imgCodes", "imgKey", String.valueOf(imgKey)).path("code").asText();
    }

    @Test
    public void imageCodeThenSmsCodeRegistersTheNumber() throws Exception {
        String mobile = "13900000091";
        BaseModel sent = Calls.send(new ImageCodeSmsRequest("52341", drawnCode(52341), mobile, "1", "1"));
        assertEquals(200, sent.getCode());
        String sms = server.getStore().find("smsCodes", "mobile", mobile).path("code").asText();

        // The password is sent as its MD5 hash, and the login below hashes the same text the same
        // way.
        BaseModel registered = Calls.send(new RegisterRequest(mobile, sms, StringUtils.md5("pass1234")));
        assertEquals(200, registered.getCode());

        HttpResult<Boolean> exists = Calls.send(new UserExistRequest(mobile));
        assertEquals(Boolean.TRUE, exists.getData());
        // Clearing cookies makes the password login stand on its own, not on a session left by
        // registering.
        AccountManager2.getInstance().clearCookies();
        assertEquals(200, Calls.send(new LoginWithPasswordRequest(mobile, StringUtils.md5("pass1234"))).getCode());
    }

    @Test
    public void wrongImageCodeSendsNothingAndATakenNumberCannotRegister() throws Exception {
        String taken = "13800001102";
        String right = drawnCode(60001);
        // Always differs from the right code: a drawn "0000" gives "1111", and any other code
        // gives "0000".
        String wrong = right.equals("0000") ? "1111" : "0000";
        assertEquals(100105, Calls.send(new ImageCodeSmsRequest("60001", wrong, "13900000092", "1", "1")).getCode());
        // The refused request must leave no SMS code for the number.
        assertNull(server.getStore().find("smsCodes", "mobile", "13900000092"));

        // Uses a fresh key with its right code, so the refusal can only come from the number
        // already being taken.
        assertEquals(100114, Calls.send(new ImageCodeSmsRequest("60002", drawnCode(60002), taken, "1", "1")).getCode());
        HttpResult<Boolean> unknown = Calls.send(new UserExistRequest("13900000093"));
        assertEquals(Boolean.FALSE, unknown.getData());
    }
}
