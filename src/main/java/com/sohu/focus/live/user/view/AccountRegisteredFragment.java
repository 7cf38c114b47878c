/*
 * Drives an SMS-based sign-up screen: it checks a phone number, a typed image code, an SMS or
 * voice code and a password, then passes them to the login presenter. initViews wires the text
 * watchers, two countdown timers, the protocol links and the first image code. Presenter results
 * come back through dealRxEvent, which starts the matching countdown. The random number in
 * imageCode is sent with each code request alongside the image loaded for it, and it is renewed on
 * tap and when dealRxEvent receives type 3.
 */
package com.sohu.focus.live.user.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.text.SpannableHelper;
import com.sohu.focus.live.webview.WebViewFragmentFactory;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;
import com.sohu.focus.live.widget.ClickableLinkSpan;
import com.sohu.focus.live.widget.DynamicStateTextView;
import com.sohu.focus.live.widget.LinkMovementHelper;

import java.util.Random;

/**
 * 短信注册
 */
public class AccountRegisteredFragment extends BaseLoginFragment {

    public static final String TAG = AccountRegisteredFragment.class.getSimpleName();

    @BindView(R.id.account_register_phone_num)
    TextInputEditText mPhoneNumInputET;
    @BindView(R.id.account_register_phone_clear)
    ImageView mPhoneNumClearIV;

    @BindView(R.id.account_register_image_code_get)
    ImageView mImageCodeIV;

    //验证码
    @BindView(R.id.account_register_sms_et)
    TextInputEditText mSMSCodeInputET;
    @BindView(R.id.account_register_sms_get)
    TextView mSMSCodeGetTV;

    @BindView(R.id.account_register_other_area)
    LinearLayout mGetOtherCodeArea;
    @BindView(R.id.account_register_get_sms_area)
    LinearLayout mGetSMSAreaLL;
    @BindView(R.id.account_register_code_for_call)
    TextView mGetOtherCodeForCallTV;

    @BindView(R.id.account_register_voice_code)
    TextView mVoiceCodeTV;

    //密码
    @BindView(R.id.account_register_password_et)
    TextInputEditText mPasswordTIET;
    @BindView(R.id.account_register_password_inputlayout)
    TextInputLayout mPasswordInputLayout;

    @BindView(R.id.login_native_account_register)
    DynamicStateTextView mRegisteredDSTV;
    @BindView(R.id.account_register_img_code_et)
    TextInputEditText mImgCodeTIET;

    @BindView(R.id.login_native_title_right_view)
    TextView mRightTextTV;
    @BindView(R.id.login_native_title_back)
    ImageView mBackIV;

    @BindView(R.id.login_label)
    TextView mLabelTV;
    @BindView(R.id.login_sub_label)
    TextView mSubLabelTV;

    @BindView(R.id.login_agree_protocol)
    CheckBox mAgreeCheckCB;
    @BindView(R.id.login_protocol)
    TextView login_protocol;

    /**
     * Set by getImageCode and passed both to loadImageCode and as the first argument of
     * requestVerifyCode, so a request carries the number of the image currently shown.
     */
    private int imageCode;
    /**
     * Both timers are created in initViews and started only from dealRxEvent.
     */
    private CountDownTimer smsCountDown;
    private CountDownTimer voiceCountDown;

    /**
     * The ids 1001 (phone), 1004 (image code), 1002 (SMS code) and 1003 (password) are the values
     * onInputChanged branches on.
     */
    IdTextWatcher phoneNumWatcher = new IdTextWatcher(1001);
    IdTextWatcher imgCodeWatcher = new IdTextWatcher(1004);
    IdTextWatcher smsCodeWatcher = new IdTextWatcher(1002);
    IdTextWatcher passwordWatcher = new IdTextWatcher(1003);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_account_registered;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onPageResume() {
        // The title bar and labels are set only when the host is LoginNativeActivity; under any
        // other host they keep their current content.
        if (getMyActivity() != null && getMyActivity() instanceof LoginNativeActivity) {
            setTitleBar(R.drawable.ui_framework_ic_back_black, true, "", null);
            setLabels(true, "新用户注册", false, "");
        }
    }

    @Override
    protected void initViews() {
        mPhoneNumInputET.addTextChangedListener(phoneNumWatcher);
        mImgCodeTIET.addTextChangedListener(imgCodeWatcher);
        mSMSCodeInputET.addTextChangedListener(smsCodeWatcher);
        mPasswordTIET.addTextChangedListener(passwordWatcher);

        // The prompt is built as a two-part spannable, black text followed by red text.
        mVoiceCodeTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_use_other_code),
                getString(R.string.login_use_voice_code), getResources().getColor(R.color.standard_text_black),
                getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);


        mGetOtherCodeForCallTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_other_code_for_call),
                getString(R.string.login_get_message_code), getResources().getColor(R.color.standard_text_black),
                getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);

        // This 60 s countdown ticks once per second and shows the remaining seconds on the SMS
        // button.
        smsCountDown = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mSMSCodeGetTV.setText(millisUntilFinished / 1000 + "s");
                // From 40 s left onward, about 20 s after sending, the other-code area appears.
                // For example, a tick at 40000 ms gives 40 and shows it.
                if (millisUntilFinished / 1000 <= 40) {
                    if (!mGetOtherCodeArea.isShown())
                        mGetOtherCodeArea.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // Restores the button label and makes the button clickable again after dealRxEvent
                // disabled it.
                mSMSCodeGetTV.setText(getString(R.string.login_get_message_code));
                mSMSCodeGetTV.setClickable(true);
            }
        };
        // A 100 s voice countdown. When it finishes, it restores the two-color prompt, re-enables
        // it and shows the call option again, which dealRxEvent hid.
        voiceCountDown = new CountDownTimer(100000, 1000) {
            @Override
            public void onTick(long l) {
                mVoiceCodeTV.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mVoiceCodeTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_use_other_code),
                        getString(R.string.login_use_voice_code),
                        getResources().getColor(R.color.standard_text_black),
                        getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);
                mVoiceCodeTV.setClickable(true);
                mGetOtherCodeForCallTV.setVisibility(View.VISIBLE);
            }
        };
        // Loads the first image code while the view is being built.
        getImageCode();

        // Returning true consumes touches that reach this layout itself, so they go no further.
        mGetSMSAreaLL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        mPasswordTIET.setOnFocusChangeListener(new InputFocusListener(600));
        mGetOtherCodeForCallTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showGetCodeForCallDialog();
            }
        });
        // Without this movement method the ClickableLinkSpans below would not respond to taps.
        login_protocol.setMovementMethod(LinkMovementHelper.getInstance());
        String protocolStr = String.format("我已阅读并同意%s和%s",
                getString(R.string.focus_service_protocol), getString(R.string.focus_privacy_policy));
        SpannableString SpanString = new SpannableString(protocolStr);
        // Both link handlers cast the host to LoginNativeActivity, so any other non-null host
        // throws ClassCastException.
        ClickableLinkSpan span = new ClickableLinkSpan(getResources().getColor(R.color.standard_text_red)) {
            @Override
            public void onClick(View widget) {
                if (getMyActivity() != null) {
                    Bundle webViewBundle = new Bundle();
                    webViewBundle.putString("web_url", AppUrls.getServiceProtocolUrl());
                    webViewBundle.putString("webviewTitle", getString(R.string.focus_service_protocol));
                    webViewBundle.putBoolean("is_need_show_title", true);
                    BaseWebViewFragment webViewFragment = WebViewFragmentFactory.create(webViewBundle);
                    ((LoginNativeActivity) getMyActivity()).addFragment(webViewFragment, BaseWebViewFragment.class.getSimpleName(), true);
                }
            }
        };
        ClickableLinkSpan span1 = new ClickableLinkSpan(getResources().getColor(R.color.standard_text_red)) {

            @Override
            public void onClick(View widget) {
                if (getMyActivity() != null) {
                    Bundle webViewBundle = new Bundle();
                    webViewBundle.putString("web_url", AppUrls.getPrivacyPolicyUrl());
                    webViewBundle.putString("webviewTitle", getString(R.string.focus_privacy_policy));
                    webViewBundle.putBoolean("is_need_show_title", true);
                    BaseWebViewFragment webViewFragment = WebViewFragmentFactory.create(webViewBundle);
                    ((LoginNativeActivity) getMyActivity()).addFragment(webViewFragment, BaseWebViewFragment.class.getSimpleName(), true);
                }
            }
        };

        // Each resource string must contain 《 and 》, otherwise the index is -1 and setSpan throws.
        // For text such as 我已阅读并同意《A》和《B》, the first span covers 《A》 and the second covers 《B》;
        // the +1 includes the closing bracket.
        SpanString.setSpan(span, protocolStr.indexOf('《'), protocolStr.indexOf('》') + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpanString.setSpan(span1, protocolStr.lastIndexOf('《'), protocolStr.lastIndexOf('》') + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        login_protocol.setText(SpanString);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Timers are nulled after cancelling so the destroyed fragment drops its references.
        if (smsCountDown != null) {
            smsCountDown.cancel();
            smsCountDown = null;
        }

        if (voiceCountDown != null) {
            voiceCountDown.cancel();
            voiceCountDown = null;
        }
    }


    /**
     * 清空手机号
     */
    @OnClick(R.id.account_register_phone_clear)
    void clearPhoneNum() {
        mPhoneNumInputET.setText("");
    }

    /**
     * 更新图形验证码
     */
    @OnClick(R.id.account_register_image_code_get)
    void getImageCode() {
        // nextInt(89999) gives 0 to 89998, so the code is always five digits, from 10000 to 99998.
        imageCode = new Random().nextInt(89999) + 10000;
        loadImageCode(imageCode, mImageCodeIV);
    }

    /**
     * 获取短信验证码
     */
    @OnClick(R.id.account_register_sms_get)
    void getSMSCode() {
        // The checks run left to right and stop at the first failure, so only one toast shows. An
        // empty phone number gets its own message before the format check runs.
        if (checkPhoneNotEmpty()
                && isInputValid()
                && checkImageCodeNotEmpty()
                && getLoginPresenter() != null) {
            // The arguments are the image number as text, the typed image code, the tag
            // dealRxEvent filters on and the trimmed phone number. The final "1" here differs from
            // the "2" in getVoiceCode.
            getLoginPresenter().requestVerifyCode(imageCode + "", mImgCodeTIET.getText().toString().trim(), "get_sms_code_succeed_registered", mPhoneNumInputET.getText().toString().trim(), "1", "1");
        }
    }

    /**
     * 其他方式获取验证码
     */
    @OnClick(R.id.account_register_voice_code)
    void getVoiceCode() {
        if (checkPhoneNotEmpty()
                && isInputValid()
                && checkImageCodeNotEmpty()
                && getLoginPresenter() != null) {
            // This is the same request as getSMSCode, differing only in the final argument "2".
            getLoginPresenter().requestVerifyCode(imageCode + "", mImgCodeTIET.getText().toString().trim(), "get_sms_code_succeed_registered", mPhoneNumInputET.getText().toString().trim(), "1", "2");
        }
    }

    /**
     * 点击注册按钮
     */
    @OnClick(R.id.account_register_commit)
    void accountRegistered() {
        // Only the phone format, the password rule and the agreement box are checked here; the
        // image and SMS codes are not.
        if (isInputValid()) {
            if (!StringUtils.isPasswordValid(mPasswordTIET.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.account_registered_password_error));
                mPasswordTIET.requestFocus();
            } else if (!mAgreeCheckCB.isChecked()) {
                ToastUtil.show(String.format("请先阅读%s和%s并勾选同意",
                        getString(R.string.focus_service_protocol), getString(R.string.focus_privacy_policy)));
            } else if (getLoginPresenter() != null) {
                // Phone and SMS code are sent trimmed, and the password is sent as the MD5 of its
                // trimmed text.
                getLoginPresenter().register(mPhoneNumInputET.getText().toString().trim(), mSMSCodeInputET.getText().toString().trim(),
                        StringUtils.md5(mPasswordTIET.getText().toString().trim()));
            }
        }
    }

    /**
     * 遇到问题按钮
     */
    @OnClick(R.id.account_register_encounter_question)
    void encounterQuestion() {
        showLoginQuestionDialog();
    }

    @Override
    public void dealRxEvent(RxEvent event) {
        // Events with other tags are ignored. For this tag the events map must hold
        // login_get_sms_code_type, since a missing value throws NullPointerException on equals.
        if (event.getTag().equals("get_sms_code_succeed_registered")) {
            if (event.getEvents().get("login_get_sms_code_type").equals("1")) {
                // Type 1 starts the SMS countdown and keeps the button unclickable until onFinish.
                smsCountDown.start();
                mSMSCodeGetTV.setClickable(false);
            } else if (event.getEvents().get("login_get_sms_code_type").equals("2")) {
                voiceCountDown.start();
                mVoiceCodeTV.setClickable(false);
                mGetOtherCodeForCallTV.setVisibility(View.GONE);
            } else if (event.getEvents().get("login_get_sms_code_type").equals("3")) {
                // Type 3 reveals the other-code options and loads a fresh image code.
                mGetOtherCodeArea.setVisibility(View.VISIBLE);
                getImageCode();
            }
        }
    }

    @Override
    protected boolean isInputValid() {
        // Only the phone format is checked. On failure a toast shows and focus moves to the phone
        // field.
        boolean isValid = true;
        if (!StringUtils.isPhoneNumber(mPhoneNumInputET.getText().toString().trim())) {
            ToastUtil.show("请输入格式正确的手机号码");
            mPhoneNumInputET.requestFocus();
            isValid = false;
        }
        return isValid;
    }

    @Override
    protected void onInputChanged(Editable s, int id) {
        // Text length controls the phone clear icon (1001) and the password toggle (1003); ids
        // 1002 and 1004 only refresh the button.
        if (s.length() > 0) {
            if (id == 1001) {
                mPhoneNumClearIV.setVisibility(View.VISIBLE);
            } else if (id == 1003) {
                mPasswordInputLayout.setPasswordVisibilityToggleEnabled(true);
            }
        } else {
            if (id == 1001) {
                mPhoneNumClearIV.setVisibility(View.GONE);
            } else if (id == 1003) {
                mPasswordInputLayout.setPasswordVisibilityToggleEnabled(false);
            }
        }
        // Runs after every watched field changes, so the button always reflects all four fields.
        updateRegisterButton();
    }

    private void updateRegisterButton() {
        //更新注册按钮UI
        if (StringUtils.isNotEmpty(mPhoneNumInputET.getText().toString().trim())
                && StringUtils.isNotEmpty(mImgCodeTIET.getText().toString().trim())
                && StringUtils.isNotEmpty(mSMSCodeInputET.getText().toString().trim())
                && StringUtils.isNotEmpty(mPasswordTIET.getText().toString().trim())) {
            // State 1 applies only when all four trimmed fields are non-empty; any empty one gives
            // state 2.
            mRegisteredDSTV.setDynamicState(1, true);
        } else {
            mRegisteredDSTV.setDynamicState(2, false);
        }
    }

    private boolean checkPhoneNotEmpty() {
        boolean notEmpty = true;
        // The text is trimmed first, so a number made only of spaces counts as empty.
        if (StringUtils.isEmpty(mPhoneNumInputET.getText().toString().trim())) {
            ToastUtil.show("手机号码不能为空");
            mPhoneNumInputET.requestFocus();
            notEmpty = false;
        }
        return notEmpty;
    }

    private boolean checkImageCodeNotEmpty() {
        boolean notEmpty = true;
        if (StringUtils.isEmpty(mImgCodeTIET.getText().toString().trim())) {
            ToastUtil.show("图片验证码不能为空");
            mImgCodeTIET.requestFocus();
            notEmpty = false;
        }
        return notEmpty;
    }

    /**
     * The left button only dismisses the dialog; the right one dials the number from
     * phone_number_get_code_for_call.
     */
    private void showGetCodeForCallDialog() {
        new CommonDialog.Builder(getActivity())
                .setMessage(getString(R.string.phone_number_get_code_for_show))
                .setLeftTextRes(R.string.cancel)
                .setLeftTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightTextRes(R.string.confirm)
                .setRightTextColor(getResources().getColor(R.color.common_dialog_confirm_text_color))
                .setRightListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        StringUtils.callPhone(getActivity(), getString(R.string.phone_number_get_code_for_call));
                    }
                })
                .setCancelable2(true)
                .setDismissOnLeftClick(true)
                .build()
                .show(getChildFragmentManager(), "GetCodeForCall");
    }

    protected void setTitleBar(int resId, boolean backClickable, String title, View.OnClickListener listener) {
        // A resId of 0 hides the back icon and keeps its old image.
        if (resId != 0)
            mBackIV.setImageResource(resId);

        if (resId != 0) {
            mBackIV.setVisibility(View.VISIBLE);
        } else {
            mBackIV.setVisibility(View.GONE);
        }
        // When backClickable is false, the listener is cleared so taps do nothing.
        if (backClickable) {
            mBackIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getMyActivity() != null)
                        getMyActivity().onBackPressed();
                }
            });
        } else {
            mBackIV.setOnClickListener(null);
        }

        if (StringUtils.isNotEmpty(title)) {
            mRightTextTV.setText(title);
        } else {
            mRightTextTV.setText("");
        }

        // A null listener removes any earlier click handler from the right text.
        mRightTextTV.setOnClickListener(listener);
    }

    protected void setLabels(boolean showLabel, String label, boolean showSubLabel, String subLabel) {
        if (showLabel) {
            mLabelTV.setText(label);
            mLabelTV.setVisibility(View.VISIBLE);
        } else {
            // Even when hidden, the label gets a fixed text instead of the passed one.
            mLabelTV.setText("您好，请登录");
            mLabelTV.setVisibility(View.GONE);
        }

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
        // Watchers are removed and timers cancelled so nothing writes to views of a destroyed
        // layout; initViews assigns new timers.
        mPhoneNumInputET.removeTextChangedListener(phoneNumWatcher);
        mImgCodeTIET.removeTextChangedListener(imgCodeWatcher);
        mSMSCodeInputET.removeTextChangedListener(smsCodeWatcher);
        mPasswordTIET.removeTextChangedListener(passwordWatcher);
        mPasswordTIET.setOnFocusChangeListener(null);
        if (smsCountDown != null) {
            smsCountDown.cancel();
        }
        if (voiceCountDown != null) {
            voiceCountDown.cancel();
        }
    }
}
