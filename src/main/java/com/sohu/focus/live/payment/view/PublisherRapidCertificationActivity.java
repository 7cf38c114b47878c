/*
 * Screen that starts rapid anchor certification and shows its result, kept in certifyState as 0
 * (not certified), 1 (passed) or 2 (failed). It is opened by route or by a deep link. Both
 * onCreate and onNewIntent run handleDeepLinkIntent, which parses the biz_content JSON. Only when
 * that JSON says passed does submitZhimaAuth send it to the server, and the server callback picks
 * the final state. updateUiForState repaints the icon, texts and both buttons and sets
 * certifyState. The click, back and title handlers then read certifyState to choose analytics
 * events and the next screen.
 */
package com.sohu.focus.live.payment.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.me.view.authentication.TraditionalAnchorAuthActivity;
import com.sohu.focus.live.payment.model.BizContentObj;
import com.sohu.focus.live.payment.request.ZhimaInfoRequest;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.user.AccountManager;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 主播认证首页
 */

public class PublisherRapidCertificationActivity extends FocusBaseFragmentActivity {

    /**
     * Used both as the request tag and as the fragment tag of the start-live dialog.
     */
    private final static String logTag = PublisherRapidCertificationActivity.class.getSimpleName();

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
     * Only onCreate and updateUiForState write this. Every reader treats any value other than 1 or
     * 2 as not certified.
     */
    private int certifyState;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_rapid_certification);
        ButterKnife.bind(this);
        // Reset before the intent is handled, so a screen opened without a matching deep link
        // behaves as not certified.
        certifyState = 0;
        handleDeepLinkIntent();
        // The title back button and onBackPressed do the same thing: they log an event for states
        // 1 and 2 only, then go to MainActivity's home tab instead of just closing.
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (certifyState == 1) {
                    MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
                } else if (certifyState == 2) {
                    MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengshibai3");
                }
                MainActivity.launch(PublisherRapidCertificationActivity.this, "home");
            }
        });
    }

    /**
     * Navigation goes by route path, not by class, so this path string is the only link from
     * callers to this screen.
     */
    public static void launch(Context context) {
        ARouter.getInstance().build("/live/rapid_certify").navigation(context);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is required because getIntent would otherwise keep returning the first intent,
        // and handleDeepLinkIntent reads getIntent. certifyState is not reset here, so a later
        // intent that does not match keeps the previous state and UI.
        super.onNewIntent(intent);
        setIntent(intent);
        handleDeepLinkIntent();
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so back never just finishes this screen; it always
        // hands over to MainActivity.
        if (certifyState == 1) {
            MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
        } else if (certifyState == 2) {
            MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengshibai3");
        }
        MainActivity.launch(PublisherRapidCertificationActivity.this, "home");
    }

    @OnClick(R.id.rapid_certification_start_tv)
    void jumpToRapidCertification() {
        // In state 1 this button offers to start a live broadcast. In states 0 and 2 it opens the
        // form for name and ID number, logging a different event for each state.
        if (certifyState == 1) {
            MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
            showStartLiveDialog();
        } else {
            if (certifyState == 2) {
                MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengshibai1");
            } else {
                MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "Zhuborenzheng1");
            }
            Intent intent = new Intent(PublisherRapidCertificationActivity.this, PublisherSubmitUserInfoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rapid_certification_other_tv)
    void jumpToOtherCertification() {
        // Chooses by certifyState like the rapid button does: state 1 opens the title certificate
        // screen, and every other state opens the traditional anchor screen, each with its own
        // event.
        if (certifyState == 1) {
            MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong2");
            Intent intent = new Intent(PublisherRapidCertificationActivity.this, PublisherTitleCertificateActivity.class);
            startActivity(intent);
        } else {
            if (certifyState == 2) {
                MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengshibai2");
            } else {
                MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "Zhuborenzheng2");
            }
            Intent intent = new Intent(PublisherRapidCertificationActivity.this, TraditionalAnchorAuthActivity.class);
            startActivity(intent);
        }
    }

    private void handleDeepLinkIntent() {
        // Acts only on a VIEW intent whose scheme is sohufocuslive in any letter case and whose
        // cmd parameter is exactly zmrz. Any other intent leaves the UI as the layout or the last
        // update left it.
        if (getIntent() != null && getIntent().getAction() != null) {
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                Uri uri = getIntent().getData();
                if (uri != null && uri.getScheme() != null && uri.getScheme().toLowerCase().equals("sohufocuslive")
                        && "zmrz".equals(uri.getQueryParameter("cmd"))) {
                    handleBizContent(uri);
                }
            }
        }
    }

    private void handleBizContent(Uri uri) {
        // Outcomes by input: missing or empty biz_content gives state 0; JSON with passed false,
        // or JSON that yields no object, gives state 2; passed true goes to the server, which
        // decides between 1 and 2. A decoding exception is only printed and leaves result empty,
        // which gives state 0.
        String result = "";
        try {
            String bizContent = uri.getQueryParameter("biz_content");
            if (bizContent != null) {
                // getQueryParameter has already percent-decoded the value; this decodes it a
                // second time, which also turns '+' into spaces.
                result = URLDecoder.decode(bizContent, "utf-8");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (StringUtils.isNotEmpty(result)) {
            BizContentObj bizContentObj = StringUtils.fromJson(result, BizContentObj.class);
            // A null result from fromJson counts as not passed, the same as passed being false.
            boolean pass = bizContentObj != null && bizContentObj.isPassed();
            if (pass) {
                // Sends the decoded JSON text, not the raw query value, together with the sign
                // parameter, which may be null.
                submitZhimaAuth(result, uri.getQueryParameter("sign"));
            } else {
                updateUiForState(2);
            }
        } else {
            updateUiForState(0);
        }
    }

    /**
     * 更新UI状态
     *
     * @param state 0 未认证，1 认证成功，2 认证失败
     */
    private void updateUiForState(int state) {
        // Any state other than 1 or 2 falls through to the not-certified branch and stores 0.
        if (state == 1) {
            mCertificationIconIV.setImageResource(R.drawable.icon_success);
            showTitleAndTips("认证成功！", "一枚新的网红即将诞生", true);
            styleRapidButton("开启直播成为网红", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
            // An empty alias makes styleOtherButton hide the second button, so after success only
            // the start-live button shows.
            styleOtherButton("", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
            certifyState = 1;
        } else if (state == 2) {
            mCertificationIconIV.setImageResource(R.drawable.icon_auth_fail);
            showTitleAndTips("认证失败！", "快速认证失败了，试试其他认证方式", true);
            styleRapidButton("快速认证", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
            styleOtherButton("其他方式", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
            certifyState = 2;
        } else {
            mCertificationIconIV.setImageResource(R.drawable.icon_no_auth);
            // The tips line is hidden here (false), so the not-certified state shows only the
            // title text.
            showTitleAndTips("发起直播，成为万千人心目中的网红仅差一步！", "快速认证失败了，试试其他认证方式", false);
            styleRapidButton("快速认证", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
            styleOtherButton("其他方式", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
            certifyState = 0;
        }
    }

    /**
     * 展示开播提示弹窗
     */
    private void showStartLiveDialog() {
        // The dialog cannot be cancelled, so its single button is the only way to close it.
        new CommonDialog.Builder(PublisherRapidCertificationActivity.this)
                .setMessage(getString(R.string.start_live_dialog_tip))
                .setSingleButton(true)
                .setPositiveText(getString(R.string.start_live_dialog_i_know))
                .setCancelable(false)
                .setPositiveTextColor(getResources().getColor(R.color.standard_text_red))
                .setPositiveListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Refreshes the user info with no callback, then returns to MainActivity
                        // with a different argument from the one the back handlers use.
                        AccountManager.INSTANCE.requestUserInfo(null);
                        MainActivity.launch(PublisherRapidCertificationActivity.this, "back_home_pop_create");
                    }
                })
                .build().show(getSupportFragmentManager(), logTag);
    }

    /**
     * 展示认证标题和描述
     *
     * @param title 标题
     * @param tips  描述
     */
    private void showTitleAndTips(String title, String tips, boolean visibility) {
        mDescTV.setText(title);
        mDescTV.setGravity(Gravity.CENTER);
        mTipsTV.setText(tips);
        mTipsTV.setGravity(Gravity.CENTER);
        mTipsTV.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    /**
     * 快速认证别名、背景、字体颜色
     */
    private void styleRapidButton(String alias, Drawable drawable, int fontColor) {
        // 13 dp converted to pixels and applied on all four sides each time the style changes, so
        // every state uses the same padding.
        int shadowDx = ScreenUtil.dpToPx(PublisherRapidCertificationActivity.this, 13.0F);
        mRapidStartTV.setText(alias);
        mRapidStartTV.setBackground(drawable);
        mRapidStartTV.setTextColor(fontColor);
        mRapidStartTV.setPadding(shadowDx, shadowDx, shadowDx, shadowDx);
    }

    /**
     * 其他认证方式别名、背景、字体颜色
     */
    private void styleOtherButton(String alias, Drawable drawable, int fontColor) {
        // The alias works as a visibility switch: a non-empty alias shows and styles the button,
        // while an empty one only hides it and leaves its old text and colors in place.
        if (StringUtils.isNotEmpty(alias)) {
            int shadowDx = ScreenUtil.dpToPx(PublisherRapidCertificationActivity.this, 13.0F);
            mOtherTV.setText(alias);
            mOtherTV.setBackground(drawable);
            mOtherTV.setTextColor(fontColor);
            mOtherTV.setPadding(shadowDx, shadowDx, shadowDx, shadowDx);
            mOtherTV.setVisibility(View.VISIBLE);
        } else {
            mOtherTV.setVisibility(View.GONE);
        }
    }

    private void submitZhimaAuth(String bizContent, String sign) {
        showLoading();
        // Re-encodes the decoded JSON for the request. A null sign becomes an empty string here,
        // because URLEncoder.encode throws on null.
        String result = URLEncoder.encode(bizContent);
        String signResult = sign == null ? "" : URLEncoder.encode(sign);
        ZhimaInfoRequest request = new ZhimaInfoRequest();
        request.setTag(logTag);
        // The negated check sends an empty encoded value as an empty string and anything else
        // unchanged; this line and the next only normalise empty values.
        request.setBizContent(!StringUtils.isNotEmpty(result) ? "" : result);
        request.setSign(StringUtils.isNotEmpty(signResult) ? signResult : "");
        // Every outcome hides the loading view first. A thrown error or a failure response both
        // end in state 2, and a failure also shows the server message when a result object exists.
        // Only success sets state 1.
        RequestManager.getInstance().execute(request, new HttpCallback<HttpResult>() {
            @Override
            public void onError(Throwable throwable) {
                hideLoading();
                updateUiForState(2);
            }

            @Override
            public void onFailure(HttpResult result, String errorMsg) {
                hideLoading();
                if (result != null) {
                    ToastUtil.show(result.getMsg());
                }
                updateUiForState(2);
            }

            @Override
            public void onSuccess(HttpResult model, String apiPath) {
                hideLoading();
                updateUiForState(1);
            }
        });
    }
}
