package com.sohu.focus.live.live.player.view;

import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.sohu.focus.live.payment.PublisherRapidCertificationActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.request.PublisherRequest;

/**
 * Shows the state of an anchor verification. showResult reads a code from the launching intent and
 * picks the icon, the texts and which retry control is visible. Both retry controls call gotoAuth,
 * which asks the server again and routes by the code in a failed reply. While the code is AUTHING,
 * both back and the title's back button open the main screen on home instead of just closing this
 * one.
 */
public class AuthResultActivity extends FocusBaseFragmentActivity {
    /**
     * The same three values are compared against the server's reply code in gotoAuth.
     */
    public static final int NO_AUTH = 100106;
    public static final int AUTHING = 100107;
    public static final int AUTH_FAIL = 100110;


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

    private int resultCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_result);
        ButterKnife.bind(this);
        title.init();
        showResult();
        title.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resultCode == AUTHING) {
                    MainActivity.start(AuthResultActivity.this,"home");
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        if(resultCode == AUTHING) {
            MainActivity.start(this,"home");
        } else {
            super.onBackPressed();
        }
    }

    private void showResult() {
        // A missing extra means NO_AUTH. An unknown code matches no case, so the layout's default
        // views stay and back behaves as a plain close.
        resultCode = getIntent().getIntExtra("authResultCode",NO_AUTH);
        switch (resultCode) {
            case NO_AUTH:
                authImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_no_auth));
                tip1.setText(getString(R.string.no_auth_tip1));
                tip2.setText(getString(R.string.no_auth_tip2));
                authBtn.setVisibility(View.VISIBLE);
                authAgain.setVisibility(View.GONE);
                break;
            case AUTHING:
                authImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_success));
                tip1.setText(getString(R.string.authing_tip1));
                tip2.setText(getString(R.string.authing_tip2));
                authBtn.setVisibility(View.GONE);
                authAgain.setVisibility(View.GONE);
                break;
            case AUTH_FAIL:
                authImg.setImageDrawable(getResources().getDrawable(R.drawable.icon_auth_fail));
                // The denial reason comes from the intent, and tip2 shows it unchanged.
                String msg = getIntent().getStringExtra("authResultMsg");
                tip1.setText(getString(R.string.auth_deny_tip));
                tip2.setText(msg);
                authAgain.setVisibility(View.VISIBLE);
                authBtn.setVisibility(View.GONE);
                break;
        }
    }

    @OnClick({R.id.auth, R.id.auth_again})
    void gotoAuth() {
        // Any earlier request tagged "precreate" is cancelled before a new one with the same tag
        // is sent, so repeated taps keep one request outstanding.
        RequestManager.getInstance().cancel("precreate");
        PublisherRequest request = new PublisherRequest();
        request.setTag("precreate");
        showLoading();
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onFailure(RoomModel data, String errorType) {
                hideLoading();
                if(data != null) {
                    switch (data.getCode()) {
                        case NO_AUTH:
                        case AUTH_FAIL:
                            PublisherRapidCertificationActivity.start(AuthResultActivity.this);
                            break;
                        case AUTHING:
                            ToastUtil.show("正在审核您的认证信息");
                            break;
                        // 100111 and 100113 only show a toast before closing; any other code just
                        // closes.
                        case 100111:
                            ToastUtil.show("您的账号已经被冻结");
                            break;
                        case 100113:
                            ToastUtil.show("需要同意认证协议");
                            break;
                        default:
                            break;
                    }
                }
                finish();

            }

            @Override
            public void onSuccess(RoomModel data, String errorType) {
                ToastUtil.show("您已经是主播了");
                finish();
                hideLoading();
            }

            @Override
            public void onError(Throwable error) {
                hideLoading();
            }
        });

    }

}
