/*
 * Builds the app's page addresses by joining the web host, with one trailing slash removed, to
 * fixed paths. Only getH5Domain returns the host as configured. env affects nothing here except
 * the version suffix.
 */
package com.sohu.focus.live;

import com.sohu.focus.live.net.ApiConfig;

/**
 * The app's web pages, on the hosts that net.ApiConfig reads from its setting (the API host and
 * the web host).
 */
public class AppUrls {

    /** The server environment: 0 production, 1 test, 2 development. */
    public static int env = 0;

    public static String getBaseUrl() {
        return withoutSlash(ApiConfig.BASE_URL);
    }

    public static String getWebBaseUrl() {
        return withoutSlash(ApiConfig.WEB_BASE_URL);
    }

    public static String getH5Domain() {
        // Unlike getWebBaseUrl, this keeps any trailing slash of the configured web host.
        return ApiConfig.WEB_BASE_URL;
    }

    public static String getCaptchaUrl() {
        return getWebBaseUrl() + "/captcha.html";
    }

    public static String getLoginPageUrl() {
        // The address ends in "ru=", so a caller appends the return address.
        return getWebBaseUrl() + "/passport/login?ru=";
    }

    public static String getLoginCallbackUrl() {
        return getWebBaseUrl() + "/passport/callback";
    }

    public static String getPrivacyPolicyUrl() {
        return getWebBaseUrl() + "/protocol/privacy.html";
    }

    public static String getServiceProtocolUrl() {
        return getWebBaseUrl() + "/protocol/service.html";
    }

    public static String getLiveProtocolUrl() {
        return getWebBaseUrl() + "/protocol/live.html";
    }

    public static String getLivingProtocolUrl() {
        return getWebBaseUrl() + "/protocol/living.html";
    }

    public static String getUploadProtocolUrl() {
        return getWebBaseUrl() + "/protocol/upload.html";
    }

    public static String getFeedbackUrl() {
        return getWebBaseUrl() + "/feedback.html";
    }

    public static String getNewsUrl(String citySuffix, String newsId) {
        // getNewsUrl("bj", "12") gives the web base followed by "/bj/news/12.html". Neither part
        // is encoded.
        return getWebBaseUrl() + "/" + citySuffix + "/news/" + newsId + ".html";
    }

    public static String getRedEnvelopeBaseUrl() {
        return getWebBaseUrl() + "/redenvelope/sign";
    }

    /** Shown after the version name: nothing in production, the environment's name otherwise. */
    public static String getVersionSuffix() {
        return env == 1 ? "-test" : env == 2 ? "-dev" : "";
    }

    private static String withoutSlash(String url) {
        // Only one slash is removed: "a//" becomes "a/".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }
}
