package com.sohu.focus.live.im;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sohu.focus.live.im.client.IMClient;
import com.sohu.focus.live.kernel.utils.AccountManager2;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the IM tests share: a user logged in to the stand-in server and to IM, and waiting for answers. */
public final class ImTests {

    private ImTests() {
    }

    /** The seeded user (1001 or 1002) logged in with its passport cookies and to IM. */
    public static void loginAs(String userId) {
        Map<String, String> cookies = new HashMap<>();
        cookies.put("ppinf", "ppinf-" + userId);
        cookies.put("pprdig", "pprdig-" + userId);
        AccountManager2.getInstance().saveCookies(cookies, false);
        IMAccountInfo.INSTANCE.saveIdentify(userId);
        IMClient.getInstance().login(userId, "sig-" + userId, "0", null);
        IMAccountInfo.INSTANCE.setStatus(IMAccountInfo.STATUS_LOGIN);
    }

}
