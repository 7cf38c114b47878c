package com.sohu.focus.live.webview.client;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.sohu.focus.live.webview.listener.SchemeCmdCallback;
import com.sohu.focus.live.webview.listener.WebViewCallback;

/**
 * The web fragments' chrome client: the load progress and file choosers go to the screen, the
 * page's title to the page callback.
 */
public class FocusWebChromeClient extends WebChromeClient {

    private WebViewCallback callback;
    private WebView webView;
    private SchemeCmdCallback webPageCallback;

    public FocusWebChromeClient(WebViewCallback callback, WebView webView) {
        this.callback = callback;
        this.webView = webView;
    }

    public void setWebPageCallback(SchemeCmdCallback callback) {
        webPageCallback = callback;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (callback != null) {
            callback.onUpdateLoadProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        if (webPageCallback != null) {
            webPageCallback.onReceivedTitle(title);
        }
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        if (callback == null) {
            return false;
        }
        callback.onOpenChooseImgAboveL(filePathCallback);
        return true;
    }

    /** The file chooser of WebViews before Android 5, which call it by this name. */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        if (callback != null) {
            callback.onOpenChooseImg(uploadMsg);
        }
    }

    public void release() {
        callback = null;
        webView = null;
        webPageCallback = null;
    }
}
