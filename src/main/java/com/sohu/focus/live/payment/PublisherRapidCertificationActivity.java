/*
 * Shows the outcome of the rapid anchor certification when the page is opened by a result link,
 * and routes its two buttons according to that outcome. handleIntent runs from onCreate and again
 * from onNewIntent, so a link delivered to a running instance also refreshes the page. It accepts
 * only a VIEW intent with the sohufocuslive scheme and cmd=zmrz; showResult then decodes
 * biz_content, sets the icon, texts and button styles, and records the outcome in state. That one
 * field is read by both click handlers, the title back button and onBackPressed: 0 means no result
 * yet or no content, 1 passed, 2 failed. On a pass, the still-encoded biz_content and the sign are
 * sent to the server through submitCertify.
 */
package com.sohu.focus.live.payment;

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
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.http.HttpResult;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.utils.ScreenUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.live.player.view.AnchorAuthActivity;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.payment.model.BizContentObj;
import com.sohu.focus.live.payment.request.RapidCertifyRequest;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

/**
 * 主播快速认证页面
 */

public class PublisherRapidCertificationActivity extends FocusBaseFragmentActivity {

    /**
     * Attached to the certify request in submitCertify so that request carries this page's name as
     * its tag.
     */
    private static final String TAG = PublisherRapidCertificationActivity.class.getSimpleName();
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
    //0 初始状态 1：认证成功；2：认证失败
    private int state;

    /**
     * Opens the page through the router path rather than an explicit Intent; such a launch carries
     * no VIEW action, so the page starts in state 0.
     */
    public static void start(Context context){
        ARouter.getInstance().build("/live/rapid_certify").navigation(context);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_rapid_certification);
        ButterKnife.bind(this);
        // Reset before handleIntent so that a launch without a result link keeps the first-visit
        // look, with the buttons leading to the info form and to AnchorAuthActivity.
        state = 0;
        handleIntent();
        // Same as onBackPressed: logs the success or failure event (nothing in state 0), then goes
        // to the home tab of MainActivity instead of simply finishing.
        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (state == 1) {
                    MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
                } else if(state == 2) {
                    MobclickAgent.onEvent(PublisherRapidCertificationActivity.this, "zhuborenzheng-kuaisurenzheng-renzhengshibai3");
                }
                MainActivity.start(PublisherRapidCertificationActivity.this, "home");
            }
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Required because handleIntent reads getIntent(); without it the earlier intent would be
        // parsed again and the new result would never be shown.
        setIntent(intent);
        handleIntent();
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so Back does not just pop this page; it always
        // starts MainActivity on "home".
        if (state == 1) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
        } else if(state == 2) {
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengshibai3");
        }
        MainActivity.start(this, "home");
    }

    /**
     * 快速认证按钮点击
     */
    @OnClick(R.id.rapid_certification_start_tv)
    void jumpToRapidCertification() {
        // Example: after a failed result (state 2), a tap logs the failure event and reopens the
        // info form so the user can retry. Only a pass (state 1) turns this button into starting a
        // live stream.
        if (state == 1) {//认证成功->开启直播
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong1");
            MainActivity.start(this, "back_home_pop_create");
        } else {//之前没有认证过（state == 0）或快速认证失败（state == 2）
            if (state == 2) {
                MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengshibai1");
            } else {
                MobclickAgent.onEvent(this, "Zhuborenzheng1");
            }

            Intent intent = new Intent(this, PublisherSubmitUserInfoActivity.class);
            startActivity(intent);
        }
    }

    @OnClick(R.id.rapid_certification_other_tv)
    void jumpToOtherCertification() {
        // Mirrors the start button. On success it leads to title certification; in states 0 and 2
        // it leads to AnchorAuthActivity as the other way to certify.
        if (state == 1) {//认证成功->头衔认证
            MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengchenggong2");
            Intent intent = new Intent(this, PublisherTitleCertificateActivity.class);
            startActivity(intent);
        } else {//之前没有认证过（state == 0）或快速认证失败（state == 2）
            if (state == 2) {
                MobclickAgent.onEvent(this, "zhuborenzheng-kuaisurenzheng-renzhengshibai2");
            } else {
                MobclickAgent.onEvent(this, "Zhuborenzheng2");
            }

            Intent intent = new Intent(this, AnchorAuthActivity.class);
            startActivity(intent);
        }
    }

    private void handleIntent() {
        // All three checks must hold. Any intent whose action is not VIEW leaves the page
        // unchanged, and state keeps whatever value it had.
        if (getIntent() != null && getIntent().getAction() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                // The scheme is lowercased before the comparison, so "SohuFocusLive" also matches.
                // A link with any other cmd, or with no cmd at all, is ignored.
                if (uri.getScheme() != null && uri.getScheme().toLowerCase().equals("sohufocuslive")) {
                    String cmd = uri.getQueryParameter("cmd");
                    if ("zmrz".equals(cmd)) {

                        showResult(uri);
                    }
                }
            }
        }

    }

    /**
     * Chooses one of three layouts and sets state to match. Missing or undecodable content gives
     * state 0, a passed result gives 1, and any other parsed result gives 2.
     */
    private void showResult(Uri uri) {
        String biz_content_str = "";
        String sign = "";
        // The raw value is kept for submitCertify. Only the decoded copy below is used to decide
        // the outcome.
        String biz_content = uri.getQueryParameter("biz_content");//encode后的jsonstr
        try {
            // If decoding throws, biz_content_str stays "", so a bad encoding lands in the same
            // branch as a missing parameter.
            biz_content_str = biz_content == null ? "" : URLDecoder.decode(biz_content, "utf-8");//decode后的jsonstr
        } catch (UnsupportedEncodingException ignored) {
        }
        // Runs when the decoded string is empty. State goes back to 0, so the buttons behave as on
        // a first visit even though the tips text reports a failure.
        if (!StringUtils.isNotEmpty(biz_content_str)) {
            mCertificationIconIV.setImageResource(R.drawable.icon_no_auth);
            setDescription("发起直播，成为万千人心目中的网红仅差一步！", "快速认证失败了，试试其他认证方式", false);
            setStartButton("快速认证", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
            setOtherButton("其他方式", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
            state = 0;
        } else {
            // isPassed on the parsed object alone decides between the success and failure layouts.
            BizContentObj bizContentObj = StringUtils.fromJson(biz_content_str, BizContentObj.class);
            if (bizContentObj.isPassed()) {
                mCertificationIconIV.setImageResource(R.drawable.icon_success);
                setDescription("认证成功！", "一枚新的网红即将诞生", true);
                setStartButton("开启直播成为网红", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
                setOtherButton("开启头衔认证", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
                state = 1;
                // The sign is read only on a pass and may be null; submitCertify turns null into
                // "".
                sign = uri.getQueryParameter("sign");
                submitCertify(biz_content,sign);
            } else {
                mCertificationIconIV.setImageResource(R.drawable.icon_auth_fail);
                setDescription("认证失败！", "快速认证失败了，试试其他认证方式", true);
                // The two button styles are swapped compared with the success case. The start
                // button gets the white-background style and "other" gets the filled red one.
                setStartButton("快速认证", getResources().getDrawable(R.drawable.bg_btn_red_white_background), getResources().getColor(R.color.standard_text_red));
                setOtherButton("其他方式", getResources().getDrawable(R.drawable.bg_btn_red), getResources().getColor(R.color.white));
                state = 2;
            }
        }
    }

    /**
     * Tips are hidden (GONE) only when isShowTips is false, which happens only in the
     * empty-content branch; the tips text is still set there.
     */
    private void setDescription(String desc, String tips, boolean isShowTips) {
        mDescTV.setText(desc);
        mDescTV.setGravity(Gravity.CENTER);
        mTipsTV.setText(tips);
        mTipsTV.setGravity(Gravity.CENTER);
        mTipsTV.setVisibility(isShowTips ? View.VISIBLE : View.GONE);
    }

    private void setStartButton(String btnText, Drawable background, int textColor) {
        // Padding is set after setBackground, since setting a background drawable can replace the
        // view's padding with the drawable's own. Both buttons use the same 13-dp value.
        int padding = ScreenUtil.dpToPx(this, 13.0F);
        mRapidStartTV.setText(btnText);
        mRapidStartTV.setBackground(background);
        mRapidStartTV.setTextColor(textColor);
        mRapidStartTV.setPadding(padding, padding, padding, padding);
    }


    /**
     * Identical to setStartButton except for the target view, so both buttons always get the same
     * padding.
     */
    private void setOtherButton(String btnText, Drawable background, int textColor) {
        int padding = ScreenUtil.dpToPx(this, 13.0F);
        mOtherTV.setText(btnText);
        mOtherTV.setBackground(background);
        mOtherTV.setTextColor(textColor);
        mOtherTV.setPadding(padding, padding, padding, padding);
    }


    /**
     * Runs only after a passed result, and the page already shows success before the server
     * replies. A server failure is reported only as a toast of its message; the success callback
     * changes nothing.
     */
    private void submitCertify(final String biz_content, final String sign) {
        // biz_content is non-null here because the empty case never reaches this call. Encoding
        // turns characters such as & and = into %26 and %3D.
        final String bizContent = URLEncoder.encode(biz_content);
        final String mSign = sign == null ? "" : URLEncoder.encode(sign);
        RapidCertifyRequest rapidCertifyRequest = new RapidCertifyRequest();
        rapidCertifyRequest.setTag(TAG);
        // An empty encoded value is replaced by "", so the request never receives null for either
        // field.
        rapidCertifyRequest.setBizContent(StringUtils.isNotEmpty(bizContent) ? bizContent : "");
        rapidCertifyRequest.setSign(StringUtils.isNotEmpty(mSign) ? mSign : "");
        RequestManager.getInstance().execute(rapidCertifyRequest, new HttpCallback() {
            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onFailure(Object o, String key) {
                handleFailure((HttpResult) o, key);
            }

            @Override
            public void onSuccess(Object o, String key) {
                handleSuccess((HttpResult) o, key);
            }

            public void handleSuccess(HttpResult response, String key) {
            }

            public void handleFailure(HttpResult response, String key) {
                // A failure with no response object shows nothing.
                if (response != null) {
                    ToastUtil.show(response.getMsg());
                }
            }
        });
    }
}
