/*
 * Hosts a WebView in a fragment. The arguments supply the start URL, an optional title bar and the
 * screen's cookies, and initWebView configures the view, installs the two client classes and loads
 * the page once for each kept root view. syncCookies copies the logged-in session's cookies from
 * the app's cookie jar into the WebView before the first load and before each followed link.
 * FragmentWebViewClient turns app links into credit-task reports or live-room launches and sends
 * other links to handleUrlLoading. FragmentChromeClient drives the progress bar, geolocation
 * prompts and file choosers, whose results return through onActivityResult under request code
 * 10000. shareCurrentPage fetches the current page's title and description off the main thread and
 * passes them to the set share listeners.
 */
package com.sohu.focus.live.base.view;

import android.annotation.SuppressLint;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.GeolocationPermissions;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.credit.CreditTask;
import com.sohu.focus.live.credit.CreditTaskListener;
import com.sohu.focus.live.net.ApiConfig;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.user.view.LoginNativeActivity;
import com.sohu.focus.live.webview.cookie.WebViewCookieHelper;
import com.sohu.focus.live.webview.model.WebViewCookie;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class FocusWebViewFragment extends FocusBaseFragment implements View.OnKeyListener {

    @BindView(R.id.webview_progress)
    protected ProgressBar progressBar;
    /**
     * Built in code with the application context rather than from the layout; onDestroy sets it to
     * null, so later callbacks check it.
     */
    protected WebView webView;

    @BindView(R.id.content_layout)
    protected RelativeLayout contentLayout;
    /**
     * The page currently being opened; loadUrl and handleUrlLoading update it so syncCookies
     * matches cookies against the new page.
     */
    protected String url;
    protected WebSettings webSettings;
    protected View rootView;
    protected String pageTitle;
    /**
     * Comes from the "is_need_show_title" argument, false when absent, and decides whether
     * initWebView shows the built-in title bar.
     */
    protected boolean showTitle;
    protected boolean initialized;
    /**
     * Pending callback for the older single-file chooser hooks; it is cleared once
     * onActivityResult delivers a result.
     */
    protected ValueCallback<Uri> uploadCallback;
    /**
     * Pending callback from onShowFileChooser; when both callbacks are set, onActivityResult
     * serves this one.
     */
    protected ValueCallback<Uri[]> uploadCallbackLollipop;
    /**
     * Set through setShareListener and cleared in onDestroy; it and secondShareListener receive
     * the same array.
     */
    OnShareInfoListener shareListener;
    OnShareInfoListener secondShareListener;
    /**
     * shareCurrentPage's fetch; each call overwrites it, and onDestroy unsubscribes whichever one
     * is current.
     */
    protected Subscription subscription;
    /**
     * Set by loadUrl and consumed by the next doUpdateVisitedHistory.
     */
    protected boolean clearHistoryPending = false;
    /** The credit task a page's app link named (taskId); its screen reports it at once for a logged-in user, else once the login it asked for returns. */
    public String creditTaskId;

    /**
     * Reads the keys "web_url", "webviewTitle", "is_need_show_title" and "web_cookie" from the
     * bundle it is given.
     */
    public static FocusWebViewFragment newInstance(Bundle param) {
        FocusWebViewFragment fragment = new FocusWebViewFragment();
        fragment.setArguments(param);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments, so the fragment must be created through newInstance or given a bundle
        // some other way.
        url = getArguments().getString("web_url");
        pageTitle = getArguments().getString("webviewTitle");
        showTitle = getArguments().getBoolean("is_need_show_title", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is kept across view recreation, so the WebView and its loaded page survive
        // while the fragment itself lives, and initWebView runs only once.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.progress_webview_layout, container, false);
            ButterKnife.bind(this, rootView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            webView = new WebView(getActivity().getApplicationContext());
            webView.setLayoutParams(params);
            contentLayout.addView(webView);
            initWebView();
        }
        return rootView;
    }

    @Override
    public void onResume() {
        webView.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        webView.resumeTimers();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        webView.pauseTimers();
    }

    public void loadUrl(String url) {
        // clearHistory keeps the current entry, so after a load from A to B the history is [A, B];
        // this flag makes doUpdateVisitedHistory clear it again once B is recorded, leaving [B],
        // so back then leaves the screen instead of returning to A.
        clearHistoryPending = true;
        this.url = url;
        // Before onCreateView there is no WebView; only the URL is stored here, and initWebView
        // loads it later.
        if (webView != null) {
            webView.clearHistory();
            webView.loadUrl(this.url);
        }
    }

    @Override
    public void onDestroyView() {
        initialized = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (contentLayout != null) {
            contentLayout.removeAllViews();
        }

        if (webView != null) {
            // An empty page is loaded and the listeners and clients are removed before destroy, so
            // no callback reaches this fragment afterwards.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            webView.setOnKeyListener(null);
            webView.setOnLongClickListener(null);
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        shareListener = null;
        super.onDestroy();
    }

    /**
     * Settings are applied before any load; the screen cookies are set after syncCookies, whose
     * removeSessionCookie call would otherwise drop them if they carry no expiry.
     */
    protected void initWebView() {
        if (showTitle) {
            initTitleBar();
            rootView.findViewById(R.id.title).setVisibility(View.VISIBLE);
        }
        initialized = true;
        webSettings = webView.getSettings();

        configureSettings();
        configureStorage(webSettings);
        configureWindow(webSettings);

        webView.setOnKeyListener(this);
        webView.setLongClickable(false);
        webView.setWebViewClient(new FragmentWebViewClient(this));
        webView.setWebChromeClient(new FragmentChromeClient(this));
        syncCookies();
        // The screen's own cookies (web_cookie), e.g. the credit pages' city and user.
        WebViewCookie screenCookie = (WebViewCookie) getArguments().getSerializable("web_cookie");
        if (screenCookie != null) {
            WebViewCookieHelper.setCookies(url, webView, screenCookie);
        }
        webView.loadUrl(url);
    }

    /**
     * Shows the credit-task success text as a toast.
     */
    public void showCreditSuccess(String successText) {
        ToastUtil.show(successText);
    }

    /**
     * The back button calls the activity's onBackPressed, so it leaves the screen rather than
     * stepping back through the page's history.
     */
    protected void initTitleBar() {
        if (StringUtils.isNotEmpty(pageTitle)) {
            ((TextView) rootView.findViewById(R.id.title_textView)).setText(pageTitle);
        }
        rootView.findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getMyActivity() != null) {
                    getMyActivity().onBackPressed();
                }
            }
        });
        ((ImageView) rootView.findViewById(R.id.backView)).setImageResource(R.drawable.ui_framework_ic_back_black);

    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void configureSettings() {
        webSettings.setUseWideViewPort(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode scales a page to the screen width.
        webSettings.setLoadWithOverviewMode(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The app's user agent text from AccountManager2 is appended to the WebView's default user
        // agent, so the page sees both.
        webSettings.setUserAgentString(webView.getSettings().getUserAgentString() + " " + AccountManager2.getUserAgent(false));
    }

    private void configureWindow(WebSettings settings) {
        settings.setSupportMultipleWindows(false);
        // Pages may call window.open without a user gesture; with multiple windows turned off,
        // such a request is handled in this same WebView.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

    }

    private void configureStorage(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        // The app cache is kept in the application's cache directory.
        settings.setAppCachePath(getActivity().getApplicationContext().getCacheDir().getAbsolutePath());

    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down events are handled, and any key stops a load in progress; back goes back
        // in the page's history when it can and consumes the key, otherwise returning false lets
        // the activity handle it.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (null == webView) {
                return false;
            }
            webView.stopLoading();
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (webView.canGoBack()) {
                    webView.goBack();
                    return true;
                }

            }
        }
        return false;
    }

    protected void syncCookies() {
        // Runs only for a logged-in user with a non-empty URL; otherwise the WebView's existing
        // cookies are left untouched.
        if (!AccountManager.INSTANCE.isLogin() || !StringUtils.isNotEmpty(url)) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            CookieSyncManager.createInstance(getActivity().getApplicationContext());
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        HttpUrl base = HttpUrl.parse(ApiConfig.BASE_URL);
        HttpUrl pageUrl = HttpUrl.parse(url);
        // Clearing session cookies first means cookies from an earlier session do not remain; a
        // URL that HttpUrl cannot parse, such as a non-http scheme, stops here after the clear.
        cookieManager.removeSessionCookie();
        if (pageUrl == null) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        List<Cookie> cookies = null;
        // The jar is read for ApiConfig.BASE_URL, and each cookie is then checked against the page
        // URL. A cookie whose domain covers both hosts is set as "name=value" on the page's host
        // without an expiry, while a cookie scoped to another host is skipped.
        if (StringUtils.isNotEmpty(AccountManager2.getInstance().getCookieJar().getCookieStore().getCookies(base))) {
            cookies = AccountManager2.getInstance().getCookieJar().getCookieStore().getCookies(base);
            for (Cookie cookie : cookies) {
                if (!cookie.matches(pageUrl)) {
                    continue;
                }
                // The builder is reset for each cookie, so every setCookie call receives a single
                // pair.
                sb.setLength(0);
                sb.append(cookie.name());
                sb.append("=");
                sb.append(cookie.value());
                cookieManager.setCookie(pageUrl.host(), sb.toString());
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                // Before Lollipop, CookieSyncManager must flush the new cookies to storage before
                // the WebView can use them.
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    /**
     * Called by FragmentWebViewClient for every link that is not an app link.
     */
    public void handleUrlLoading(WebView view, String url) {
        // tel: links open the dialer instead of loading in the page
        if (url.indexOf("tel:") == 0) {
            try {
                // Removes the "tel:" prefix and the dashes, so "tel:400-123-4567" dials
                // "4001234567".
                String phone = url.substring(4).replaceAll("-", "");
                StringUtils.callPhone(getContext(), phone);
            } catch (Exception e) {
                Logger.getInstance().error("web", "url : " + new Throwable(e));
            }
        } else {
            this.url = url;
            // Cookies are copied again because the new page may be on a host the earlier copy did
            // not cover.
            syncCookies();
            view.loadUrl(url);
        }
    }


    /**
     * Holds the fragment weakly, so a WebView that outlives the fragment does not keep it alive,
     * and every callback checks the reference first.
     */
    private static class FragmentWebViewClient extends WebViewClient {

        private WeakReference<FocusWebViewFragment> fragmentRef;
        /**
         * Set when a main-frame load fails.
         */
        private boolean pageErrored;

        FragmentWebViewClient(FocusWebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Always returns true, so the WebView never follows a link by itself. Followed links
            // are loaded through handleUrlLoading, app links are handled here, and once the
            // fragment is gone links are ignored.
            if (fragmentRef.get() != null) {
                // App links: cmd=100 with a liveroomID opens that live room
                if (url.indexOf("sohufocuslive") != -1) {
                    String[] temp = url.split("\\?");
                    Map<String, String> params = new HashMap<>();
                    // Only a URL with exactly one "?" is parsed. For example, "…?taskId=7" reports
                    // task "7" for a logged-in user whose activity implements CreditTaskListener,
                    // or opens the login screen with request code 100 otherwise, and
                    // "…?cmd=100&liveroomID=42" launches room "42". A single link can do both.
                    if (temp.length == 2) {
                        try {
                            StringUtils.parseQuery(params, temp[1], "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                            Logger.getInstance().debug("url  :  " + new Throwable(e));
                        }
                        if (params.containsKey("taskId")) {
                            fragmentRef.get().creditTaskId = params.get("taskId");
                            Activity activity = fragmentRef.get().getActivity();
                            if (activity == null) {
                                // detached: there is no screen to report to
                            } else if (AccountManager.INSTANCE.isLogin()) {
                                if (activity instanceof CreditTaskListener) {
                                    CreditTask task = new CreditTask();
                                    task.attachView((CreditTaskListener) activity);
                                    task.finishTask(params.get("taskId"));
                                }
                            } else {
                                activity.startActivityForResult(new Intent(activity, LoginNativeActivity.class), 100);
                            }
                        }
                        if (params.size() > 0 && params.containsKey("cmd")
                                && params.get("cmd").equals("100") && params.containsKey("liveroomID")) {
                            // A cmd=100 link with an empty liveroomID only shows an error toast.
                            if (StringUtils.isEmpty(params.get("liveroomID"))) {
                                ToastUtil.show(fragmentRef.get().getString(R.string.get_room_detail_error));
                            } else {
                                LiveRoomLauncher launcher = new LiveRoomLauncher(fragmentRef.get().getActivity());
                                launcher.launch(params.get("liveroomID"), 3);
                            }

                        }
                    }
                } else {
                    fragmentRef.get().handleUrlLoading(view, url);
                }
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (pageErrored) {

            }
        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Pages with certificate errors are not loaded
            if (handler != null) {
                handler.cancel();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other subresources are ignored; only a failed main
            // page counts.
            if (!request.isForMainFrame()) {
                return;
            }

            FocusWebViewFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.webView != null) {
                fragment.webView.stopLoading();
            }
            pageErrored = true;
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);

        }

        @Override
        public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
            super.doUpdateVisitedHistory(view, url, isReload);
            FocusWebViewFragment fragment = fragmentRef.get();
            if (fragment != null && fragment.webView != null) {
                // Drop the history left from before loadUrl(String) was called
                if (fragment.clearHistoryPending) {
                    // The flag is reset first, so only the first history update after loadUrl
                    // clears the history.
                    fragment.clearHistoryPending = false;
                    fragment.webView.clearHistory();
                }

            }
        }
    }

    /**
     * Holds the fragment weakly, for the same reason as FragmentWebViewClient.
     */
    private static class FragmentChromeClient extends WebChromeClient {

        private WeakReference<FocusWebViewFragment> fragmentRef;

        FragmentChromeClient(FocusWebViewFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            FocusWebViewFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // Progress 100 hides the bar; any other value, for example 40, shows the bar if it
                // was hidden and sets it to 40.
                if (newProgress == 100) {
                    fragment.progressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == fragment.progressBar.getVisibility()) {
                        fragment.progressBar.setVisibility(View.VISIBLE);
                    }
                    fragment.progressBar.setProgress(newProgress);
                }
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Ask the user before granting geolocation to the page's origin, without remembering the decision
            FocusWebViewFragment fragment = fragmentRef.get();
            // Without an attached activity no dialog appears and the callback is not answered
            // here; the super call below runs in every case.
            if (fragment != null && fragment.getActivity() != null) {
                new AlertDialog.Builder(fragment.getActivity())
                        .setMessage(origin)
                        .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            FocusWebViewFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // The popup is given this same WebView, so its content loads in place; when the
                // fragment is gone, true is returned without sending the message.
                WebView.WebViewTransport data = (WebView.WebViewTransport) resultMsg.obj;
                data.setWebView(fragment.webView);
                resultMsg.sendToTarget();
            }
            return true;
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().uploadCallback = valueCallback;
                fragmentRef.get().openImageChooser();
            }
        }

        public void openFileChooser(ValueCallback valueCallback, String acceptType) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().uploadCallback = valueCallback;
                fragmentRef.get().openImageChooser();
            }
        }

        public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            fragmentRef.get().uploadCallback = valueCallback;
            fragmentRef.get().openImageChooser();
        }

        /**
         * Returning true tells the WebView that the app will deliver the result through
         * filePathCallback.
         */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            if (fragmentRef != null && fragmentRef.get() != null) {
                fragmentRef.get().uploadCallbackLollipop = filePathCallback;
                fragmentRef.get().openImageChooser();
            }
            return true;
        }
    }

    /**
     * Opens a chooser for an image to upload from a file input of the page.
     */
    private void openImageChooser() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under request code 10000.
        startActivityForResult(Intent.createChooser(intent, "Image Chooser"), 10000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with other request codes, or with no pending callback, pass through untouched.
        if (requestCode != 10000
                || (uploadCallback == null
                && uploadCallbackLollipop == null)) {
            return;
        }

        Uri uri = null;
        // uri stays null when the user cancels or no data comes back, and the page's callback
        // still receives that null.
        if (data != null && resultCode == Activity.RESULT_OK) {
            uri = data.getData();
        }
        if (uploadCallbackLollipop != null) {
            handleChooserResult(requestCode, resultCode, data);
        } else if (uploadCallback != null) {
            uploadCallback.onReceiveValue(uri);
            uploadCallback = null;
        }
    }

    /**
     * Requires API 21, as WebChromeClient.FileChooserParams does.
     */
    @TargetApi(21)
    private void handleChooserResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode != 10000
                || uploadCallbackLollipop == null
                ) {
            return;
        }

        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK && intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            // Clip items cover a multi-select; a non-null data string then replaces them with a
            // single Uri. For example, one picked image gives [uri], several with no data string
            // give every clip item in order, and cancelling gives null.
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }

        // The callback is always answered and then cleared, because the WebView does not open a
        // new file chooser until the previous callback has received a value.
        uploadCallbackLollipop.onReceiveValue(results);
        uploadCallbackLollipop = null;
    }

    public interface OnShareInfoListener {
        /**
         * shareInfo holds the page URL, its <title> text and its description meta, in that order.
         */
        void onShareInfoReady(String[] shareInfo);
    }

    public void shareCurrentPage() {
        // The URL is read on the main thread, because the WebView must be used from that thread;
        // only the page fetch runs on an io thread.
        final String currentUrl = webView.getUrl();
        final String[] shareInfo = new String[3];
        shareInfo[0] = currentUrl;
        subscription =
                Observable
                        .just(currentUrl)
                        .map(new Func1<String, String[]>() {
                            @Override
                            public String[] call(String url) {
                                // The catch below keeps fetch failures inside map, so they arrive
                                // as an empty title and take the share_failed branch in applyMeta
                                // rather than onError.
                                String[] metas = {"", ""};
                                try {
                                    Document doc = Jsoup.connect(url).get();
                                    Elements elements = doc.head().select("meta");
                                    metas[0] = doc.head().select("title").text();
                                    for (Element element : elements) {
                                        String desc = element.attr("content");
                                        String name = element.attr("name");
                                        // The name match ignores case, and when several
                                        // description metas exist the last one wins.
                                        if ("description".equalsIgnoreCase(name)) {
                                            metas[1] = desc;
                                        }
                                    }
                                } catch (Exception e) {
                                    Logger.getInstance().debug("url : " + new Throwable(e));
                                }
                                return metas;
                            }
                        })
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String[]>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtil.show(getString(R.string.share_failed));
                                dismissProgress();
                                Logger.getInstance().debug(currentUrl + "  : " + e);

                            }

                            @Override
                            public void onNext(String[] data) {
                                applyMeta(data);
                            }

                            private void applyMeta(String[] data) {
                                // No listener is called when the title is empty. Otherwise, for
                                // example, a page titled "Open day" with description "Tour" gives
                                // [url, "Open day", "Tour"].
                                if (StringUtils.isEmpty(data[0])) {
                                    ToastUtil.show(getString(R.string.share_failed));
                                    dismissProgress();
                                } else {
                                    shareInfo[1] = data[0];
                                    shareInfo[2] = data[1];
                                    if (shareListener != null) {
                                        shareListener.onShareInfoReady(shareInfo);
                                    }
                                    if(secondShareListener != null) {
                                        secondShareListener.onShareInfoReady(shareInfo);
                                    }
                                }
                            }
                        });


    }

    /**
     * Replaces any earlier listener; passing null stops shareListener from receiving results.
     */
    public void setShareListener(OnShareInfoListener listener) {
        this.shareListener = listener;
    }

}
