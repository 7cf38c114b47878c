/*
 * Shows the outcome of a title application, read from the int extra
 * extra_title_certify_result_status. Status 1 means rejected, with an optional server message; 0
 * means approved. Any other value, including the 2 sent after a form submission or a missing extra
 * read as -1, shows the submitted-and-pending page. refreshView reads the extra and fills the
 * views, and runs from both onCreate and onNewIntent, so a reused instance shows the new status.
 * Every exit finishes the activity. Back and the secondary button go to MainActivity with "home";
 * the main button either goes to MainActivity with "back_home_pop_create" when approved or reopens
 * the application form.
 */
package com.sohu.focus.live.payment.view;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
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
 * 主播 认证结果
 */
public class PublisherTitleCertifyResultActivity extends FocusBaseFragmentActivity {
    @BindView(R.id.title)
    StandardTitle mTitleST;

    @BindView(R.id.title_certify_result_icon_iv)
    ImageView mResultIconIV;

    @BindView(R.id.title_certify_result_desc_tv)
    TextView mDescTV;

    @BindView(R.id.title_certify_result_tips_tv)
    TextView mTipsTV;

    @BindView(R.id.title_certify_result_other_tv)
    TextView mOtherTV;

    @BindView(R.id.title_certify_result_start_tv)
    TextView mStartTV;

    /**
     * Set from the intent in refreshView and read by startBtClick to pick where the main button
     * leads.
     */
    private int resultStatus = -1;//认证结果 0 已通过, 1 被拒绝, 其他 提交成功

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publisher_title_certify_result);

        ButterKnife.bind(this);

        refreshView();

        mTitleST.setBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title-bar back button returns to MainActivity on home rather than to the
                // screen that opened this one.
                MainActivity.start(PublisherTitleCertifyResultActivity.this, "home");
                finish();
            }
        });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 更新intent, 保证getIntent方法拿到的是最新的intent
        setIntent(intent);

        refreshView();
    }

    @Override
    public void onBackPressed() {
        MainActivity.start(this, "home");
        finish();
    }

    /**
     *开启直播
     */
    @OnClick(R.id.title_certify_result_start_tv)
    void startBtClick() {
        // On the pending page refreshView hides mStartTV, so in practice this button is reached
        // only with status 0 (go home) or 1 (reopen the form).
        if (resultStatus == 0) {
            //回到首页
            MainActivity.start(this, "back_home_pop_create");
        } else {
            //拒绝重新认证
            startActivity(new Intent(this, PublisherTitleCertificateActivity.class));
        }
        finish();
    }

    /**
     * 稍后再说
     */
    @OnClick(R.id.title_certify_result_other_tv)
    void otherBtClick() {
        MainActivity.start(this, "home");
        finish();
    }

    private void refreshView() {
        resultStatus = getIntent().getIntExtra("extra_title_certify_result_status", -1);
        if (resultStatus == 1) {//被拒绝
            String tips = getIntent().getStringExtra("extra_title_certify_result_msg");
            mResultIconIV.setImageResource(R.drawable.icon_auth_fail);
            // A null or empty message becomes an empty string, so the tips line shows blank text
            // instead of null.
            showResult("您的头衔认证信息未通过", !StringUtils.isNotEmpty(tips) ? "" : tips,
                    true);
            mStartTV.setText("重新认证");
            mStartTV.setVisibility(View.VISIBLE);
            mOtherTV.setText("暂时忽略");
        } else if (resultStatus == 0) {//已通过
            mResultIconIV.setImageResource(R.drawable.icon_success);
            showResult("您的头衔认证信息已通过", "上传直播即可有机会成为人气主播",
                    true);
            mStartTV.setText("开启直播成为网红");
            mStartTV.setVisibility(View.VISIBLE);
            mOtherTV.setText("暂时忽略");
        }else{
            // The fallback branch handles every status other than 0 and 1, such as the 2 sent by
            // the application form.
            mResultIconIV.setImageResource(R.drawable.icon_success);
            showResult("您的认证已成功提交！", "我们将在3~5个工作日内完成审核！\n谢谢~",
                    true);
            // The main button is hidden on this page, leaving only the "完成" button, which goes
            // home.
            mStartTV.setVisibility(View.GONE);
            mOtherTV.setText("完成");
        }
    }

    /**
     * 显示认证结果
     *
     * @param desc  描述
     * @param tips  提示
     * @param start true 显示提示
     */
    private void showResult(String desc, String tips, boolean start) {
        mDescTV.setText(desc);
        mDescTV.setGravity(Gravity.CENTER);

        mTipsTV.setText(tips);
        mTipsTV.setGravity(Gravity.CENTER);
        // Each call in refreshView passes true, so the tips line is visible on every page.
        mTipsTV.setVisibility(start ? View.VISIBLE : View.GONE);
    }
}
