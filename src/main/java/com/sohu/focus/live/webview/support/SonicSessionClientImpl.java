package com.sohu.focus.live.webview.support;

import android.os.Bundle;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSessionClient;

/**
 * The app's side of a Sonic session: the WebView the session's pages load in.
 */
public class SonicSessionClientImpl extends SonicSessionClient {

    private WebView webView;

    public void bindWebView(WebView webView) {
        this.webView = webView;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public void loadUrl(String url, Bundle extraData) {
        webView.loadUrl(url);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }
}
