package com.sohu.focus.live.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.webview.cookie.WebViewCookieHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

/**
 * Job 37's cookie rule: a page on the API's host gets the account's cookies; a page elsewhere gets
 * none of them.
 */
@RunWith(RobolectricTestRunner.class)
public class WebViewCookieHelperTest {

    @Test
    public void theAccountsCookiesGoOnlyToPagesOfItsHost() {
        AccountManager2.getInstance().saveCookies(Map.of("ppinf", "p1", "pprdig", "d1"), false);
        String header = WebViewCookieHelper.getCookieMap(AppUrls.getPrivacyPolicyUrl()).get("Cookie");
        assertTrue(header.contains("ppinf=p1") && header.contains("pprdig=d1"));
        assertEquals(0, WebViewCookieHelper.getCookieMap("http://elsewhere.example/page.html").size());
    }
}
