/*
 * Shows a web page in a FocusWebViewFragment under a StandardTitle bar whose more button shares
 * the page. onCreate reads the launch extras, with WebViewParams taking precedence over the plain
 * url and title extras, and hands the URL and any cookies to the fragment as its arguments. Each
 * time fragments resume, the bar shows the known title, or fetches the page's <title> on an io
 * thread when there is none, and the more button is wired again. Pressing it shows progress,
 * installs the share callback, then asks the fragment for the page's share info, which comes back
 * through that callback to fill shareInfo and open the share dialog.
 */
package com.sohu.focus.live.base.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.log.Logger;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.player.view.ShareDialogFragment;
import com.sohu.focus.live.share.ShareInfoModel;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.webview.model.WebViewParams;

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

/**
 * Simple web browsing with a title bar and a share action.
 */
public class FocusWebViewActivity extends BaseSupFloatingActivity {

    /**
     * Bound by ButterKnife.bind in onCreate; it is null before that call.
     */
    @BindView(R.id.title)
    StandardTitle standardTitle;
    private String url;
    /**
     * Null or empty means the title is read from the page in loadPageTitle, which then stores it
     * here so later resumes do not fetch it again.
     */
    private String title;
    /**
     * Taken from the "web_img" extra and used as the share image; it may be null.
     */
    private String imageUrl;
    private WebViewParams params;

    protected FocusWebViewFragment fragment;

    /**
     * The background title fetch; it is kept so a second fetch is not started while one runs, and
     * so onDestroy can cancel it.
     */
    private Subscription subscription;

    /**
     * Holds the "status_color" extra, or 16 when the extra is absent.
     */
    private int statusColor;

    /**
     * Opens params.url under params.title (a blank title is read from the page) with params' cookies;
     * with a request code from an activity, its result comes back to that activity.
     */
    public static void naviToWebView(Context context, WebViewParams params) {
        Intent intent = new Intent(context, FocusWebViewActivity.class);
        intent.putExtra("web_url", params.url);
        intent.putExtra("webviewTitle", params.title);
        intent.putExtra("web_params", params);
        // A context that is not an Activity cannot start a screen without FLAG_ACTIVITY_NEW_TASK
        // and cannot receive a result, so requestCode is ignored in that case.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (params.requestCode > 0) {
            ((Activity) context).startActivityForResult(intent, params.requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        // When the extra is absent, the default 16 triggers applyDefaultStyle; any other value
        // skips it.
        statusColor = getIntent().getIntExtra("status_color", 16);
        ButterKnife.bind(this);
        if (statusColor == 16) {
            standardTitle.applyDefaultStyle();
        }
        // The extras must be read before initFragment, because the fragment's arguments are built
        // from url and params.
        loadIntentExtras();

        initFragment();
        setShareType("normal");
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        url = intent.getStringExtra("web_url");
        title = intent.getStringExtra("webviewTitle");
        imageUrl = intent.getStringExtra("web_img");
        // A screen started with WebViewParams (naviToWebView, CreditWebViewActivity) names its page and cookies there.
        params = (WebViewParams) intent.getSerializableExtra("web_params");
        if (params != null) {
            url = params.url;
            title = params.title;
        }
    }

    private void initFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle args = new Bundle();
        args.putString("web_url", url);
        if (params != null) {
            // Cookies travel only with WebViewParams; a launch that uses only the plain extras
            // opens the page without screen cookies.
            args.putSerializable("web_cookie", params.webViewCookie);
        }
        fragment = FocusWebViewFragment.newInstance(args);
        transaction.replace(R.id.webview_container, fragment);
        // Allowing state loss keeps the commit from throwing if the activity's state has already
        // been saved.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();
        if (StringUtils.isEmpty(title)) {
            loadPageTitle();
        } else {
            standardTitle.setTitleText(title);
        }
        standardTitle.setMoreListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is installed before shareCurrentPage runs, so the fragment's result
                // always finds a listener; each press replaces the previous listener.
                showProgress();
                setupShareCallback();
                fragment.shareCurrentPage();
            }
        });

    }

    /**
     * Builds the share data and opens the share dialog once the page's share info is ready.
     */
    private void setupShareCallback() {
        fragment.setShareListener(new FocusWebViewFragment.OnShareInfoListener() {
            @Override
            public void onShareInfoReady(String[] shareInfo) {
                dismissProgress();
                FocusWebViewActivity.this.shareInfo = new ShareInfoModel.ShareInfoData();
                FocusWebViewActivity.this.shareInfo.setImgUrl(imageUrl);
                // shareInfo[0] is the WebView's current URL, so an empty value means the page has
                // no URL to share.
                if (StringUtils.isEmpty(shareInfo[0])) {
                    ToastUtil.show(getString(R.string.share_failed));
                } else {
                    FocusWebViewActivity.this.shareInfo.setUrl(shareInfo[0]);
                    FocusWebViewActivity.this.shareInfo.setTitle(shareInfo[1]);
                    FocusWebViewActivity.this.shareInfo.setDesc(shareInfo[2]);
                    ShareDialogFragment.showCommonShareDialog(getSupportFragmentManager(), "normal");
                }
            }
        });
    }

    private void loadPageTitle() {
        // Returns early while an earlier fetch is still running, so repeated resumes start only
        // one request.
        if (subscription != null && !subscription.isUnsubscribed()) {
            return;
        }
        if (StringUtils.isNotEmpty(url)) {
            subscription = Observable.just(url)
                    .map(new Func1<String, String[]>() {
                        @Override
                        public String[] call(String url) {
                            // The catch below keeps failures inside map, so a failed fetch yields
                            // {"", ""} rather than reaching onError, and the default title is
                            // used.
                            String[] metas = {"", ""};
                            try {
                                Document doc = Jsoup.connect(url).get();
                                Elements elements = doc.head().select("meta");
                                // Only metas[0], the <title> text, is used here; for example, a
                                // page titled "Open day" shows "Open day" in the bar.
                                metas[0] = doc.head().select("title").text();
                                for (Element element : elements) {
                                    String desc = element.attr("content");
                                    String name = element.attr("name");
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
                            Logger.getInstance().debug(url + "  : " + e);
                        }

                        @Override
                        public void onNext(String[] data) {
                            applyTitle(data);

                        }

                        private void applyTitle(String[] data) {
                            // An empty title falls back to default_web_view_title, which is also
                            // stored so the page is not fetched again.
                            if (StringUtils.isEmpty(data) || StringUtils.isEmpty(data[0])) {
                                title = getString(R.string.default_web_view_title);
                                standardTitle.setTitleText(getString(R.string.default_web_view_title));
                            } else {
                                title = data[0];
                                standardTitle.setTitleText(data[0]);
                            }
                        }
                    });
        } else {
            // With no URL there is nothing to fetch, so the default title is set directly.
            title = getString(R.string.default_web_view_title);
            standardTitle.setTitleText(getString(R.string.default_web_view_title));
        }
    }

    /** What this screen does with a result before a subclass looks at it: the activity's own handling. */
    protected void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Calls the parent class's onActivityResult directly, which bypasses any override this
        // class or its subclasses might declare.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the fetch keeps a late result from setting text on a destroyed title bar.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
