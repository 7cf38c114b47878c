/*
 * A BaseWebViewFragment that shows pages in the base's WebView with the Focus clients. loadUrl
 * records the URL and syncs cookies before loading, the overridden factory methods supply the page
 * client, chrome client and download listener, and releaseWebView destroys the view.
 */
package com.sohu.focus.live.webview;

import android.os.Bundle;

import com.sohu.focus.live.webview.client.FocusWebChromeClient;
import com.sohu.focus.live.webview.client.FocusWebViewClient;
import com.sohu.focus.live.webview.listener.FocusDownloadListener;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;

/**
 * A web page in a plain WebView (arguments: web_url, is_need_show_title, webviewTitle,
 * web_cookie), with the account's cookies synced before each load.
 */
public class WebViewFragment extends BaseWebViewFragment {

    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment fragment = new WebViewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadUrl(String url) {
        // A call made before the WebView exists, or with a null or empty URL, does nothing and
        // leaves mUrl unchanged.
        if (mWebView == null || url == null || url.isEmpty()) {
            return;
        }
        mUrl = url;
        // Cookies are set before loadUrl, so the page's first request already carries them.
        syncCookies();
        mWebView.loadUrl(url);
    }

    @Override
    protected FocusWebViewClient getWebViewClient() {
        return new FocusWebViewClient(this);
    }

    @Override
    protected FocusWebChromeClient getChromeClient() {
        // The chrome client receives whatever mWebView holds at the moment of this call.
        return new FocusWebChromeClient(this, mWebView);
    }

    @Override
    protected FocusDownloadListener getFocusDownloadListener() {
        return new FocusDownloadListener(getMyActivity());
    }

    @Override
    protected void releaseWebView() {
        if (mWebView != null) {
            mWebView.destroy();
        }
    }
}
