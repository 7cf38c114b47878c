/*
 * Runs the first step of password retrieval. An image code is drawn on opening, and a code by SMS
 * or voice is requested for the number together with the typed image code. The number and the
 * received code are then submitted for checking. Network calls go through the login presenter, and
 * the outcome of a send comes back as an RxEvent that dealRxEvent matches by tag. Text watchers on
 * the phone and code fields keep the clear icon and the confirm button's state in step.
 */
package com.sohu.focus.live.user.view;

import android.os.CountDownTimer;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.widget.DynamicStateTextView;

import java.util.Random;

/**
 * 找回密码的第一步，验证手机号：the image code, then a code by SMS or voice to the number; the code
 * checked, the second step opens with the token.
 */
public class RetrievePasswordFirstStepFragment extends BaseLoginFragment {

    public static final String FRAGMENT_TAG = RetrievePasswordFirstStepFragment.class.getSimpleName();

    TextInputEditText mPhoneNumTIET;
    ImageView mPhoneNumClearIV;
    TextInputEditText mImgCodeTIET;
    ImageView mImageCodeIV;
    TextInputEditText mSMSCodeInputET;
    TextView mSMSCodeGetTV;
    TextView mVoiceCodeTV;
    DynamicStateTextView mConfirmDSTV;
    LinearLayout mGetSMSAreaLL;
    ImageView mBackIV;
    TextView mRightTextTV;
    TextView mLabelTV;
    TextView mSubLabelTV;

    // 1001：手机号输入框，1002：验证码输入框
    IdTextWatcher phoneNumWatcher = new IdTextWatcher(1001);
    IdTextWatcher smsCodeWatcher = new IdTextWatcher(1002);

    private int imageCode;
    private CountDownTimer countDownTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retrieve_password_first_step;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        mLabelTV.setText("找回密码");
        mBackIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != getMyActivity()) {
                    getMyActivity().onBackPressed();
                }
            }
        });
        mPhoneNumTIET.addTextChangedListener(phoneNumWatcher);
        mSMSCodeInputET.addTextChangedListener(smsCodeWatcher);
        // Sixty one-second ticks. The timer is built once here and started only in dealRxEvent,
        // and onFinish makes both send buttons clickable again.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // With 59,400 ms left this shows "59s", because integer division drops the
                // fraction.
                mSMSCodeGetTV.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mSMSCodeGetTV.setText(getString(R.string.login_get_message_code));
                mSMSCodeGetTV.setClickable(true);
                mVoiceCodeTV.setClickable(true);
            }
        };
        getImageCode();
    }

    void clearPhoneNum() {
        mPhoneNumTIET.setText("");
    }

    void getImageCode() {
        // nextInt(89999) gives 0 to 89998, so the key is always five digits, 10000 to 99998. The
        // same key is later sent along with the typed image code.
        imageCode = new Random().nextInt(89999) + 10000;
        loadImageCode(imageCode, mImageCodeIV);
    }

    void getSMSCode() {
        requestCode("1");
    }

    void getVoiceCode() {
        requestCode("2");
    }

    /**
     * The number's format is checked first, then that the image code is not blank. Type is "1"
     * from getSMSCode and "2" from getVoiceCode.
     */
    private void requestCode(String type) {
        if (isInputValid() && getLoginPresenter() != null) {
            if (StringUtils.isEmpty(mImgCodeTIET.getText().toString().trim())) {
                ToastUtil.show("图片验证码不能为空");
                mImgCodeTIET.requestFocus();
                return;
            }
            // The tag passed here is the one dealRxEvent compares against, so both must change
            // together.
            getLoginPresenter().requestVerifyCode(imageCode + "", mImgCodeTIET.getText().toString().trim(),
                    "get_sms_code_succeed_retrieve_password", mPhoneNumTIET.getText().toString().trim(), "4", type);
        }
    }

    void toConfirm() {
        // Only the number's format is checked here, not the SMS code.
        if (isInputValid() && getLoginPresenter() != null) {
            getLoginPresenter().checkRetrievePassword(mPhoneNumTIET.getText().toString().trim(),
                    mSMSCodeInputET.getText().toString().trim());
        }
    }

    void encounterQuestion() {
        showLoginQuestionDialog();
    }

    @Override
    public void dealRxEvent(RxEvent event) {
        if ("get_sms_code_succeed_retrieve_password".equals(event.getTag())) {
            // A type of "3" in the event draws a new image code instead of starting the countdown.
            // Any other outcome locks both send buttons until the timer finishes.
            if ("3".equals(event.getEvents().get("login_get_sms_code_type"))) {
                getImageCode();
            } else {
                countDownTimer.start();
                mSMSCodeGetTV.setClickable(false);
                mVoiceCodeTV.setClickable(false);
            }
        }
    }

    @Override
    protected boolean isInputValid() {
        if (!StringUtils.isPhoneNumber(mPhoneNumTIET.getText().toString().trim())) {
            ToastUtil.show("请输入格式正确的手机号码");
            mPhoneNumTIET.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onInputChanged(Editable s, int id) {
        // 1001 is the phone watcher's id, so only edits to the phone field toggle the clear icon.
        if (id == 1001) {
            mPhoneNumClearIV.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
        }
        // State 1 needs both the trimmed phone number and the trimmed SMS code to be non-empty.
        // The image code field has no watcher, so it never affects this state.
        if (StringUtils.isNotEmpty(mPhoneNumTIET.getText().toString().trim())
                && StringUtils.isNotEmpty(mSMSCodeInputET.getText().toString().trim())) {
            mConfirmDSTV.setDynamicState(1, true);
        } else {
            mConfirmDSTV.setDynamicState(2, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the button after the fragment is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
