/*
 * Shows the rapid certification screen and handles the return link opened after the external
 * identity check. A VIEW intent, whether it starts the activity or arrives through onNewIntent, is
 * screened by dealZhiMaIntent and parsed by dealAliPaySign. When the payload says passed,
 * onCertifySucceedToPost sends it with its signature to the server. Every outcome ends in
 * refreshAuthStatus, which restyles the screen and stores mCertifyState. The two buttons, the
 * title back arrow and the back key all read that state to pick an analytics event and a
 * destination, while backToHome decides whether leaving opens the main screen or just finishes.
 */
package com.sohu.focus.live.payment.authentication.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sohu.focus.live.R;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.me.view.authentication.TraditionalAnchorAuthActivity;
import com.sohu.focus.live.payment.authentication.request.CertifyRequest;
import com.sohu.focus.live.payment.authentication.model.BizContentObj;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class PublisherRapidCertificationActivity extends FocusBaseFragmentActivity {
    private static final String TAG = "PublisherRapidCertificationActivity";

    /**
     * Values of mCertifyState; refreshAuthStatus treats any other value like
     * CERTIFY_STATUS_NOT_ANCHOR.
     */
    private static final int CERTIFY_STATUS_NOT_ANCHOR = 0;
    private static final int CERTIFY_STATUS_SUCCEED = 1;
    private static final int CERTIFY_STATUS_FAILED = 2;

    @BindView(R.id.title)
    StandardTitle mTitleST;
    @BindView(R.id.rapid_certification_icon_iv)
    ImageView mCertificationIconIV;
    @BindView(R.id.rapid_certification_desc_tv)
    TextView mDescTV;
    @BindView(R.id.rapid_certification_tips_tv)
    TextView mTipsTV;
    @BindView(R.id.rapid_certification_start_tv)
    TextView mRapidStartTV;
    @BindView(R.id.rapid_certification_other_tv)
    TextView mOtherTV;

    /**
     * Read from the back_to_home extra in onCreate, defaulting to true; when true, both back paths
     * open the main screen with the "home" argument instead of only finishing.
     */
    private boolean backToHome;

    /* 0：未认证
    * 1：认证成功
    * 2：认证失败
     */
    private int mCertifyState;

    /**
     * Same as the two-argument form with backToHome set to true.
     */
    public static void naviToRapidCert(Context context) {
        naviToRapidCert(context, true);
    }

    public static void naviToRapidCert(Context context, boolean backToHome) {
        // Starts this screen through the router path, passing backToHome as the back_to_home extra
        // that onCreate reads back.
        ARouter.getInstance().build("/live/rapid_certify").withBoolean("back_to_home", backToHome).navigation(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_rapid_certification);
        ButterKnife.bind(this);

        // Starts as not certified; the views keep their layout defaults until refreshAuthStatus
        // runs.
        mCertifyState = CERTIFY_STATUS_NOT_ANCHOR;

        backToHome = getIntent().getBooleanExtra("back_to_home", true);

        // Handles the case where the return link itself launched the activity; later links arrive
        // through onNewIntent.
        dealZhiMaIntent();

        mTitleST.applyDefaultStyle();
        mTitleST.applyDefaultStyle();
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Mirrors onBackPressed, so the title arrow and the back key log the same event
                // and leave the same way.
                if (mCertifyState == CERTIFY_STATUS_SUCCEED) {
                    MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
                } else if (mCertifyState == CERTIFY_STATUS_FAILED) {
                    MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengshibai3");
                }
                if (backToHome) {
                    MainActivity.naviToMain(PublisherRapidCertificationActivity.this, "home");
                } else {
                    finish();
                }
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first: dealZhiMaIntent reads getIntent(), which would otherwise
        // still return the intent that first started the activity.
        setIntent(intent);
        dealZhiMaIntent();
    }

    @Override
    public void onBackPressed() {
        // Logs an event only in the succeeded or failed states; the not-certified state logs
        // nothing before leaving.
        if (mCertifyState == CERTIFY_STATUS_SUCCEED) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
        } else if (mCertifyState == CERTIFY_STATUS_FAILED) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengshibai3");
        }
        if (backToHome) {
            MainActivity.naviToMain(PublisherRapidCertificationActivity.this, "home");
        } else {
            finish();
        }
    }

    @OnClick(R.id.rapid_certification_start_tv)
    void jumpToRapidCertification() {
        // After success the first button offers to start live streaming; in every other state it
        // opens the form that collects name and ID number to begin the rapid check.
        if (mCertifyState == CERTIFY_STATUS_SUCCEED) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
            showConfirmDialogForLive();
        } else {
            if (mCertifyState == CERTIFY_STATUS_FAILED) {
                MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengshibai1");
            } else {
                MobclickAgent.onEvent(this, "Zhuborenzheng1");
            }
            startActivity(new Intent(this, PublisherSubmitUserInfoActivity.class));
        }
    }

    @OnClick(R.id.rapid_certification_other_tv)
    void jumpToOtherCertification() {
        // After success the second button goes to title certification; otherwise it opens the
        // traditional anchor verification screen.
        if (mCertifyState == CERTIFY_STATUS_SUCCEED) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong2");
            startActivity(new Intent(this, PublisherTitleCertificateActivity.class));
        } else {
            if (mCertifyState == CERTIFY_STATUS_FAILED) {
                MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengshibai2");
            } else {
                MobclickAgent.onEvent(this, "Zhuborenzheng2");
            }
            startActivity(new Intent(this, TraditionalAnchorAuthActivity.class));
        }
    }

    /*
    处理支付宝认证后跳回的链接
     */
    private void dealZhiMaIntent() {
        // Only VIEW intents are treated as return links; a normal launch has another action and
        // leaves the screen untouched.
        if (getIntent() == null || getIntent().getAction() == null || !Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            return;
        }

        Uri uri = getIntent().getData();
        // The scheme is compared in lower case, so a mixed-case scheme still matches; the link
        // must also pass the cmd parameter check before the payload is read.
        if (uri == null || uri.getScheme() == null || !uri.getScheme().toLowerCase().equals("sohufocuslive")
                || !"".equals(uri.getQueryParameter("cmd"))) {
            return;
        }
        dealAliPaySign(uri);
    }

    private void dealAliPaySign(Uri uri) {
        String bizContentStr = "";
        try {
            String bizContent = uri.getQueryParameter("biz_content");
            // getQueryParameter already decodes once and this decodes a second time; a missing
            // parameter becomes an empty string rather than null.
            bizContentStr = bizContent == null ? "" : URLDecoder.decode(bizContent, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Three outcomes: no payload keeps the not-certified state, a payload that yields no
        // object or lacks passed true shows failure, and passed true goes to the server.
        if (StringUtils.isNotEmpty(bizContentStr)) {
            BizContentObj contentObj = StringUtils.fromJson(bizContentStr, BizContentObj.class);
            // Example: a decoded payload of {"biz_no":"x","passed":true} is posted along with the
            // link's sign parameter, while {"passed":false} goes straight to the failed state.
            if (contentObj != null && contentObj.isPassed()) {
                /*
                集成支付宝认证成功
                 */
                onCertifySucceedToPost(bizContentStr, uri.getQueryParameter("sign"));
            } else {
                refreshAuthStatus(CERTIFY_STATUS_FAILED);
            }
        } else {
            refreshAuthStatus(CERTIFY_STATUS_NOT_ANCHOR);
        }
    }

    /*
    根据是否完成认证，分三种情况刷新界面
     */
    private void refreshAuthStatus(int status) {
        // Each branch sets the icon, both texts and both buttons, then stores the state last, so
        // the click and back handlers read the state that matches the screen.
        if (status == CERTIFY_STATUS_SUCCEED) {
            mCertificationIconIV.setImageResource(R.drawable.icon_success);
            setTextContent("", "一枚新的网红即将诞生", true);
            setFirstContent("开启直播成为网红", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
            setSecondContent("", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
            mCertifyState = CERTIFY_STATUS_SUCCEED;
        } else if (status == CERTIFY_STATUS_FAILED) {
            mCertificationIconIV.setImageResource(R.drawable.icon_auth_fail);
            setTextContent("", "快速认证失败了，试试其他认证方式", true);
            setFirstContent("", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
            setSecondContent("", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
            mCertifyState = CERTIFY_STATUS_FAILED;
        } else {
            mCertificationIconIV.setImageResource(R.drawable.icon_no_auth);
            setTextContent("发起直播，成为万千人心目中的网红仅差一步！", "快速认证失败了，试试其他认证方式", false);
            setFirstContent("", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
            setSecondContent("", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
            mCertifyState = CERTIFY_STATUS_NOT_ANCHOR;
        }
    }

    /*
    认证成功后提示开启直播
     */
    private void showConfirmDialogForLive() {
        // The dialog cannot be cancelled, so its single button is the only way out: it asks for
        // fresh user info and opens the main screen with the "back_live_pop_create" argument.
        new CommonDialog.Builder(PublisherRapidCertificationActivity.this)
                .setMessage(getString(R.string.start_live_dialog_tip))
                .setSingleButton(true)
                .setSingleText(getString(R.string.start_live_dialog_i_know))
                .setCancelable2(false)
                .setSingleTextColor(getResources().getColor(R.color.standard_text_red))
                .setSingleListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback is null, so navigation does not wait for the refreshed user
                        // info.
                        AccountManager.INSTANCE.requestUserInfo(null); // 刷新用户信息
                        MainActivity.naviToMain(PublisherRapidCertificationActivity.this, "back_live_pop_create");
                    }
                })
                .build().show(getSupportFragmentManager(), TAG);
    }

    /**
     * Both text views are centered; the tips line is shown only when showBoth is true, while the
     * description is set even when empty.
     */
    private void setTextContent(String descStr, String tipsStr, boolean showBoth) {
        mDescTV.setText(descStr);
        mDescTV.setGravity(Gravity.CENTER);
        mTipsTV.setText(tipsStr);
        mTipsTV.setGravity(Gravity.CENTER);
        mTipsTV.setVisibility(showBoth ? View.VISIBLE : View.GONE);
    }

    private void setFirstContent(String btnStr, Drawable drawable, int textColor) {
        // 13 dp converted to pixels for the current screen density.
        int statusPadding = ScreenUtil.dpToPx(this, 13.0F);
        mRapidStartTV.setText(btnStr);
        mRapidStartTV.setBackground(drawable);
        mRapidStartTV.setTextColor(textColor);
        // Padding is applied after the background because setBackground can replace the view's
        // padding with the drawable's own.
        mRapidStartTV.setPadding(statusPadding, statusPadding, statusPadding, statusPadding);
    }

    private void setSecondContent(String btnStr, Drawable drawable, int textColor) {
        // An empty label hides the second button entirely, leaving its previous style untouched.
        if (StringUtils.isNotEmpty(btnStr)) {
            int statusPadding = ScreenUtil.dpToPx(this, 13.0F);
            mOtherTV.setText(btnStr);
            mOtherTV.setBackground(drawable);
            mOtherTV.setTextColor(textColor);
            mOtherTV.setPadding(statusPadding, statusPadding, statusPadding, statusPadding);
            mOtherTV.setVisibility(View.VISIBLE);
        } else {
            mOtherTV.setVisibility(View.GONE);
        }
    }

    /*
    支付宝认证成功后将结果提交到服务器
     */
    private void onCertifySucceedToPost(String bizContent, String zhiMaSign) {
        // Progress is shown here and dismissed in each of the three callbacks, so any reply or
        // transport error hides it.
        showProgress();
        // The decoded payload is encoded again before sending; a missing sign is sent as an empty
        // string.
        String bizContStr = URLEncoder.encode(bizContent);
        String zhiMaSignStr = zhiMaSign == null ? "" : URLEncoder.encode(zhiMaSign);

        CertifyRequest request = new CertifyRequest();
        request.setTag(TAG);
        request.setBizContent(StringUtils.isNotEmpty(bizContStr) ? bizContStr : "");
        request.setSign(StringUtils.isNotEmpty(zhiMaSignStr) ? zhiMaSignStr : "");
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onError(HttpResult result, String errorMessage) {
                dismissProgress();
                // On a server error the server message is shown when a result came back, and the
                // screen switches to failed either way.
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
                refreshAuthStatus(CERTIFY_STATUS_FAILED);
            }

            @Override
            public void onSuccess(HttpResult result, String message) {
                dismissProgress();
                refreshAuthStatus(CERTIFY_STATUS_SUCCEED);
            }

            @Override
            public void onFailure(Throwable error) {
                // A transport failure also counts as failed certification, with no message shown.
                dismissProgress();
                refreshAuthStatus(CERTIFY_STATUS_FAILED);
            }
        });
    }
}
