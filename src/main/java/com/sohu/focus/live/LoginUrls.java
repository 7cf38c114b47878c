package com.sohu.focus.live;

import android.net.Uri;

import com.sohu.focus.live.net.ApiConfig;

/**
 * The hosts and pages of logging in: the API host (with a trailing slash), the domain the passport
 * cookies are kept for, and the third-party login page.
 */
public class LoginUrls {

    public static String getApiHost() {
        return ApiConfig.BASE_URL;
    }

    /** As an address (scheme and host), which WebViewCookie takes the domain from. */
    public static String getCookieDomain() {
        Uri api = Uri.parse(ApiConfig.BASE_URL);
        return api.getScheme() + "://" + api.getHost();
    }

    public static String getThirdPartyLoginUrl(String loginType) {
        return AppUrls.getWebBaseUrl() + "/passport/thirdparty?type=" + loginType + "&ru=" + AppUrls.getLoginCallbackUrl();
    }
}
