/*
 * Routing happens in shouldOverrideUrlLoading, which reports to the fragment held in imp and, when
 * one is set, to a page callback. Returning true stops the WebView from loading the link itself.
 * release clears both references, so after it every link loads in the page.
 */
package com.sohu.focus.live.webview.client;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.webview.listener.SchemeCmdCallback;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;

import java.util.HashMap;
import java.util.Map;

/**
 * The web fragments' page client: tel: links dial, app links (sohufocuslive://…?cmd=…) go to the
 * fragment as commands, other links load in the page; pages with certificate errors do not load.
 */
public class FocusWebViewClient extends WebViewClient {

    /**
     * Set in the constructor and cleared by release; while it is null, no link is intercepted.
     */
    protected BaseWebViewFragment imp;
    private SchemeCmdCallback webPageCallback;

    public FocusWebViewClient(BaseWebViewFragment imp) {
        this.imp = imp;
    }

    public void setWebPageCallback(SchemeCmdCallback callback) {
        webPageCallback = callback;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // After release, or for a null URL, false hands the link back to the WebView.
        if (imp == null || url == null) {
            return false;
        }
        if (url.startsWith("tel:")) {
            // substring(4) drops "tel:" and the dashes are removed, so "tel:400-123-4567" dials
            // 4001234567.
            StringUtils.callPhone(imp.getContext(), url.substring(4).replaceAll("-", ""));
            return true;
        }
        // Only the prefix is tested, so any URL that begins with these letters is handled as a
        // command.
        if (url.startsWith("sohufocuslive")) {
            Map<String, String> params = new HashMap<>();
            // Only the part after the first '?' is parsed; a link without one reaches the fragment
            // with an empty map.
            int query = url.indexOf('?');
            if (query >= 0) {
                try {
                    StringUtils.parseQuery(params, url.substring(query + 1), "UTF-8");
                } catch (Exception e) {
                    Logger.getInstance().error("web", "scheme : " + e);
                }
            }
            if (webPageCallback != null) {
                // The page callback gets the raw URL before the fragment gets the parsed
                // parameters.
                webPageCallback.onSchemeCmd(url);
            }
            imp.onGetSchemeCMD(params);
            return true;
        }
        return false;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (handler != null) {
            handler.cancel();
        }
    }

    /**
     * Call when the screen ends. Any later link the WebView reports then gets false and loads in
     * the page.
     */
    public void release() {
        imp = null;
        webPageCallback = null;
    }
}
