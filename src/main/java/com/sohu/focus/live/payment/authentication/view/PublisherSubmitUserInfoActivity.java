/*
 * Collects the user's name and ID number, asks the server for an identity-check link and hands
 * that link to the Alipay app. A tap on submit is throttled and validated first.
 * goToAlipayCertification then sends a RealNameRequest, and on a non-empty certifyUrl doVerify
 * runs. It opens the app with the link and finishes this screen, or, when hasApplication finds no
 * handler for the app's scheme, offers to download it.
 */
package com.sohu.focus.live.payment.authentication.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.payment.authentication.request.RealNameRequest;
import com.sohu.focus.live.payment.authentication.model.ZhiMaUrlResultModel;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.umeng.analytics.MobclickAgent;

import java.net.URLEncoder;
import java.util.List;

public class PublisherSubmitUserInfoActivity extends FocusBaseFragmentActivity {
    private static final String TAG = "PublisherSubmitUserInfoActivity";

    @BindView(R.id.title)
    StandardTitle mTitleST;
    @BindView(R.id.submit_userinfo_name_et)
    EditText mUserNameET;
    @BindView(R.id.submit_userinfo_id_number_et)
    EditText mUserIdET;
    @BindView(R.id.submit_userinfo_button_tv)
    TextView mSubmitButtonTV;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_submit_userinfo);
        ButterKnife.bind(this);

        mTitleST.applyDefaultStyle();
        // Unlike the rapid certification screen, the title bar here gets a white background.
        mTitleST.getBg().setBackgroundColor(getResources().getColor(R.color.white));
        // The title arrow logs its own analytics event before closing the form.
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(PublisherSubmitUserInfoActivity.this, "zhuborenzheng-kuaisurenzheng-jibenxinxi4");
                finish();
            }
        });
        setAutoHideKeyboard(true);
    }

    @OnClick(R.id.submit_userinfo_button_tv)
    void submitUserInfo() {
        // Taps that ClickThrottle reports as too fast, given 700, are dropped so a double tap does
        // not send two requests.
        if (ClickThrottle.isFastClick(700)) {
            return;
        }
        if (!checkData()) {
            return;
        }
        MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-jibenxinxi3");
        goToAlipayCertification();
    }

    /*
    检验用户信息是否为空
     */
    private boolean checkData() {
        // Both fields are trimmed, so input of only spaces counts as empty; the name is checked
        // first and the check stops at the first empty field.
        if (StringUtils.isEmpty(mUserNameET.getText().toString().trim())) {
            ToastUtil.show("");
            return false;
        }
        if (StringUtils.isEmpty(mUserIdET.getText().toString().trim())) {
            ToastUtil.show("");
            return false;
        }
        return true;
    }

    /*
    准备集成支付宝授权界面认证
    获取认证地址，并跳转
    或获取失败， 并提示
     */
    private void goToAlipayCertification() {
        showProgress();

        RealNameRequest request = new RealNameRequest();
        request.setName(mUserNameET.getText().toString().trim());
        request.setIdNumber(mUserIdET.getText().toString().trim());
        // The current city id of the application is sent as a string alongside the name and ID
        // number.
        request.setCityId("" + FocusApplication.getInstance().getCurrentCityId());

        RequestManager.getInstance().execute(request, new HttpCallback<ZhiMaUrlResultModel>() {
            @Override
            public void onError(ZhiMaUrlResultModel resultModel, String errorMessage) {
                dismissProgress();
                // A server error shows its message when a model came back; a transport failure
                // only hides the progress.
                if (resultModel != null) {
                    ToastUtil.show(resultModel.getMsg());
                }
            }

            @Override
            public void onSuccess(ZhiMaUrlResultModel resultModel, String message) {
                dismissProgress();
                // getCertifyUrl maps null to empty, so this emptiness check also covers a missing
                // link.
                if (resultModel != null && resultModel.getData() != null && StringUtils.isNotEmpty(resultModel.getData().getCertifyUrl())) {
                    doVerify(resultModel.getData().getCertifyUrl());
                } else {
                    ToastUtil.show("");
                }
            }

            @Override
            public void onFailure(Throwable error) {
                dismissProgress();
            }
        });
    }

    /**
     * 发起支付宝认证
     */
    private void doVerify(String url) {
        if(hasApplication()){
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The server link is URL-encoded into the url parameter of the app's scheme link, so
            // its own query does not mix with the outer one.
            intent.setData(Uri.parse("alipays://platformapi/startapp?appId=20000067&url=" + URLEncoder.encode(url)));
            startActivity(intent);
            // Finishing removes the form, so coming back from the app does not land on it again.
            finish();
        }else{
            new AlertDialog.Builder(this)
                    .setMessage("是否下载并安装支付宝完成认证?")
                    .setPositiveButton("", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int id) {
                            // When the app is missing, confirming opens a web page to get it; this
                            // screen stays open behind it.
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            String alipayDownloadUrl = "https://m.alipay.com";
                            intent.setData(Uri.parse(alipayDownloadUrl));
                            startActivity(intent);
                        }
                    }).setNegativeButton("", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    /**
     * 是否安装支付宝app
     * @return 是否安装完成
     */
    private boolean hasApplication() {
        // Asks the package manager which activities can handle a VIEW intent with the app's
        // scheme; any match counts as installed.
        PackageManager manager = getPackageManager();
        Intent action = new Intent(Intent.ACTION_VIEW);
        action.setData(Uri.parse("alipays://"));
        List<ResolveInfo> list = manager.queryIntentActivities(action, PackageManager.GET_RESOLVED_FILTER);
        return list != null && list.size() > 0;
    }
}
