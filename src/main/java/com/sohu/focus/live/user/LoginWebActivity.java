/*
 * Shows a web login page inside a WebView and turns the page's final redirect into an app login.
 * onCreate builds the WebView in code, adds it to the bound content layout and loads the login
 * URL, which carries the callback URL. When the page navigates to that exact callback URL,
 * LoginWebViewClient copies the WebView cookies into the account store and asks for user info; its
 * handler then finishes the activity with RESULT_OK. ProgressChromeClient drives the progress bar,
 * and the lifecycle methods pause, resume and tear down the WebView.
 */
package com.sohu.focus.live.user;

import android.app.Activity;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.uiframework.statusbar.StatusBarTinter;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 网页登录页面
 */
public class LoginWebActivity extends FocusBaseFragmentActivity {

    private static final String TAG = "LoginWebActivity";

    /**
     * Not bound by ButterKnife: it is created in onCreate and released by hand in onDestroy.
     */
    WebView mWebViewLogin;

    @BindView(R.id.content_layout)
    public RelativeLayout contentLayout;

    @BindView(R.id.webview_progress)
    ProgressBar progressBar;

    @OnClick(R.id.login_back)
    void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_web);
        new StatusBarTinter(this).setStatusBarColor(R.color.standard_red);
        ButterKnife.bind(this);
        if (null != mWebViewLogin) {
            mWebViewLogin.destroy();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The WebView gets the application context, not the activity; its two clients reach the
        // activity only through weak references.
        mWebViewLogin = new WebView(getApplicationContext());
        mWebViewLogin.setLayoutParams(params);
        // Needs contentLayout, so ButterKnife.bind must run before this; otherwise contentLayout
        // is still null here.
        contentLayout.addView(mWebViewLogin);
        initWebView();
    }

    private void initWebView() {
        mWebViewLogin.setWebViewClient(new LoginWebViewClient(this));
        mWebViewLogin.setWebChromeClient(new ProgressChromeClient(this));
        mWebViewLogin.setInitialScale(100);
        mWebViewLogin.getSettings().setUseWideViewPort(true);
        mWebViewLogin.getSettings().setBuiltInZoomControls(false);
        mWebViewLogin.getSettings().setJavaScriptEnabled(true);
        mWebViewLogin.getSettings().setLoadWithOverviewMode(true);
        // Page scripts can call the bridge under the name "WeChat"; this only works because
        // JavaScript is enabled just above.
        mWebViewLogin.addJavascriptInterface(new WeChatJsBridge(this), "WeChat");
        try {
            // removeJavascriptInterface exists from API 11, hence the version guard; any exception
            // from these calls is printed and ignored.
            if (DeviceUtils.hasHoneycomb()) {
                mWebViewLogin.removeJavascriptInterface("searchBoxJavaBridge_");
                mWebViewLogin.removeJavascriptInterface("accessibility");
                mWebViewLogin.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebViewLogin.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes every long press, so the WebView shows no default
                // long-press action.
                return true;
            }
        });
        // The login page URL and the callback URL are joined as plain strings;
        // shouldOverrideUrlLoading later compares navigations against the same callback URL.
        String url = AppUrls.getLoginPageUrl() + AppUrls.getLoginCallbackUrl() + "&live=1";
        mWebViewLogin.loadUrl(url);
    }

    @Override
    public void onResume() {
        mWebViewLogin.onResume();
        mWebViewLogin.resumeTimers();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebViewLogin.onPause();
        // pauseTimers pauses JavaScript timers for all WebViews in the process, and onResume
        // restarts them.
        mWebViewLogin.pauseTimers();
    }

    @Override
    public void onDestroy() {
        if (null != contentLayout) {
            // The WebView is detached from the layout first, then cleared of content, history,
            // listeners and clients before destroy(); the null marks it released.
            contentLayout.removeAllViews();
        }
        if (null != mWebViewLogin) {
            mWebViewLogin.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebViewLogin.clearHistory();

            mWebViewLogin.setOnKeyListener(null);
            mWebViewLogin.setOnLongClickListener(null);
            mWebViewLogin.setWebChromeClient(null);
            mWebViewLogin.setWebViewClient(null);

            mWebViewLogin.destroy();
            mWebViewLogin = null;
        }

        super.onDestroy();
    }

    private static class LoginWebViewClient extends WebViewClient {
        private final WeakReference<LoginWebActivity> activityRef;
        /**
         * Created with the activity and shown only while a callback-URL login is in progress.
         */
        private LoadingDialog loadingDialog = null;
        /**
         * A Handler built with no looper argument uses the thread that built this client, here the
         * main thread during onCreate, so handleMessage runs on the UI thread.
         */
        LoginResultHandler resultHandler;

        public LoginWebViewClient(LoginWebActivity activity) {
            activityRef = new WeakReference<>(activity);
            resultHandler = new LoginResultHandler();

            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setMessage("正在登录...");
            loadingDialog.setCancelable(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Exact string match only. Every other URL is loaded into the same view and reported
            // as handled.
            if (AppUrls.getLoginCallbackUrl().equals(url)) {
                if (null != loadingDialog && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }
                String cookieString = CookieManager.getInstance().getCookie(url);
                if (!StringUtils.isEmpty(cookieString)) {
                    // The cookie string has the form "k=v; k2=v2". For "a=1; b=x=y" the split
                    // gives "a=1" and " b=x=y", and the limit of 2 maps b to "x=y" after trimming.
                    String[] cookies = cookieString.split(";");
                    HashMap<String, String> cookieMap = new HashMap<>();
                    for (String temp : cookies) {
                        String[] pairs = temp.split("=", 2);
                        // A piece with no "=" maps to an empty value, and a repeated name keeps
                        // the last value.
                        cookieMap.put(pairs[0].trim(), pairs.length > 1 ? pairs[1].trim() : "");
                    }
                    AccountManager2.getInstance().saveCookies(cookieMap);
                    // The user-info result is delivered to resultHandler, which dismisses the
                    // dialog and decides whether to finish.
                    AccountManager.INSTANCE.requestUserInfo(resultHandler);
                    return true;
                } else {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // With no cookies the dialog is closed and false lets the WebView load the
                    // callback URL itself.
                    return false;
                }
            }
            view.loadUrl(url);
            return true;
        }

        private class LoginResultHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                LoginWebActivity activity = activityRef.get();
                if (null != activity) {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                    // what == -1 is treated as failure: the dialog is closed but the page stays
                    // open. Any other value sets RESULT_OK and finishes.
                    if (msg.what == -1) {
                        return;
                    }
                    activityRef.get().setResult(Activity.RESULT_OK);
                    activityRef.get().finish();
                }
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            if (null != handler) {
                // Any SSL error cancels the load, so a page with a certificate problem is never
                // shown.
                handler.cancel();
            }
        }
    }

    private static class ProgressChromeClient extends WebChromeClient {

        private WeakReference<LoginWebActivity> activityRef;

        ProgressChromeClient(LoginWebActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LoginWebActivity activity = activityRef.get();
            if (activity != null) {
                // progressBar is null once the bindings are cleared, so late progress events are
                // ignored.
                if (activity.progressBar == null) {
                    return;
                }

                // For example, 40 makes a hidden bar visible and sets it to 40, while 100 hides it
                // again until the next load reports progress.
                if (newProgress == 100) {
                    activity.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == activity.progressBar.getVisibility()) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                    }
                    activity.progressBar.setProgress(newProgress);
                }
            }

            super.onProgressChanged(view, newProgress);
        }
    }
}
