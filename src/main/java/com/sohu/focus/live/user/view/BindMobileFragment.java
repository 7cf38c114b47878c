/*
 * Lets a user bind a mobile number. The user types a phone number and an image verification code,
 * asks for an SMS or voice code through the host activity's LoginPresenter, then submits phone,
 * SMS code and two values read from the fragment arguments. Replies arrive as RxEvents in
 * dealRxEvent, which starts the SMS or voice countdown or loads a fresh image code. Both countdown
 * timers are created in initViews, so the timer starts in dealRxEvent depend on initViews having
 * run, and onDestroy cancels them.
 */
package com.sohu.focus.live.user.view;

import android.os.CountDownTimer;
import com.google.android.material.textfield.TextInputEditText;
import android.text.Editable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.text.SpannableHelper;
import com.sohu.focus.live.widget.DynamicStateTextView;

import java.util.Random;

public class BindMobileFragment extends BaseLoginFragment {

    public static final String TAG = BindMobileFragment.class.getSimpleName();

    @BindView(R.id.bind_mobile_title_bar)
    View mTitleBar;
    @BindView(R.id.bind_mobile_phone_num)
    TextInputEditText mPhoneNumInputET;
    @BindView(R.id.bind_mobile_phone_clear)
    ImageView mPhoneNumClearIV;
    @BindView(R.id.bind_mobile_img_code_et)
    TextInputEditText mImgCodeTIET;
    @BindView(R.id.bind_mobile_sms_et)
    TextInputEditText mSMSCodeInputET;
    @BindView(R.id.bind_mobile_sms_get)
    TextView mSMSCodeGetTV;
    @BindView(R.id.bind_mobile_voice_code)
    TextView mVoiceCodeTV;
    @BindView(R.id.bind_mobile_num_bt)
    DynamicStateTextView mBindMobileDSTV;
    @BindView(R.id.bind_mobile_get_sms_area)
    LinearLayout mGetSMSAreaLL;
    @BindView(R.id.bind_mobile_image_code_get)
    ImageView mImageCodeIV;
    @BindView(R.id.login_label)
    TextView mLabelTV;
    @BindView(R.id.login_sub_label)
    TextView mSubLabelTV;

    /**
     * Random key of the image code now on screen, sent together with the typed image code in every
     * verification code request.
     */
    private int imageCode;
    /**
     * Values from the arguments, passed unchanged to bindMobile; they stay empty strings when no
     * arguments were given.
     */
    private String ppInfo = "";
    private String ppDigest = "";
    private CountDownTimer smsTimer;
    private CountDownTimer voiceTimer;

    /**
     * Input ids reported back through onInputChanged; only 1001, the phone field, gets special
     * handling there.
     */
    IdTextWatcher phoneNumWatcher = new IdTextWatcher(1001);
    IdTextWatcher imgCodeWatcher = new IdTextWatcher(1004);
    IdTextWatcher smsCodeWatcher = new IdTextWatcher(1002);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bind_mobile;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            ppInfo = getArguments().getString("extra_ppinf", "");
            ppDigest = getArguments().getString("extra_pprdig", "");
        }
    }

    @Override
    protected void onPageResume() {
        if (getMyActivity() != null && getMyActivity() instanceof LoginNativeActivity) {
            // Returning true marks every touch on the title bar as handled, so nothing further
            // processes it; a new listener is set on each resume.
            mTitleBar.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });

            // Labels are set on every resume, and only when the host is LoginNativeActivity.
            updateLabels(true, "绑定手机号",
                true, "为了给您提供更好的服务，请绑定手机号");
        }
    }

    @Override
    protected void initViews() {

        mPhoneNumInputET.addTextChangedListener(phoneNumWatcher);
        mImgCodeTIET.addTextChangedListener(imgCodeWatcher);
        mSMSCodeInputET.addTextChangedListener(smsCodeWatcher);

        // The voice-code prompt joins two strings in two colors; the voice timer's onFinish and
        // the clear event restore this same text.
        mVoiceCodeTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_cannot_receive_message),
            getString(R.string.login_use_voice_code),
            getResources().getColor(R.color.standard_text_black),
            getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);

        // A 60 s countdown that ticks each second, with whole seconds from integer division: at 40
        // 500 ms left the label reads 40s, and from then on the voice-code link is shown if it is
        // not already visible.
        smsTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSMSCodeGetTV.setText(millisUntilFinished / 1000 + "s");
                if (millisUntilFinished / 1000 <= 40 && !mVoiceCodeTV.isShown()) {
                    mVoiceCodeTV.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // Finishing makes the SMS button clickable again; it was made unclickable when the
                // countdown started.
                mSMSCodeGetTV.setText(getString(R.string.login_get_message_code));
                mSMSCodeGetTV.setClickable(true);
            }
        };
        // The voice countdown runs 100 s and shows the remaining seconds in place of the prompt
        // text.
        voiceTimer = new CountDownTimer(100 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mVoiceCodeTV.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mVoiceCodeTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_cannot_receive_message),
                    getString(R.string.login_use_voice_code),
                    getResources().getColor(R.color.standard_text_black),
                    getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);
                mVoiceCodeTV.setClickable(true);
            }
        };
        // Loads a first image code as soon as the views exist, so the user can fill it in before
        // asking for an SMS.
        getImageCode();

        // Children handle touches first; any touch they leave unhandled is consumed by the SMS
        // area container and goes no further.
        mGetSMSAreaLL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so the timers no longer update views after the fragment
        // is destroyed.
        if (smsTimer != null) {
            smsTimer.cancel();
            smsTimer = null;
        }
        if (voiceTimer != null) {
            voiceTimer.cancel();
            voiceTimer = null;
        }
    }

    @OnClick({R.id.bind_mobile_phone_clear})
    void clearPhoneNum() {
        mPhoneNumInputET.setText("");
    }

    @OnClick({R.id.bind_mobile_sms_get})
    void getSMSCode() {
        // Checks run in order and stop at the first failure: empty phone, bad phone format, empty
        // image code, then missing presenter; each failed check except the presenter one shows its
        // own toast.
        if (checkPhoneNotEmpty() && isInputValid() && checkImageCodeNotEmpty() && getLoginPresenter() != null) {
            // The tag names the RxEvent that dealRxEvent handles on success; the last argument is
            // "1" here and "2" in getVoiceCode, the same two values dealRxEvent uses to choose the
            // SMS or voice timer.
            getLoginPresenter().requestVerifyCode(
                imageCode + "",
                mImgCodeTIET.getText().toString().trim(),
                "get_sms_code_succeed_bind_mobile",
                mPhoneNumInputET.getText().toString().trim(),
                "3",
                "1"
            );
        }
    }

    @OnClick({R.id.bind_mobile_voice_code})
    void getVoiceCode() {
        if (checkPhoneNotEmpty() && isInputValid() && checkImageCodeNotEmpty() && getLoginPresenter() != null) {
            getLoginPresenter().requestVerifyCode(
                imageCode + "",
                mImgCodeTIET.getText().toString().trim(),
                "get_sms_code_succeed_bind_mobile",
                mPhoneNumInputET.getText().toString().trim(),
                "3",
                "2"
            );
        }
    }

    @OnClick({R.id.bind_mobile_image_code_get})
    void getImageCode() {
        // nextInt(89999) yields 0 to 89998, so the key is a five-digit number from 10000 to 99998;
        // each call replaces the key that later requests send.
        imageCode = new Random().nextInt(89999) + 10000;
        loadImageCode(imageCode, mImageCodeIV);
    }

    @OnClick({R.id.bind_mobile_num_bt})
    void bindMobile() {
        // Unlike the code requests, submitting checks only the phone format and the presenter;
        // empty image or SMS code fields are not checked here.
        if (isInputValid() && getLoginPresenter() != null) {
            getLoginPresenter().bindMobile(
                mPhoneNumInputET.getText().toString().trim(), mSMSCodeInputET.getText().toString().trim(), ppInfo, ppDigest);
        }
    }

    @OnClick({R.id.login_native_question})
    void encounterQuestion() {
        showLoginQuestionDialog();
    }

    @Override
    public void dealRxEvent(RxEvent event) {
        // The clear event empties the phone and SMS inputs, drops their focus, stops both
        // countdowns and restores both button texts and clickability; the image code field is left
        // as it is.
        if (event.getTag().equals("bind_phone_num_clear")) {
            mPhoneNumInputET.setText("");
            mSMSCodeInputET.setText("");
            mPhoneNumInputET.clearFocus();
            mSMSCodeInputET.clearFocus();
            if (smsTimer != null) {
                smsTimer.cancel();
                mSMSCodeGetTV.setText(getString(R.string.login_get_message_code));
                mSMSCodeGetTV.setClickable(true);
            }
            if (voiceTimer != null) {
                voiceTimer.cancel();
                mVoiceCodeTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_cannot_receive_message),
                    getString(R.string.login_use_voice_code),
                    getResources().getColor(R.color.standard_text_black),
                    getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);
                mVoiceCodeTV.setClickable(true);
            }
        } else if (event.getTag().equals("get_sms_code_succeed_bind_mobile")) {
            // The code type in the event picks the follow-up: "1" starts the SMS countdown and
            // blocks that button, "2" does the same for voice, "3" shows the voice link and loads
            // a new image code; any other value does nothing.
            if (event.getEvents().get("login_get_sms_code_type").equals("1")) {
                smsTimer.start();
                mSMSCodeGetTV.setClickable(false);
            } else if (event.getEvents().get("login_get_sms_code_type").equals("2")) {
                voiceTimer.start();
                mVoiceCodeTV.setClickable(false);
            } else if (event.getEvents().get("login_get_sms_code_type").equals("3")) {
                mVoiceCodeTV.setVisibility(View.VISIBLE);
                getImageCode();
            }
        }
    }

    @Override
    protected boolean isInputValid() {
        // Only the phone format is checked here; on failure it shows a toast, moves focus to the
        // phone field and returns false.
        if (!StringUtils.isPhoneNumber(mPhoneNumInputET.getText().toString().trim())) {
            ToastUtil.show(getString(R.string.wrong_phone_number));
            mPhoneNumInputET.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onInputChanged(Editable s, int inputId) {
        // The clear icon shows only while the phone field has text; any change in any watched
        // field then recomputes the submit button.
        if (s.length() > 0) {
            if (inputId == 1001) {
                mPhoneNumClearIV.setVisibility(View.VISIBLE);
            }
        } else {
            if (inputId == 1001) {
                mPhoneNumClearIV.setVisibility(View.GONE);
            }
        }

        updateSubmitButton();
    }

    private void updateSubmitButton() {
        // All three fields must be non-empty after trimming, e.g. phone and SMS code filled with a
        // blank image code selects state 2.
        if (StringUtils.isNotEmpty(mPhoneNumInputET.getText().toString().trim()) &&
            StringUtils.isNotEmpty(mImgCodeTIET.getText().toString().trim()) &&
            StringUtils.isNotEmpty(mSMSCodeInputET.getText().toString().trim())) {
            mBindMobileDSTV.setDynamicState(1, true);
        } else {
            mBindMobileDSTV.setDynamicState(2, false);
        }
    }

    //手机号输入框验证
    private boolean checkPhoneNotEmpty() {
        if (StringUtils.isEmpty(mPhoneNumInputET.getText().toString().trim())) {
            ToastUtil.show("手机号码不能为空");
            mPhoneNumInputET.requestFocus();
            return false;
        }
        return true;
    }

    private boolean checkImageCodeNotEmpty() {
        if (StringUtils.isEmpty(mImgCodeTIET.getText().toString().trim())) {
            ToastUtil.show("图片验证码不能为空");
            mImgCodeTIET.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Each label is either shown with the given text or hidden; hiding the main label resets its
     * text to the default greeting, and hiding the sub label empties it.
     */
    protected void updateLabels(boolean showLabel, String label, boolean showSubLabel, String subLabel) {
        //主标题
        if (showLabel) {
            mLabelTV.setText(label);
            mLabelTV.setVisibility(View.VISIBLE);
        } else {
            mLabelTV.setText("您好，请登录");
            mLabelTV.setVisibility(View.GONE);
        }

        //副标题
        if (showSubLabel) {
            mSubLabelTV.setText(subLabel);
            mSubLabelTV.setVisibility(View.VISIBLE);
        } else {
            mSubLabelTV.setText("");
            mSubLabelTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The watchers are long-lived field instances, so removing them here detaches them from
        // the old input views before initViews adds them to new ones.
        mPhoneNumInputET.removeTextChangedListener(phoneNumWatcher);
        mImgCodeTIET.removeTextChangedListener(imgCodeWatcher);
        mSMSCodeInputET.removeTextChangedListener(smsCodeWatcher);
    }

}
