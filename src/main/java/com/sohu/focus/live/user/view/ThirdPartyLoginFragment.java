/*
 * Third-party login screen that shows a provider login page in a WebView and picks up the
 * resulting session cookies. initData reads the login type, and initViews builds a WebView, adds
 * it to the content layout and configures it; only "qq" or "sina" load a page, any other type
 * closes this screen. LoginWebViewClient watches navigation for the app's login callback URL,
 * parses that URL's cookies into a map for AccountManager2 and then reports success through
 * onLoginCompleted. ProgressChromeClient drives the progress bar. The lifecycle methods pause,
 * resume and finally tear down the WebView, so it must exist before onResume runs.
 */
package com.sohu.focus.live.user.view;

import android.app.Activity;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.LoginUrls;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.LoadingDialog;
import com.sohu.focus.live.user.WeChatJsBridge;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 第三方登录
 */
public class ThirdPartyLoginFragment extends BaseLoginFragment {

    public static final String TAG = ThirdPartyLoginFragment.class.getSimpleName();

    /**
     * Filled from the arguments in initData; configureWebView reads it, so it must be set before
     * initViews runs.
     */
    private String loginType;

    @BindView(R.id.content_layout)
    RelativeLayout mContentLayout;

    /**
     * Created in code rather than inflated, and set back to null only in onDestroy.
     */
    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_third_party_login;
    }

    @Override
    protected void initData() {
        loginType = getArguments().getString("login_type_for_third_party", "");
    }

    @Override
    protected void initViews() {

        // A WebView left from an earlier view creation is destroyed before a new one replaces this
        // reference.
        if (null != webView) {
            webView.destroy();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The application context keeps the WebView from holding the activity, although the JS
        // bridge below still receives the activity.
        webView = new WebView(getActivity().getApplicationContext());
        webView.setLayoutParams(params);
        mContentLayout.addView(webView);

        configureWebView();
    }

    @BindView(R.id.webview_progress)
    ProgressBar mProgressBar;

    @OnClick(R.id.login_back)
    void back() {
        // Goes back only while the held activity is still present; otherwise the tap does nothing.
        if (null != mActivityRef && mActivityRef.get() != null) {
            mActivityRef.get().onBackPressed();
        }
    }

    private void configureWebView() {
        // Both clients hold the fragment through weak references, so the WebView does not keep the
        // fragment alive after it is gone.
        webView.setWebViewClient(new LoginWebViewClient(this));
        webView.setWebChromeClient(new ProgressChromeClient(this));
        webView.setInitialScale(100);
        WebSettings webSettings = webView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        // Pages can reach this bridge from JavaScript under the name "WeChat", which is why
        // JavaScript is enabled just above.
        webView.addJavascriptInterface(new WeChatJsBridge(getActivity()), "WeChat");
        try {
            if (DeviceUtils.hasHoneycomb()) {
                // On Honeycomb and later three built-in interface names are removed from the page;
                // any exception is printed and setup continues.
                webView.removeJavascriptInterface("searchBoxJavaBridge_");
                webView.removeJavascriptInterface("accessibility");
                webView.removeJavascriptInterface("accessibilityTraversal");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returning true consumes every long press, so the WebView's default long-press handling
        // never runs.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });

        // Only the exact strings "qq" and "sina" load a provider page; an empty or other type pops
        // this fragment from the LoginNativeActivity, or finishes the activity when no activity
        // reference remains.
        if (StringUtils.isNotEmpty(loginType)
                && (loginType.equals("qq") || loginType.equals("sina"))) {
            webView.loadUrl(LoginUrls.getThirdPartyLoginUrl(loginType));
        } else {
            // 登录类型不支持
            if (null != mActivityRef && mActivityRef.get() != null) {
                ((LoginNativeActivity) mActivityRef.get()).popFragment(TAG);
            } else {
                // Reached when mActivityRef or its activity is missing; getActivity() is used here
                // instead.
                getActivity().finish();
            }
        }
    }

    @Override
    public void onResume() {
        // The WebView resumes before the base class; pauseTimers and resumeTimers act on every
        // WebView in the process, not only this one.
        webView.onResume();
        webView.resumeTimers();
        super.onResume();
    }

    @Override
    public void onPause() {
        // The base class pauses first and the WebView after, the reverse of onResume.
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    @Override
    public void onDestroy() {
        // The WebView is detached from the layout before it is destroyed.
        if (null != mContentLayout) {
            mContentLayout.removeAllViews();
        }
        if (null != webView) {
            // A blank page is loaded, history cleared and listeners and clients unset before
            // destroy, so no callback reaches the fragment afterwards.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.setOnKeyListener(null);
            webView.setOnLongClickListener(null);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }

        super.onDestroy();
    }

    /**
     * Only a LoginNativeActivity host is told about the success; with any other host the call does
     * nothing.
     */
    protected void onLoginCompleted() {
        if (null != getMyActivity() && getMyActivity() instanceof LoginNativeActivity) {
            ((LoginNativeActivity) getMyActivity()).onLoginSucceed(false);
        }
    }

    /**
     * Catches navigation to the login callback URL, reads the cookies set for it, and shows a
     * cancellable loading dialog while it does so.
     */
    private static class LoginWebViewClient extends WebViewClient {
        private final WeakReference<ThirdPartyLoginFragment> fragmentRef;
        /**
         * Created with the fragment's activity, so the fragment must be attached when the client
         * is constructed.
         */
        private LoadingDialog loadingDialog = null;
        /**
         * 处理登录过程的结果
         */
        ResultHandler resultHandler;

        LoginWebViewClient(ThirdPartyLoginFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);

            resultHandler = new ResultHandler();

            loadingDialog = new LoadingDialog(fragment.getActivity());
            loadingDialog.setMessage("正在登录...");
            loadingDialog.setCancelable(true);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            boolean result = false;
            // Only an exact match with the callback URL is treated as the end of login; an empty
            // cookie there dismisses the dialog and returns false, leaving the WebView to load the
            // URL itself.
            if (AppUrls.getLoginCallbackUrl().equals(url)) {
                if (null != loadingDialog && !loadingDialog.isShowing()) {
                    loadingDialog.show();
                }

                String cookie = CookieManager.getInstance().getCookie(url);
                if (StringUtils.isEmpty(cookie)) {
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }
                } else {
                    // For example "a=1; b=x=y; c" becomes {a:"1", b:"x=y"}: entries without '='
                    // are skipped, keys and values are trimmed, and a repeated key keeps its last
                    // value.
                    String[] splitArray = cookie.split(";");
                    HashMap<String, String> dataMap = new HashMap<>();
                    for (String entry : splitArray) {
                        // 只按第一个 '=' 拆分，值中可能含有 '='
                        String[] paresEntry = entry.split("=", 2);
                        if (paresEntry.length < 2) {
                            continue;
                        }
                        dataMap.put(paresEntry[0].trim(), paresEntry[1].trim());
                    }

                    AccountManager2.getInstance().saveCookies(dataMap);

                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    // The weak reference may already be cleared, in which case the cookies are
                    // saved but no completion is reported.
                    if(null != fragmentRef && fragmentRef.get() != null) {
                        fragmentRef.get().onLoginCompleted();
                    }
                    // Returning true stops the WebView from loading the callback URL itself.
                    result = true;
                }
            } else {
                // Every other URL is loaded in this same WebView and reported as handled, so links
                // never leave the app.
                webView.loadUrl(url);
                result = true;
            }

            return result;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any SSL error cancels the load; no certificate is ever accepted.
            if (handler != null) {
                handler.cancel();
            }
        }

        private class ResultHandler extends Handler {
            @Override
            public void handleMessage(Message msg) {
                // Does nothing once the fragment has been collected.
                final ThirdPartyLoginFragment item = fragmentRef.get();
                if (null != item) {
                    // 需要在这里关掉loading效果
                    if (null != loadingDialog && loadingDialog.isShowing()) {
                        loadingDialog.dismiss();
                    }

                    if (msg.what != -1) {
                        // 登录成功后，直接关掉
                        item.getActivity().setResult(Activity.RESULT_OK);
                        item.getActivity().finish();
                    }
                }
            }
        }
    }

    /**
     * WebChome 浏览器进度条的显示
     */
    private static class ProgressChromeClient extends WebChromeClient {
        /**
         * Weak reference so progress updates cannot keep a closed fragment alive.
         */
        private WeakReference<ThirdPartyLoginFragment> fragmentRef;

        ProgressChromeClient(ThirdPartyLoginFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            ThirdPartyLoginFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The bar is null after unbind, so late progress events are ignored.
                if (fragment.mProgressBar == null) {
                    return;
                }

                // At 100 the bar is hidden; below that, for example 40, an INVISIBLE bar is shown
                // again and set to 40. A bar that is GONE stays GONE.
                if (newProgress == 100) {
                    // 加载完毕后 progressBar 消失
                    fragment.mProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    // progressBar=INVISIBLE 为加载完毕，其他情况为其设为 VISIBLE
                    if (View.INVISIBLE == fragment.mProgressBar.getVisibility()) {
                        fragment.mProgressBar.setVisibility(View.VISIBLE);
                    }
                    fragment.mProgressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }
    }
}
