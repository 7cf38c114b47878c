/*
 * Shows the outcome of a title certification from the int extra
 * "extra_title_certify_result_status". A value of 1 is a failure with an optional message extra,
 * and 0 is a pass. Any other value, including a missing extra read as -1, is the under-review
 * state. The screen is filled on create and again on each new intent. Back, title-bar back and the
 * other button return to the main screen's "home". The start button passes "back_live_pop_create"
 * to the main screen after a pass, or reopens the certification form after a failure.
 */
package com.sohu.focus.live.payment.authentication.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.base.view.FocusBaseFragmentActivity;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.main.MainActivity;
import com.sohu.focus.live.uiframework.StandardTitle;

/**
 * 头衔认证结果
 */
public class PublisherTitleCertifyResultActivity extends FocusBaseFragmentActivity {

    /**
     * Defaults to -1 until the intent is read; startBtClick branches on the last value read.
     */
    private int status = -1; // 0:success; 1:fail; other:checking

    @BindView(R.id.title) StandardTitle mTitleST;
    @BindView(R.id.title_certify_result_icon_iv) ImageView mResultIconIV;
    @BindView(R.id.title_certify_result_desc_tv) TextView mDescTV;
    @BindView(R.id.title_certify_result_tips_tv) TextView mTipsTV;
    @BindView(R.id.title_certify_result_start_tv) TextView mStartTV;
    @BindView(R.id.title_certify_result_other_tv) TextView mOtherTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_title_certify_result);
        ButterKnife.bind(this);

        dealTitleCertifyIntent();

        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.naviToMain(PublisherTitleCertifyResultActivity.this, "home");
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The stored intent is replaced first, because dealTitleCertifyIntent reads getIntent()
        // rather than the argument.
        this.setIntent(intent);
        dealTitleCertifyIntent();
    }

    @Override
    public void onBackPressed() {
        MainActivity.naviToMain(this, "home");
        finish();
    }

    @OnClick(R.id.title_certify_result_start_tv)
    void startBtClick() {
        // The start button leads to the main screen only after a pass and reopens the form after a
        // failure; under review the button is hidden.
        if (status == 0) {
            MainActivity.naviToMain(this, "back_live_pop_create");
        } else {
            startActivity(new Intent(this, PublisherTitleCertificateActivity.class));
        }
        finish();
    }

    @OnClick(R.id.title_certify_result_other_tv)
    void otherBtClick() {
        MainActivity.naviToMain(this, "home");
        finish();
    }

    /**
     * 处理头衔认证结果数据
     */
    private void dealTitleCertifyIntent() {
        // The form sends 2, so neither 1 nor 0 matches and the under-review branch runs.
        status = getIntent().getIntExtra("extra_title_certify_result_status", -1);

        if (status == 1) {
            String msg = getIntent().getStringExtra("extra_title_certify_result_msg");

            mResultIconIV.setImageResource(R.drawable.icon_auth_fail);
            // A null or empty failure message shows as an empty tip.
            setTextContent("您的头衔认证信息未通过", StringUtils.isNotEmpty(msg)?msg:"", true);
            mStartTV.setText("");
            mStartTV.setVisibility(View.VISIBLE);
            mOtherTV.setText("");
        } else {
            if (status == 0) { // success
                mResultIconIV.setImageResource(R.drawable.icon_success);
                setTextContent("您的头衔认证信息已通过", "上传直播即可有机会成为人气主播", true);
                mStartTV.setText("开启直播成为网红");
                mStartTV.setVisibility(View.VISIBLE);
                mOtherTV.setText("");
            } else { // checking
                mResultIconIV.setImageResource(R.drawable.icon_success);
                setTextContent("您的认证已成功提交！", "我们将在3~5个工作日内完成审核！\n谢谢~", true);
                // Hidden while under review, so startBtClick only runs in the pass or fail state.
                mStartTV.setVisibility(View.GONE);
                mOtherTV.setText("");
            }
        }
    }

    /**
     * 设置要显示的TextView内容
     *  @param desc       描述信息
     */
    private void setTextContent(String desc, String tips, boolean isTipsVisible) {
        // All three states pass true, so the tips line is always visible; both lines are centred.
        mDescTV.setText(desc);
        mDescTV.setGravity(Gravity.CENTER);
        mTipsTV.setText(tips);
        mTipsTV.setGravity(Gravity.CENTER);
        mTipsTV.setVisibility(isTipsVisible?View.VISIBLE:View.GONE);
    }
}
