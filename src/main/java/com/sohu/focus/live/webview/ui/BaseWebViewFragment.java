/*
 * Abstract fragment that hosts one WebView in an inflated layout. It reads the start URL and title
 * flags from the arguments, configures the settings, installs the clients and download listener
 * that subclasses supply, and loads the page through the subclass's loadUrl. It also handles back
 * navigation, load progress, image picking for file inputs, reloads after login or refresh
 * results, and fetching the current page's title and description for sharing. The usual order is:
 * onCreate reads the arguments, onCreateView builds the WebView and calls initWebView, then pause
 * and resume follow, and finally onDestroy ends by calling releaseWebView.
 */
package com.sohu.focus.live.webview.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragment;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.AccountManager2;
import com.sohu.focus.live.kernel.utils.DeviceUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.webview.client.FocusWebChromeClient;
import com.sohu.focus.live.webview.client.FocusWebViewClient;
import com.sohu.focus.live.webview.cookie.WebViewCookieHelper;
import com.sohu.focus.live.webview.listener.FocusDownloadListener;
import com.sohu.focus.live.webview.listener.ShareParamListener;
import com.sohu.focus.live.webview.listener.SchemeCmdCallback;
import com.sohu.focus.live.webview.listener.WebViewCallback;
import com.sohu.focus.live.webview.model.WebViewCookie;

import java.util.Map;

import org.jsoup.Connection;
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

public abstract class BaseWebViewFragment extends FocusBaseFragment implements View.OnKeyListener, WebViewCallback {


    /**
     * Receives the parameters of a command coming from the page; onGetSchemeCMD forwards them here
     * when a callback is set.
     */
    public interface SchemeCMDCallback {
        void call(Map<String, String> cmdParams);
    }

    /**
     * Request code for the image chooser, matched in onActivityResult.
     */
    protected static final int FILE_CHOOSER_RESULT_CODE = 10000;
    /**
     * 上传文件地址
     */
    protected ValueCallback<Uri> uploadMessage;
    /**
     * 上传文件地址(5.0以上设备)
     */
    protected ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * 登录请求
     */
    public static final int REQUEST_LOGIN = 100;
    /**
     * 刷新请求
     */
    public static final int REFRESH_REQUEST_CODE = 110;

    /**
     * Read from the is_need_show_title argument; when true, the layout's title bar is initialised
     * and shown.
     */
    protected boolean isNeedShowTitle;

    public boolean needClearHistory = false;

    /**
     * Set once the WebView is configured and cleared in onDestroyView; getWebView returns null
     * while it is false.
     */
    protected boolean mIsWebViewAvailable;

    /**
     * Inflated only once and then reused, so a later onCreateView returns the same view and the
     * same WebView.
     */
    protected View contentView;
    @BindView(R.id.content_layout)
    protected RelativeLayout contentLayout;

    @BindView(R.id.webview_progress)
    protected ProgressBar progressBar;
    /**
     * Created in code rather than inflated; it stays null if construction throws, which the null
     * checks in this class allow for.
     */
    protected WebView mWebView;

    /**
     * Starts from the web_url argument; loadUrl implementations may replace it.
     */
    public String mUrl;
    /**
     * 浏览器配置
     */
    protected WebSettings mSettings;
    protected String mTitle;
    private ShareParamListener mShareListener;
    protected FocusWebViewClient focusWebViewClient;
    protected FocusWebChromeClient focusChromeClient;
    protected FocusDownloadListener focusDownloadListener;
    protected boolean showWebPageTitleAuto = false;
    private SchemeCmdCallback webPageCallback;
    private SchemeCMDCallback schemeCMDCallback;

    /**
     * Subscription of a running share-info fetch, cancelled in onDestroy.
     */
    protected Subscription shareSub;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are required: a fragment created without them throws a NullPointerException
        // here.
        mUrl = getArguments().getString("web_url");
        mTitle = getArguments().getString("");
        isNeedShowTitle = getArguments().getBoolean("is_need_show_title", false);
        showWebPageTitleAuto = getArguments().getBoolean("show_cur_title", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The WebView is built inside a try block, so a failure to construct it is logged and
        // shown as a toast while the layout is still returned.
        if (null == contentView) {
            contentView = inflater.inflate(R.layout.progress_webview_layout, container, false);
            ButterKnife.bind(this, contentView);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            try {
                mWebView = new WebView(getActivity());
                mWebView.setLayoutParams(params);
                contentLayout.addView(mWebView);
                initWebView();
            } catch (Exception e) {
                e.printStackTrace();
                Logger.getInstance().error("create web view error : " + e.getMessage());
                ToastUtil.show("");
            }
        }
        return contentView;
    }

    @Override
    public void onResume() {
        // resumeTimers restarts the layout, parsing and JavaScript timers of every WebView in the
        // process, not only this one.
        if (mWebView != null) {
            mWebView.onResume();
            mWebView.resumeTimers();
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mWebView != null) {
            mWebView.onPause();
            // pauseTimers is global in the same way and pauses the timers of every WebView in the
            // process.
            mWebView.pauseTimers();
        }
    }

    /**
     * Configuration comes before loading, so the settings and clients are in place when loadUrl
     * runs.
     */
    protected void initWebView() {
        initCommonConfig();
        loadUrl(mUrl);
    }

    protected void initCommonConfig() {
        if (isNeedShowTitle) {
            initTitle();
            contentView.findViewById(R.id.title).setVisibility(View.VISIBLE);
        }
        mIsWebViewAvailable = true;
        mSettings = mWebView.getSettings();
        setWebViewSettings();//初始化浏览器
        // Runs after setWebViewSettings and turns on DOM storage again, plus the database and an
        // app cache in the application's cache directory, while the cache mode is set to load
        // without cache.
        saveData(mSettings);//保存数据
        newWin(mSettings);
        mWebView.setOnKeyListener(this);
        mWebView.setLongClickable(false);
        // Subclasses supply the clients; they are created after the settings and kept in fields so
        // onDestroy can release them.
        focusWebViewClient = getWebViewClient();
        focusChromeClient = getChromeClient();
        focusDownloadListener = getFocusDownloadListener();

        // The page callback is copied into the clients only at this point, so setWebPageCallback
        // must be called before this; a later call does not reach them.
        focusWebViewClient.setWebPageCallback(webPageCallback);
        focusChromeClient.setWebPageCallback(webPageCallback);

        mWebView.setWebViewClient(focusWebViewClient);//设置浏览器不用系统自带浏览器
        mWebView.setWebChromeClient(focusChromeClient);
        mWebView.setDownloadListener(focusDownloadListener);
    }

    protected void initTitle() {
        // The title text is set only when a non-empty title exists; the back button always goes
        // through the activity's back handling.
        if (StringUtils.isNotEmpty(mTitle)) {
            ((TextView) contentView.findViewById(R.id.title_textView)).setText(mTitle);
        }
        contentView.findViewById(R.id.backView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getMyActivity() != null) {
                    getMyActivity().onBackPressed();
                }
            }
        });
        ((ImageView) contentView.findViewById(R.id.backView)).setImageResource(R.drawable.ui_framework_ic_back_black);
    }

    /**
     * 设置浏览器属性
     */
    @SuppressLint("SetJavaScriptEnabled") protected void setWebViewSettings() {
        // Enables JavaScript, DOM storage, zoom and a wide viewport. On Lollipop and later, mixed
        // content uses compatibility mode. The app's user agent is appended to the default one,
        // separated by a space.
        mSettings.setAllowContentAccess(true);
        mSettings.setUseWideViewPort(true);
        mSettings.setSupportZoom(true);
        mSettings.setBuiltInZoomControls(true);
        mSettings.setBlockNetworkImage(false);
        mSettings.setJavaScriptEnabled(true);
        // Removes the JavaScript interface registered under this name from the WebView.
        mWebView.removeJavascriptInterface("searchBoxJavaBridge_");
        mSettings.setDomStorageEnabled(true);
        mSettings.setLoadWithOverviewMode(true);
        if (DeviceUtils.isAtLeastLollipop()) {
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mSettings.setUserAgentString(mWebView.getSettings().getUserAgentString() + " " + AccountManager2.getUserAgent(false));
    }

    private void newWin(WebSettings s) {
        // With multiple windows off and automatic opening on, pages opened by script load in this
        // same WebView rather than in a new window.
        s.setSupportMultipleWindows(false);
        s.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    private void saveData(WebSettings settings) {
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAppCacheEnabled(true);
        String appCacheDir = getActivity().getApplicationContext().getCacheDir().getAbsolutePath();
        settings.setAppCachePath(appCacheDir);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    protected abstract void releaseWebView();

    protected abstract FocusWebViewClient getWebViewClient();

    protected abstract FocusWebChromeClient getChromeClient();

    protected abstract FocusDownloadListener getFocusDownloadListener();

    public void setWebPageCallback(SchemeCmdCallback callback) {
        webPageCallback = callback;
    }

    public void setSchemeCMDCallback(SchemeCMDCallback callback) {
        schemeCMDCallback = callback;
    }

    /**
     * Every key-down stops the current load. Only a back press with history goes back and consumes
     * the event; otherwise false lets the activity handle the key.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN && mWebView != null) {
            mWebView.stopLoading();
            if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }

        return false;
    }

    public abstract void loadUrl(String url);

    /**
     * Reads the web_cookie argument, which may be absent, and passes it with mUrl and the WebView
     * to the helper.
     */
    public void syncCookies() {
        WebViewCookie cm = null;
        if (getArguments() != null) {
            cm = (WebViewCookie) getArguments().getSerializable("web_cookie");
        }
        WebViewCookieHelper.setCookies(mUrl, mWebView, cm);
    }

    @Override
    public void onUpdateLoadProgress(int newProgress) {
        // At 100 the bar is hidden; any other value shows it again if hidden and updates it, so a
        // new load after completion brings the bar back.
        if (newProgress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            if (View.INVISIBLE == progressBar.getVisibility()) {
                progressBar.setVisibility(View.VISIBLE);
            }
            progressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onOpenChooseImg(ValueCallback<Uri> uploadMessage) {
        // The callback is kept until onActivityResult answers it.
        this.uploadMessage = uploadMessage;
        openImageChooserActivity();
    }

    @Override
    public void onOpenChooseImgAboveL(ValueCallback<Uri[]> filePathCallback) {
        uploadMessageAboveL = filePathCallback;
        openImageChooserActivity();
    }

    /**
     * Goes back in the web history when possible; otherwise it reports RESULT_OK to the activity
     * and lets it handle the back press.
     */
    public void goBack() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
            getActivity().onBackPressed();
        }
    }

    public boolean canGoBack() {
        return mWebView != null && mWebView.canGoBack();
    }

    public void refreshUrl(String mUrl) {
        if (mUrl.indexOf("") == 0) {
            try {
                // Drops the first four characters and all dashes before dialing; for example, a
                // four-character prefix followed by 010-1234 dials 0101234.
                String telString = mUrl.substring(4).replaceAll("-", "");
                StringUtils.callPhone(getContext(), telString);
            } catch (Exception e) {
                Logger.getInstance().error("web", "url : " + new Throwable(e));
            }
        } else {
            loadUrl(mUrl);
        }
    }

    public WebView getWebView() {
        // Returns null once the view is destroyed, even though the WebView object still exists.
        return mIsWebViewAvailable ? mWebView : null;
    }

    private void openImageChooserActivity() {
        // Opens a system chooser for openable image content; the result comes back in
        // onActivityResult under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    private String getRedEnvelopeUrl() {
        // Appends the user's phone number and user id to the base URL as query parameters.
        return AppUrls.getRedEnvelopeBaseUrl()
                + "?phoneNum="
                + AccountManager.INSTANCE.getUserMobile()
                + "&userId="
                + AccountManager.INSTANCE.getUserId();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Handles three cases: the image chooser's answer, request 20000, which reloads the red
        // envelope page on success, and login or refresh results, which reload the current URL on
        // success.
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Nothing to answer when neither callback is waiting; the array callback takes
            // precedence when both exist.
            if (null == uploadMessage && null == uploadMessageAboveL)
                return;
            Uri result = intent == null ? null : intent.getData();
            if (null != uploadMessageAboveL) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            } else if (null != uploadMessage) {
                // The single-URI callback receives the data URI, or null when no intent came back;
                // clearing the field keeps it from being answered twice.
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (20000 == requestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (mWebView != null) {
                    refreshUrl(getRedEnvelopeUrl());
                }
            }
        } else if (requestCode == REQUEST_LOGIN || requestCode == REFRESH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK && mWebView != null) {
                refreshUrl(mUrl);
            }
        }
    }

    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || uploadMessageAboveL == null)
            return;
        Uri[] results = null;
        // Results stay null unless the chooser returned OK, and a null answer tells the WebView
        // the choice was cancelled.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // A multi-select returns its items in ClipData; if a data string is also present,
                // the single parsed URI replaces that array.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Every path past the early return answers the callback once and clears it, so the file
        // input can open the chooser again.
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /**
     * Requires mWebView to be non-null. Fetches the current page's title and meta description on
     * an IO thread, then on the main thread hands the listener an array of URL, title and
     * description.
     */
    public void getShareParams() {
        final String url = mWebView.getUrl();
        // Index 0 holds the WebView's URL now; indexes 1 and 2 receive the title and description
        // when the fetch returns.
        final String[] shareParams = new String[3];
        shareParams[0] = url;
        shareSub = Observable.just(url)
                .map(new Func1<String, String[]>() {
                    @Override
                    public String[] call(String s) {
                        return fetchPageInfo(s);
                    }

                    public String[] fetchPageInfo(String s) {
                        String[] info = new String[]{"", ""};
                        try {
                            // The cookies sent as headers belong to mUrl, not to the fetched URL,
                            // and are added only when the map is not empty.
                            Map<String, String> headers = WebViewCookieHelper.getCookieMap(mUrl);
                            Connection c = Jsoup.connect(s);
                            if (StringUtils.isNotEmpty(headers)) {
                                c.headers(headers);
                            }
                            Document pageDoc = c.userAgent(AccountManager2.getUserAgent(true)).get();
                            Elements metaElements = pageDoc.head().getElementsByTag("meta");
                            // info[0] is the text of the head's title elements; info[1] ends up as
                            // the content of the last meta tag named description, compared
                            // ignoring case.
                            info[0] = pageDoc.head().getElementsByTag("title").text();
                            for (Element metaElement : metaElements) {
                                String content = metaElement.attr("content");
                                String name = metaElement.attr("name");
                                if ("description".equalsIgnoreCase(name)) {
                                    info[1] = content;
                                }
                            }
                        } catch (Exception e) {
                            // A network or parse failure is only logged and leaves empty strings,
                            // which the subscriber then treats as a failed share.
                            Logger.getInstance().error("url : " + new Throwable(e));
                        }
                        return info;
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<String[]>() {
                    @Override
                    public void onNext(String[] strings) {
                        showShareParams(strings);
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.show(FocusApplication.getInstance().getResources().getString(R.string.share_failed));
                        BaseWebViewFragment.this.dismissProgress();
                        Logger.getInstance().error(url + "  : " + e);
                    }

                    @Override
                    public void onCompleted() {

                    }

                    public void showShareParams(String[] strings) {
                        // An empty title counts as failure; the listener is called only when a
                        // title is present, with a description that may be empty.
                        if (StringUtils.isEmpty(strings[0])) {
                            ToastUtil.show(FocusApplication.getInstance().getResources().getString(R.string.share_failed));
                            dismissProgress();
                            return;
                        }

                        shareParams[1] = strings[0];
                        shareParams[2] = strings[1];
                        if (null != mShareListener) {
                            mShareListener.onGetShareParams(shareParams);
                        }
                    }
                });
    }

    /**
     * Forwards page command parameters to the callback registered through setSchemeCMDCallback, if
     * there is one.
     */
    public void onGetSchemeCMD(Map<String, String> cmdParams) {
        if (null != schemeCMDCallback) {
            schemeCMDCallback.call(cmdParams);
        }
    }

    public void setShareParamListener(ShareParamListener listener) {
        mShareListener = listener;
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view goes away, so getWebView stops returning the WebView.
        mIsWebViewAvailable = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from the layout, cancels a running share fetch, releases both
        // clients and drops the listeners before the subclass releases its own resources.
        if (null != contentLayout) {
            contentLayout.removeAllViews();
        }
        if (null != shareSub && !shareSub.isUnsubscribed()) {
            shareSub.unsubscribe();
        }
        if (focusChromeClient != null) {
            focusChromeClient.release();
        }
        if (focusWebViewClient != null) {
            focusWebViewClient.release();
        }
        mShareListener = null;
        webPageCallback = null;
        schemeCMDCallback = null;
        super.onDestroy();
        // Runs last, after super.onDestroy, so the subclass's resources stay alive through the
        // base cleanup.
        releaseWebView();
    }

}
