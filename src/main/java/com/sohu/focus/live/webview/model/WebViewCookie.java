/*
 * Holds a page URL and a list of cookie strings made for it. Each added key and value becomes one
 * string scoped to path / and to the URL's top private domain with a leading dot, built in one
 * reused StringBuilder.
 */
package com.sohu.focus.live.webview.model;

import com.sohu.focus.live.kernel.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

public class WebViewCookie implements Serializable {
    private String url;
    StringBuilder sb = new StringBuilder();
    private List<String> cookieData = new ArrayList<>();

    public WebViewCookie(String url) {
        this.url = url;
    }

    public void addCookieData(String key, String value) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null || StringUtils.isEmpty(key)) return;
        sb.setLength(0);
        sb.append(key).append("=").append(value);
        sb.append("; path=").append("/");
        sb.append("; domain=").append(".").append(httpUrl.topPrivateDomain());
        getCookieData().add(sb.toString());
    }

    public List<String> getCookieData() {
        return cookieData;
    }

    public void setCookieData(List<String> cookieData) {
        this.cookieData = cookieData;
    }

    public String getUrl() {
        return StringUtils.nullToEmpty(url);
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
