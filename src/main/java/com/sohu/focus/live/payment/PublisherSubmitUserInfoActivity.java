/*
 * Collects a real name and ID number, asks the server for a certification URL and opens it in
 * Alipay. A submit tap is throttled, then checked by checkInput; requestCertifyUrl shows loading
 * and sends the name, ID and current user id. Loading is hidden in each callback path. With a
 * non-empty URL, openAlipay either starts Alipay through its scheme and finishes this page, or
 * offers a download page. isAlipayInstalled makes that choice by asking the package manager which
 * activities handle the alipays scheme.
 */
package com.sohu.focus.live.payment;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.payment.model.ZhiMaUrlResultModel;
import com.sohu.focus.live.payment.request.ZhiMaCertifyRequest;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;

/**
 * 填写用户基本信息页面 来开启支付宝快速认证
 */

public class PublisherSubmitUserInfoActivity extends FocusBaseFragmentActivity {
    private static final String TAG = PublisherSubmitUserInfoActivity.class.getSimpleName();

    @BindView(R.id.title)
    StandardTitle mTitleST;
    @BindView(R.id.submit_userinfo_name_et)
    EditText mUserNameET;
    @BindView(R.id.submit_userinfo_id_number_et)
    EditText mUserIdET;
    @BindView(R.id.submit_userinfo_button_tv)
    TextView mSubmitButtonTV;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_submit_userinfo);
        ButterKnife.bind(this);
        // Logs an event and finishes, so Back from here returns to the previous page instead of
        // going home.
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(PublisherSubmitUserInfoActivity.this, "zhuborenzheng-kuaisurenzheng-jibenxinxi4");
                finish();
            }
        });
        setSwipeBackEnable(true);
    }

    @OnClick(R.id.submit_userinfo_button_tv)
    void submitUserInfo() {
        // Returns early when ClickThrottle reports a tap within 700 ms, on top of the debouncing
        // listener set in the binding.
        if (ClickThrottle.isFastClick(700)) return;
        if (checkInput()) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-jibenxinxi3");
            requestCertifyUrl();
        }
    }

    /**
     * Only emptiness after trim is checked; there is no format check on the ID. The name is
     * checked first, so if both are empty only the name prompt appears. Example: "   " as the name
     * trims to "" and fails.
     */
    private boolean checkInput() {
        String userName = mUserNameET.getText().toString().trim();
        String userId = mUserIdET.getText().toString().trim();
        if (StringUtils.isEmpty(userName)) {
            ToastUtil.show("请输入真实姓名");
        } else if (StringUtils.isEmpty(userId)) {
            ToastUtil.show("请输入正确的身份证号");
        } else {
            return true;
        }
        return false;
    }

    private void requestCertifyUrl() {
        // Each of onError, onFailure and onSuccess calls hideLoading, so the spinner is hidden in
        // every outcome.
        showLoading();
        ZhiMaCertifyRequest zhiMaRequest = new ZhiMaCertifyRequest();
        zhiMaRequest.setName(mUserNameET.getText().toString().trim());
        zhiMaRequest.setIdNumber(mUserIdET.getText().toString().trim());
        // Concatenating with "" turns the user id into a String whatever type getUserId returns.
        zhiMaRequest.setUserId(AccountManager.INSTANCE.getUserId() + "");
        RequestManager.getInstance().execute(zhiMaRequest, new HttpCallback() {
            @Override
            public void onError(Throwable throwable) {
                PublisherSubmitUserInfoActivity.this.hideLoading();
                ToastUtil.show("支付宝认证授权未成功，请重试");
            }

            @Override
            public void onFailure(Object o, String key) {
                handleFailure((ZhiMaUrlResultModel) o, key);
            }

            @Override
            public void onSuccess(Object o, String key) {
                handleSuccess((ZhiMaUrlResultModel) o, key);
            }

            public void handleSuccess(ZhiMaUrlResultModel response, String key) {
                PublisherSubmitUserInfoActivity.this.hideLoading();
                // The response, its data and a non-empty URL are all required; if any is missing
                // the user gets the generic retry toast.
                if (response != null && response.getData() != null && StringUtils.isNotEmpty(response.getData().getCertifyUrl())) {
                    openAlipay(response.getData().getCertifyUrl());
                } else {
                    ToastUtil.show("支付宝认证授权未成功，请重试");
                }
            }

            public void handleFailure(ZhiMaUrlResultModel response, String key) {
                PublisherSubmitUserInfoActivity.this.hideLoading();
                // When the response is null the loading is hidden but no message is shown.
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }
        });
    }

    private void openAlipay(String url) {
        if (isAlipayInstalled()) {
            // 跳转到支付宝，scheme方式。
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The whole certify URL is encoded, so its own query string stays inside the url
            // parameter of the Alipay link.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
            // Finishing after the launch keeps this form off the back stack once the user leaves
            // Alipay.
            finish();
        } else {
            //提示用户下载支付宝手机客户端
            new AlertDialog.Builder(this).setMessage("是否下载并安装支付宝完成认证?").setPositiveButton("好的", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 打开支付宝下载页面
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Opens the download page in whatever app handles VIEW for that address; the
                    // dialog closes on its own after a button tap.
                    intent.setData(Uri.parse("https://m.alipay.com"));
                    startActivity(intent);
                }
            }).setNegativeButton("算了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    // 判断是否安装支付宝
    private boolean isAlipayInstalled() {
        final PackageManager packageManager = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        List<ResolveInfo> activities = packageManager.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        if (activities != null && activities.size() > 0) {
            return true;
        }
        return false;
    }
}
