/*
 * Web page fragment that loads pages through a Sonic SDK session, so the session can serve page
 * resources, and falls back to a plain WebView load when no session can be created. The engine is
 * set up once per process in onCreate. The session and its client are created lazily on the first
 * loadUrl. The inner WebViewClient forwards page-finished events and resource requests to that
 * session. Cookies from the fragment arguments are synced before each load, and releaseWebView
 * destroys the session and the client.
 */
package com.sohu.focus.live.webview.support;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.sohu.focus.live.kernal.KernelApplication;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.share.BaseShareActivity;
import com.sohu.focus.live.webview.client.FocusWebChromeClient;
import com.sohu.focus.live.webview.client.FocusWebViewClient;
import com.sohu.focus.live.webview.cookie.WebViewCookieHelper;
import com.sohu.focus.live.webview.listener.FocusDownloadListener;
import com.sohu.focus.live.webview.model.WebViewCookie;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSession;
import com.tencent.sonic.sdk.SonicSessionConfig;
import com.tencent.sonic.sdk.SonicSessionConnection;
import com.tencent.sonic.sdk.SonicSessionConnectionInterceptor;

public class FocusSonicFragment extends BaseWebViewFragment {
    private SonicSession sonicSession;
    private SonicSessionClientImpl sonicSessionClient;

    /**
     * Attaches the bundle as the fragment's arguments; the base class reads keys such as web_url
     * from it in onCreate, so the bundle is required.
     */
    public static BaseWebViewFragment newInstance(Bundle bundle) {
        FocusSonicFragment fragment = new FocusSonicFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Creates the engine only when no instance exists yet, so later fragments reuse the same
        // process-wide engine.
        if (!SonicEngine.isGetInstanceAllowed()) {
            SonicEngine.createInstance(new SonicRuntimeImpl(KernelApplication.getApplicationContext()), new SonicConfig.Builder().build());
        }
    }

    @Override
    public void loadUrl(String url) {
        if (mWebView == null || StringUtils.isEmpty(url)) return;
        mUrl = url;
        // The session is tied to the URL of the first load; later calls reuse it and only change
        // mUrl.
        if (sonicSession == null) {
            SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
            builder.setUseSonicCacheInBadNetworkToastMessage("");
            builder.setConnectionInterceptor(new SonicSessionConnectionInterceptor() {
                @Override
                public SonicSessionConnection getConnection(SonicSession session, Intent intent) {
                    // Adds the app's user agent to the intent handed to each connection the
                    // session opens.
                    intent.putExtra("User-Agent", AccountManager2.getUserAgent(true));
                    return new SonicSessionConnection.SessionConnectionDefaultImpl(session, intent);
                }
            });
            builder.setSupportLocalServer(true);
            sonicSession = SonicEngine.getInstance().createSession(mUrl, builder.build());
            if (null != sonicSession) {
                sonicSessionClient = new SonicSessionClientImpl();
                sonicSession.bindClient(sonicSessionClient);
            } else {
                Logger.getInstance().error(BaseShareActivity.TAG, "create session fail!");
            }
        }
        // Cookies are written before any of the loads below, so the request made next can carry
        // them.
        syncCookies();
        if (null != sonicSessionClient) {
            // On the first load the client has no WebView yet, so it is bound and clientReady
            // starts delivery of the page; later loads go through the client's own loadUrl.
            if (sonicSessionClient.getWebView() == null) {
                sonicSessionClient.bindWebView(mWebView);
                sonicSessionClient.clientReady();
            } else {
                sonicSessionClient.loadUrl(mUrl, null);
            }
        } else {
            // Without a session, the WebView loads the URL directly.
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    protected FocusWebViewClient getWebViewClient() {
        return new SonicWebViewClient(this);
    }

    @Override
    protected FocusWebChromeClient getChromeClient() {
        return new FocusWebChromeClient(this, mWebView);
    }

    @Override
    protected FocusDownloadListener getFocusDownloadListener() {
        return new FocusDownloadListener(getMyActivity());
    }

    /**
     * Same as the base version, but it hands the argument cookie to the helper's Sonic-specific
     * method.
     */
    @Override
    public void syncCookies() {
        WebViewCookie cm = null;
        if (getArguments() != null) {
            cm = (WebViewCookie) getArguments().getSerializable("web_cookie");
        }
        WebViewCookieHelper.setSonicCookies(mUrl, mWebView, cm);
    }

    @Override
    protected void releaseWebView() {
        if (null != sonicSession) {
            sonicSession.destroy();
            sonicSession = null;
        }
        if (null != sonicSessionClient) {
            sonicSessionClient.destroy();
        }
    }

    class SonicWebViewClient extends FocusWebViewClient {

        public SonicWebViewClient(BaseWebViewFragment imp) {
            super(imp);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Forwards the finished URL to the session's client only while a session exists, since
            // releaseWebView sets the field to null.
            if (sonicSession != null) {
                sonicSession.getSessionClient().pageFinish(url);
            }
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest request) {
            // The request-based overload, available from API 21, passes the request URL to the
            // string overload.
            return shouldInterceptRequest(webView, request.getUrl().toString());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // Returns whatever the session supplies for the URL; a null response tells the WebView
            // to fetch the resource itself.
            if (sonicSession != null) {
                return (WebResourceResponse) sonicSession.getSessionClient().requestResource(url);
            }
            return null;
        }
    }

}
