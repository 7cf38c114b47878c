package com.sohu.focus.live.webview.cookie;

import android.webkit.CookieManager;
import android.webkit.WebView;

import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.webview.model.WebViewCookie;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Hands a web page the account's cookies (those of the API host that match the page) and a
 * screen's own cookies (WebViewCookie), through the WebView's CookieManager or as a Cookie header.
 */
public class WebViewCookieHelper {

    /** The account's cookies that match the page. */
    private static List<Cookie> accountCookies(HttpUrl page) {
        List<Cookie> cookies = new java.util.ArrayList<>();
        HttpUrl base = HttpUrl.parse(ApiConfig.BASE_URL);
        List<Cookie> all = base == null ? null : AccountManager2.getInstance().getCookieJar().getCookieStore().getCookies(base);
        if (all != null && page != null) {
            for (Cookie cookie : all) {
                if (cookie.matches(page)) {
                    cookies.add(cookie);
                }
            }
        }
        return cookies;
    }

    public static void setCookies(String url, WebView webView, WebViewCookie webViewCookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        HttpUrl page = url == null ? null : HttpUrl.parse(url);
        for (Cookie cookie : accountCookies(page)) {
            cookieManager.setCookie(page.host(), cookie.name() + "=" + cookie.value());
        }
        if (webViewCookie != null) {
            for (String data : webViewCookie.getCookieData()) {
                cookieManager.setCookie(webViewCookie.getUrl(), data);
            }
        }
        cookieManager.flush();
    }

    /** Sonic's pages load through the same WebView, so they take the same cookies. */
    public static void setSonicCookies(String url, WebView webView, WebViewCookie webViewCookie) {
        setCookies(url, webView, webViewCookie);
    }

    /** The account's cookies for the page as a Cookie header; empty without any. */
    public static Map<String, String> getCookieMap(String url) {
        Map<String, String> headers = new HashMap<>();
        StringBuilder sb = new StringBuilder();
        for (Cookie cookie : accountCookies(url == null ? null : HttpUrl.parse(url))) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append(cookie.name()).append("=").append(cookie.value());
        }
        if (sb.length() > 0) {
            headers.put("Cookie", sb.toString());
        }
        return headers;
    }
}
