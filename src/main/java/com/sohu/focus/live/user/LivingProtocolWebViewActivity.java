/*
 * Shows a protocol web page inside this activity and, when asked, lets the user confirm it.
 * onCreate reads the page URL from the intent, hosts it in a WebViewFragment, and shows the agree
 * button only when EXTRA_IS_NEED_CONFIRM is true. Tapping the button sends a
 * ProtocolConfirmRequest; on success it opens the publish settings screen and closes this one.
 */
package com.sohu.focus.live.user;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.publisher.view.PublishSettingActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.request.ProtocolConfirmRequest;
import com.sohu.focus.live.webview.WebViewFragment;

public class LivingProtocolWebViewActivity extends FocusBaseFragmentActivity {

    @BindView(R.id.title)
    StandardTitle title;

    @BindView(R.id.agree_protocol)
    Button agree;

    private String mUrl;
    private String name;

    public static final String EXTRA_IS_NEED_CONFIRM = "protocol_confirm";

    boolean isNeedConfirm = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.protocol_webview);
        ButterKnife.bind(this);
        mUrl = getIntent().getStringExtra("web_url");
        name = getIntent().getStringExtra("");

        title.setTitleText(name);
        title.resetToDefault();

        // The URL is passed on under the same web_url key it arrived with. commitAllowingStateLoss
        // lets the commit go through even if state was already saved.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("web_url", mUrl);
        transaction.replace(R.id.webview_container, WebViewFragment.newInstance(bundle));
        transaction.commitAllowingStateLoss();

        // Defaults to false when the extra is missing. This code only ever makes the button
        // visible and never hides it.
        isNeedConfirm = getIntent().getBooleanExtra(EXTRA_IS_NEED_CONFIRM, false);
        if (isNeedConfirm) {
            agree.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.agree_protocol)
    void agree() {

        // Progress is shown before the request, and each of the three callbacks dismisses it
        // first.
        showProgress();

        ProtocolConfirmRequest request = new ProtocolConfirmRequest();
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onError(Throwable throwable) {
                dismissProgress();
            }

            @Override
            public void onFailed(HttpResult result, String s) {
                dismissProgress();
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
            }

            @Override
            public void onSuccess(HttpResult result, String s) {
                dismissProgress();
                ToastUtil.show("");
                PublishSettingActivity.naviToPublishSetting(LivingProtocolWebViewActivity.this, null);
                // Finishing after navigating removes this page from the back stack, so going back
                // from publish settings skips it.
                finish();
            }
        });
    }
}
