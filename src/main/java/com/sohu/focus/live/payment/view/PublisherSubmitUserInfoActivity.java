/*
 * Form screen that collects a real name and ID number, asks the server for a Zhima certification
 * link and opens that link through the alipays scheme. Pressing submit first passes a click
 * throttle and a non-empty check, then requestZhimaAuth sends the name, ID and current city id.
 * When the response has a usable certifyUrl, openAlipayAuth either launches the alipays link and
 * finishes this screen, or, when no app handles that scheme, offers a download page.
 */
package com.sohu.focus.live.payment.view;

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
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.payment.model.ZhiMaUrlResultModel;
import com.sohu.focus.live.payment.request.ZhimaUrlRequest;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;

public class PublisherSubmitUserInfoActivity extends FocusBaseFragmentActivity {

    private final static String logTag = PublisherSubmitUserInfoActivity.class.getSimpleName();

    @BindView(R.id.title)
    StandardTitle mTitleST;

    @BindView(R.id.submit_userinfo_button_tv)
    TextView mSubmitButtonTV;

    @BindView(R.id.submit_userinfo_name_et)
    EditText mUserNameET;

    @BindView(R.id.submit_userinfo_id_number_et)
    EditText mUserIdET;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_submit_userinfo);
        ButterKnife.bind(this);
        // The title back button logs its event and just finishes, returning to whichever screen
        // opened this one.
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(PublisherSubmitUserInfoActivity.this, "zhuborenzheng-kuaisurenzheng-jibenxinxi4");
                finish();
            }
        });
        setImmersive(true);
    }

    @OnClick(R.id.submit_userinfo_button_tv)
    void submitUserInfo() {
        // The && short-circuits: when ClickThrottle.isFastClick(700) is true, validation is
        // skipped, so no toast appears for that click.
        if (!ClickThrottle.isFastClick(700) && validateInput()) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-jibenxinxi3");
            requestZhimaAuth();
        }
    }

    /**
     * Checks the name first, then the ID, stopping at the first field that is empty after
     * trimming. Only emptiness is checked, not the format of the ID number.
     */
    private boolean validateInput() {
        boolean validateResult = false;
        if (StringUtils.isEmpty(mUserNameET.getText().toString().trim())) {
            ToastUtil.show("请输入真实姓名");
        } else if (StringUtils.isEmpty(mUserIdET.getText().toString().trim())) {
            ToastUtil.show("请输入正确的身份证号");
        } else {
            validateResult = true;
        }
        return validateResult;
    }

    private void requestZhimaAuth() {
        showLoading();
        ZhimaUrlRequest request = new ZhimaUrlRequest();
        // Values are trimmed the same way as in validateInput, so what passed validation is
        // exactly what gets sent.
        request.setName(mUserNameET.getText().toString().trim());
        request.setIdNumber(mUserIdET.getText().toString().trim());
        // Concatenating with an empty string turns the numeric city id into text.
        request.setCityId("" + FocusApplication.getInstance().getCurrentCityId());
        RequestManager.getInstance().execute(request, new HttpCallback<ZhiMaUrlResultModel>() {
            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                ToastUtil.show("支付宝认证授权未成功，请重试");
            }

            @Override
            public void onFailure(ZhiMaUrlResultModel model, String errorMsg) {
                hideLoading();
                // A null model shows no message at all; the form stays open, so the user can
                // submit again.
                if (model != null) {
                    ToastUtil.show(model.getMsg());
                }

            }

            @Override
            public void onSuccess(ZhiMaUrlResultModel result, String error) {
                hideLoading();
                // getCertifyUrl never returns null, so the isNotEmpty check alone rules out both a
                // missing link and an empty one.
                if (result != null && result.getData() != null && StringUtils.isNotEmpty(result.getData().getCertifyUrl())) {
                    openAlipayAuth(result.getData().getCertifyUrl());
                } else {
                    ToastUtil.show("支付宝认证授权未成功，请重试");
                }
            }
        });
    }

    /**
     * 打开支付宝进行认证授权，未安装时提示下载
     */
    private void openAlipayAuth(String certifyUrl) {
        if (isAlipayInstalled()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The certify link is URL-encoded because it travels as the url query value inside the
            // alipays link. finish then removes the form from the back stack.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(certifyUrl)));
            startActivity(intent);
            finish();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("好的", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            Intent alipayIntent = new Intent(Intent.ACTION_VIEW);
                            // Opens the download page in whichever app handles https links; the
                            // form stays open.
                            alipayIntent.setData(Uri.parse("https://m.alipay.com"));
                            startActivity(alipayIntent);
                        }
                    }).setNegativeButton("算了",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
        }
    }

    /**
     * 通过查询能否处理alipays协议判断支付宝是否安装
     */
    private boolean isAlipayInstalled() {
        PackageManager pm = getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("alipays://"));
        // Any activity that resolves the bare alipays scheme counts as installed, and a null or
        // empty result counts as not installed.
        List<ResolveInfo> activities = pm.queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        return activities != null && activities.size() > 0;
    }
}
