/*
 * Shows the result of a publisher certification request. The screen shows an image, two tip lines
 * and either a retry link or a certify button, chosen by the integer code passed in the launching
 * Intent. dealResult reads that code once during onCreate and keeps it in resultCode. Both the
 * title's back arrow and the system back key check resultCode: under review (100107) goes to the
 * main screen's home tab, and any other code just closes. Both action views run gotoAuth, which
 * asks the server again with a tagged request, sends the user on according to the failure code,
 * and then closes this screen.
 */
package com.sohu.focus.live.me.view.authentication;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.payment.authentication.view.PublisherRapidCertificationActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.request.PublisherRequest;

/**
 * 主播认证结果
 */

public class AuthResultActivity extends FocusBaseFragmentActivity {

    /**
     * Intent extra key for the integer status code; if the extra is absent, dealResult falls back
     * to 100106, the not-certified layout.
     */
    public static final String AUTH_RESULT_CODE = "authResultCode";
    /**
     * Intent extra key for the server's rejection text, read only for code 100110 and shown in
     * tip2.
     */
    public static final String AUTH_RESULT_MSG = "authResultMsg";

    @BindView(R.id.auth_img)
    ImageView authImg;
    @BindView(R.id.auth_result_tip1)
    TextView tip1;
    @BindView(R.id.auth_result_tip2)
    TextView tip2;
    @BindView(R.id.auth_again)
    TextView authAgain;
    @BindView(R.id.auth)
    Button authBtn;
    @BindView(R.id.title)
    StandardTitle title;

    /**
     * Status code taken from the Intent in dealResult; the back arrow and onBackPressed both
     * branch on it, so it must be set before either can fire.
     */
    private int resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_result);
        // Binding has to come before resetToDefault and dealResult, because both use the injected
        // view fields.
        ButterKnife.bind(this);
        title.resetToDefault();
        dealResult();

        // The title's back arrow repeats the onBackPressed rule, so both ways of leaving behave
        // the same.
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // TraditionalAnchorAuthActivity opens this screen with 100107 right after it
                // finishes itself, so back from the under-review state goes to the home tab
                // instead of to the previous back-stack entry.
                if (resultCode == 100107) { //返回首页
                    MainActivity.naviToMain(AuthResultActivity.this, "home");
                } else {
                    finish();
                }
            }
        });

    }

    @Override
    public void onBackPressed() {
        if (resultCode == 100107) { //返回首页
            MainActivity.naviToMain(AuthResultActivity.this, "home");
        } else {
            super.onBackPressed();
        }
    }

    private void dealResult() {
        // Any code other than the three handled cases hits default and leaves the layout's own
        // images, texts and visibilities as they are.
        resultCode = getIntent().getIntExtra(AUTH_RESULT_CODE, 100106);
        switch (resultCode) {
            case 100106: //未进行主播认证
                authImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_auth));
                tip1.setText(getString(R.string.no_auth_tip1));
                tip2.setText(getString(R.string.no_auth_tip2));
                authBtn.setVisibility(View.VISIBLE);
                authAgain.setVisibility(View.GONE);
                break;
            case 100107: //审核中
                authImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_success));
                tip1.setText(getString(R.string.authing_tip1));
                tip2.setText(getString(R.string.authing_tip2));
                authBtn.setVisibility(View.GONE);
                authAgain.setVisibility(View.GONE);
                break;
            case 100110: //审核未通过
                authImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_auth_fail));
                // Rejection reason comes from the caller's second extra rather than a string
                // resource, so it can differ per request.
                String content = getIntent().getStringExtra(AUTH_RESULT_MSG);
                tip1.setText(getString(R.string.auth_deny_tip));
                tip2.setText(content);
                authAgain.setVisibility(View.VISIBLE);
                authBtn.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The "again" text and the main button share this handler, and only one of them is visible for
     * any handled code.
     */
    @OnClick({R.id.auth_again, R.id.auth})
    void gotoAuth() {
        // Cancelling by the same tag before starting a new request leaves at most one "precreate"
        // request in flight when the user taps again.
        RequestManager.getInstance().cancel("precreate");
        PublisherRequest request = new PublisherRequest();
        request.setTag("precreate");
        showProgress();
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {

            @Override
            public void onFailed(RoomModel model, String msg) {
                dismissProgress();
                // With no parsed model there is no code to route on, so the screen just closes.
                if (model == null) {
                    finish();
                    return;
                }
                // Under-review and the codes whose toasts mention a frozen account or the
                // certification agreement only show a message. Not-certified (100106) and denied
                // (100110) open the rapid certification screen. Every non-null failure then
                // reaches finish() below.
                switch (model.getCode()) {
                    case 100107:
                        ToastUtil.show("正在审核您的认证信息");
                        break;
                    case 100110:
                    case 100106:
                        PublisherRapidCertificationActivity.naviToRapidCert(AuthResultActivity.this);
                        break;
                    case 100111:
                        ToastUtil.show("您的账号已经被冻结");
                        break;
                    case 100113:
                        ToastUtil.show("需要同意认证协议");
                        break;
                    default:
                        break;
                }
                finish();
            }

            @Override
            public void onSuccess(RoomModel model, String msg) {
                // A successful response means the server already treats the user as a publisher,
                // so there is nothing left to certify.
                ToastUtil.show("您已经是主播了");
                finish();
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // A transport error only hides the progress dialog; the screen stays open so the
                // user can tap again.
                dismissProgress();
            }
        });
    }
}
