/*
 * Drives a phone-number login screen that asks for an SMS or voice code, with an image code that
 * must be entered before any code can be requested. A code request goes through the login
 * presenter with a random image-code key. The result comes back through dealRxEvent, which starts
 * one of two countdown timers or refreshes the image code. Three text watchers feed
 * onInputChanged, which keeps the login button state in step with the fields, and login is only
 * sent once the protocol checkbox is ticked. The timers are created in initViews and cancelled in
 * onDestroy.
 */
package com.sohu.focus.live.user.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import com.google.android.material.textfield.TextInputEditText;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.uiframework.CommonDialog;
import com.sohu.focus.live.uiframework.text.SpannableHelper;
import com.sohu.focus.live.user.UmengAuth;
import com.sohu.focus.live.webview.WebViewFragmentFactory;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;
import com.sohu.focus.live.widget.ClickableLinkSpan;
import com.sohu.focus.live.widget.DynamicStateTextView;
import com.sohu.focus.live.widget.LinkMovementHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Random;

public class LoginMessageAuthFragment extends BaseLoginFragment {

    public static final String TAG = LoginMessageAuthFragment.class.getSimpleName();

    @BindView(R.id.login_native_title_back)
    ImageView mBackIV;//返回按钮

    @BindView(R.id.login_native_title_right_view)
    TextView mRightTextTV;//注册

    @BindView(R.id.login_label)
    TextView mLabelTV;//登录

    @BindView(R.id.login_sub_label)
    TextView mSubLabelTV;

    @BindView(R.id.login_message_phone_num)
    TextInputEditText mPhoneNumInputET;//手机号输入

    @BindView(R.id.login_message_phone_clear)
    ImageView mPhoneNumClearIV;//手机号清空按钮

    @BindView(R.id.login_message_img_code_et)
    TextInputEditText mImgCodeTIET;//图片验证码

    @BindView(R.id.login_message_image_code_get)
    ImageView mImageCodeIV;//图片验证码

    @BindView(R.id.login_message_sms_et)
    TextInputEditText mSMSCodeInputET;//验证码

    @BindView(R.id.login_message_get_sms_area)
    LinearLayout mGetSMSAreaLL;

    @BindView(R.id.login_message_sms_get)
    TextView mSMSCodeGetTV;//发送验证码

    @BindView(R.id.login_message_voice_code)
    TextView mVoiceCodeTV;//获取语音验证码

    @BindView(R.id.login_message_other_area)
    LinearLayout mGetOtherCodeArea;

    @BindView(R.id.login_message_code_for_call)
    TextView mGetOtherCodeForCallTV;//获取其他验证码

    @BindView(R.id.login_agree_protocol)
    CheckBox mAgreeCheckCB;

    @BindView(R.id.login_protocol)
    TextView login_protocol;

    @BindView(R.id.login_native_bt)
    DynamicStateTextView mLoginNativeBT;//登录

    @BindView(R.id.login_to_account_auth)
    TextView mToAccountAuthTV;

    @BindView(R.id.login_native_wechat)
    ImageView mLoginNativeWeiChatIV;

    @BindView(R.id.login_native_qq)
    ImageView mLoginNativeQQIV;

    @BindView(R.id.login_native_sina)
    ImageView mLoginNativeSinaIV;

    @BindView(R.id.login_account_scroll)
    ScrollView login_account_scroll;


    /**
     * The numeric ids passed to each watcher come back as the id argument of onInputChanged, where
     * 1001 marks the phone field; 1004 and 1002 only trigger the button refresh.
     */
    IdTextWatcher phoneNumWatcher = new IdTextWatcher(1001);
    IdTextWatcher imageCodeWatcher = new IdTextWatcher(1004);
    IdTextWatcher smsCodeWatcher = new IdTextWatcher(1002);

    /**
     * Created in initViews and started only from dealRxEvent; nulled in onDestroy so no later tick
     * runs.
     */
    private CountDownTimer smsCountDownTimer;

    private CountDownTimer voiceCountDownTimer;

    /**
     * Key sent with the typed image code on every SMS or voice request; it is the same value
     * passed to loadImageCode, so a new key means a new image.
     */
    private int imageCodeValue;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_message_auth;
    }

    @Override
    protected void initData() {
    }

    /**
     * The title bar and labels are set only when the host is a LoginNativeActivity; under any
     * other host this does nothing.
     */
    @Override
    protected void onPageResume() {
        if(getMyActivity() != null && getMyActivity() instanceof LoginNativeActivity) {
            // Close icon with back enabled; the right-hand register text pushes
            // AccountRegisteredFragment onto the back stack.
            setTitleBar(R.drawable.login_close, true, getString(R.string.login_register), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(getMyActivity() != null) {
                        AccountRegisteredFragment accountRegisteredFragment = new AccountRegisteredFragment();
                        ((LoginNativeActivity)getMyActivity()).addFragment(accountRegisteredFragment,
                                AccountRegisteredFragment.TAG, true);
                    }
                }
            });
            setLabels(true, getString(R.string.login_guide_login_label), false, "");
        }
    }

    @Override
    protected void initViews() {

        mPhoneNumInputET.addTextChangedListener(phoneNumWatcher);
        mImgCodeTIET.addTextChangedListener(imageCodeWatcher);
        mSMSCodeInputET.addTextChangedListener(smsCodeWatcher);

        mVoiceCodeTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_use_other_code),
                getString(R.string.login_use_voice_code), getResources().getColor(R.color.standard_text_black),
                getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);

        mGetOtherCodeForCallTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_other_code_for_call),
                getString(R.string.login_get_message_code), getResources().getColor(R.color.standard_text_black),
                getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);

        // Counts down 60 s in 1 s steps; the button text shows whole seconds left, for example
        // 59500 ms shows "59s".
        smsCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mSMSCodeGetTV.setText(millisUntilFinished / 1000 + "s");
                // The other-code area appears once 40 s or less remain, that is about 20 s after
                // the SMS was requested; isShown keeps it from being set again on later ticks.
                if(millisUntilFinished / 1000 <= 40 && !mGetOtherCodeArea.isShown()) {
                    mGetOtherCodeArea.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // Restores the original label and makes the button clickable again, undoing the
                // lock set in dealRxEvent.
                mSMSCodeGetTV.setText(getString(R.string.login_get_message_code));
                mSMSCodeGetTV.setClickable(true);
            }
        };

        // Voice-code lock lasts 100 s, longer than the SMS one; onFinish rebuilds the same
        // two-color text used in initViews and shows the call-for-code link again.
        voiceCountDownTimer = new CountDownTimer(100 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mVoiceCodeTV.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                mVoiceCodeTV.setText(SpannableHelper.buildTwoColorText(getString(R.string.login_use_other_code),
                        getString(R.string.login_use_voice_code), getResources().getColor(R.color.standard_text_black),
                        getResources().getColor(R.color.standard_text_red)), TextView.BufferType.SPANNABLE);
                mVoiceCodeTV.setClickable(true);
                mGetOtherCodeForCallTV.setVisibility(View.VISIBLE);
            }
        };

        // Loads the first image code so the field has a matching image before the user types
        // anything.
        getImageCode();

        mGetSMSAreaLL.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes every touch event handed to this container's own
                // listener, so such touches are not passed on as unhandled.
                return true;
            }
        });

        mSMSCodeInputET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // On focus, scrolls down by four times the login button height after 300 ms,
                    // bringing the SMS field and button into view; losing focus scrolls back to
                    // the top after the same delay.
                    login_account_scroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            login_account_scroll.scrollTo(0, mLoginNativeBT.getHeight() * 4);
                        }
                    }, 300);
                } else {
                    login_account_scroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            login_account_scroll.scrollTo(0, 0);
                        }
                    }, 300);
                }
            }
        });

        mGetOtherCodeForCallTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getActivity(),"denglu_bodadianhuahuoquyanzhengya");
                showCodeForCallDialog();
            }
        });

        mPhoneNumInputET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String phoneNum = mPhoneNumInputET.getText().toString();
                // The number is checked with the presenter only when focus leaves a non-empty
                // field; this cast requires the host to be a LoginNativeActivity.
                if(!hasFocus && phoneNum.length() > 0) {
                    ((LoginNativeActivity)getActivity()).getPresenter().checkPhoneNumber(phoneNum, 1);

                }
            }
        });

        login_protocol.setMovementMethod(LinkMovementHelper.getInstance());
        // The text must contain a bracket pair from each protocol string, because the spans below
        // are placed by bracket position, not by string length.
        String protocol = String.format("我已阅读并同意%s和%s", getString(R.string.focus_service_protocol), getString(R.string.focus_privacy_policy));
        SpannableString spannableString = new SpannableString(protocol);
        ClickableLinkSpan serviceClickSpan = new ClickableLinkSpan(getResources().
                getColor(R.color.standard_text_red)) {
            @Override
            public void onClick(View widget) {
                if(getMyActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", AppUrls.getServiceProtocolUrl());
                    bundle.putString("webviewTitle", getString(R.string.focus_service_protocol));
                    bundle.putBoolean("is_need_show_title", true);
                    BaseWebViewFragment baseWebViewFragment =
                            WebViewFragmentFactory.create(bundle);
                    ((LoginNativeActivity)getMyActivity()).addFragment(baseWebViewFragment,
                            BaseWebViewFragment.class.getSimpleName(), true);
                }
            }
        };
        ClickableLinkSpan privacyClickSpan = new ClickableLinkSpan(getResources().
                getColor(R.color.standard_text_red)) {
            @Override
            public void onClick(View widget) {
                if(getMyActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", AppUrls.getPrivacyPolicyUrl());
                    bundle.putString("webviewTitle", getString(R.string.focus_privacy_policy));
                    bundle.putBoolean("is_need_show_title", true);
                    BaseWebViewFragment baseWebViewFragment =
                            WebViewFragmentFactory.create(bundle);
                    ((LoginNativeActivity)getMyActivity()).addFragment(baseWebViewFragment,
                            BaseWebViewFragment.class.getSimpleName(), true);
                }
            }
        };

        // The service span covers the first 《 through the first 》 inclusive, and the privacy span
        // covers the last 《 through the last 》. With exactly two bracketed names, each link covers
        // one name.
        spannableString.setSpan(serviceClickSpan,
                protocol.indexOf('《'), protocol.indexOf('》') + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickSpan,
                protocol.lastIndexOf('《'), protocol.lastIndexOf('》') + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        login_protocol.setText(spannableString, TextView.BufferType.SPANNABLE);
    }

    /**
     * Cancels both timers so their callbacks stop updating views after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
            smsCountDownTimer = null;
        }
        if(voiceCountDownTimer != null) {
            voiceCountDownTimer.cancel();
            voiceCountDownTimer = null;
        }
    }

    @OnClick(R.id.login_message_phone_clear)
    void clearPhoneNum() {
        mPhoneNumInputET.setText("");
    }

    @OnClick(R.id.login_to_account_auth)
    void toAccountAuthFragment() {
        if(mActivityRef != null && mActivityRef.get() != null) {
            ((LoginNativeActivity)mActivityRef.get()).addFragment(new LoginAccountAuthFragment(),
                    LoginAccountAuthFragment.TAG, true);
        }
    }

    /**
     * Checks run in order and stop at the first failure: empty phone, phone format, empty image
     * code, then presenter present. Each failing check shows its own toast. The last argument "1"
     * matches the type that dealRxEvent handles by starting the SMS timer.
     */
    @OnClick(R.id.login_message_sms_get)
    void getSMSCode() {
        if(checkPhoneEmpty() && isInputValid() && checkImageCodeEmpty() && getLoginPresenter() != null) {
            getLoginPresenter().requestVerifyCode(imageCodeValue + "", mImgCodeTIET.getText().toString().trim(),
                    "check_image_code_succeed_login_message",
                    mPhoneNumInputET.getText().toString().trim(), "2", "1");
        }
    }

    /**
     * The analytics event is sent on every tap, even when the checks below then fail; the last
     * argument here is "2", against "1" for SMS.
     */
    @OnClick(R.id.login_message_voice_code)
    void getVoiceCode() {
        MobclickAgent.onEvent(getActivity(),"denglu_yuyinyanzhengma");
        if(checkPhoneEmpty() && isInputValid() && checkImageCodeEmpty() && getLoginPresenter() != null) {
            getLoginPresenter().requestVerifyCode(imageCodeValue + "", mImgCodeTIET.getText().toString().trim(),
                    "check_image_code_succeed_login_message",
                    mPhoneNumInputET.getText().toString().trim(), "2", "2");
        }
    }

    @OnClick(R.id.login_message_image_code_get)
    void getImageCode() {
        // nextInt(89999) yields 0 to 89998, so the key always has five digits, from 10000 to
        // 99998.
        imageCodeValue = new Random().nextInt(89999) + 10000;
        loadImageCode(imageCodeValue, mImageCodeIV);
    }

    @OnClick(R.id.login_native_bt)
    void loginForMessageAuth() {
        // Only the phone format is checked here; the SMS code is sent as typed, trimmed. The
        // protocol checkbox gates the presenter call and a toast names both documents when it is
        // unticked.
        if(isInputValid()) {
            if(!mAgreeCheckCB.isChecked()) {
                ToastUtil.show(String.format("请先阅读%s和%s并勾选同意", getString(R.string.focus_service_protocol), getString(R.string.focus_privacy_policy)));
            } else if(getLoginPresenter() != null) {
                getLoginPresenter().loginByMessage(mPhoneNumInputET.getText().toString().trim(),
                        mSMSCodeInputET.getText().toString().trim());
            }
        }
    }

    @OnClick(R.id.login_native_wechat)
    void weichatNativeLogin() {
        // A tap within 700 ms of the previous throttled click is ignored; WeChat goes straight to
        // UmengAuth, while QQ and Sina open ThirdPartyLoginFragment.
        if (!ClickThrottle.isFastClick(700)) {
            UmengAuth.INSTANCE.umengLogin(getActivity(), SHARE_MEDIA.WEIXIN);
        }
    }

    @OnClick(R.id.login_native_qq)
    void qqNativeLogin() {
        if (!ClickThrottle.isFastClick(700)) {
            startThirdPartyLogin(getString(R.string.login_for_qq_type));
        }
    }

    @OnClick(R.id.login_native_sina)
    void sinaNativeLogin() {
        if (!ClickThrottle.isFastClick(700)) {
            startThirdPartyLogin(getString(R.string.login_for_sina_type));
        }
    }

    @OnClick(R.id.encounter_question)
    void encounterQuestion(){
        if(!ClickThrottle.isFastClick(700)){
            showLoginQuestionDialog();
        }
    }

    /**
     * Only the tag used by both code requests is handled. The type decides the outcome: "1" starts
     * the SMS lock, and "2" starts the voice lock and hides the call link until that timer ends.
     * "3" shows the other-code area and loads a fresh image code and key.
     */
    @Override
    public void dealRxEvent(RxEvent event) {
        if(event.getTag().equals("check_image_code_succeed_login_message")) {
            if(event.getEvents().get("login_get_sms_code_type").equals("1")) {
                smsCountDownTimer.start();
                mSMSCodeGetTV.setClickable(false);
            } else if(event.getEvents().get("login_get_sms_code_type").equals("2")) {
                voiceCountDownTimer.start();
                mVoiceCodeTV.setClickable(false);
                mGetOtherCodeForCallTV.setVisibility(View.GONE);
            } else if(event.getEvents().get("login_get_sms_code_type").equals("3")) {
                mGetOtherCodeArea.setVisibility(View.VISIBLE);
                getImageCode();
            }
        }
    }

    /**
     * Besides returning false for a badly formatted number, this shows a toast and moves focus
     * back to the phone field.
     */
    @Override
    protected boolean isInputValid() {
        if(!StringUtils.isPhoneNumber(mPhoneNumInputET.getText().toString().trim())) {
            ToastUtil.show("请输入格式正确的手机号码");
            mPhoneNumInputET.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onInputChanged(Editable s, int id) {
        // The clear icon follows only the phone field, visible while it has text; every watched
        // field still refreshes the login button.
        if(s.length() > 0) {
            if(id == 1001) {
                mPhoneNumClearIV.setVisibility(View.VISIBLE);
            }
        } else {
            if(id == 1001) {
                mPhoneNumClearIV.setVisibility(View.GONE);
            }
        }

        updateLoginButton();
    }

    private void updateLoginButton() {
        // State 1 with enabled true is used only when all three fields, phone, image code and SMS
        // code, have non-blank text after trimming; any blank field gives state 2, disabled.
        if(StringUtils.isNotEmpty(mPhoneNumInputET.getText().toString().trim()) &&
                StringUtils.isNotEmpty(mImgCodeTIET.getText().toString().trim()) &&
                StringUtils.isNotEmpty(mSMSCodeInputET.getText().toString().trim())) {
            mLoginNativeBT.setDynamicState(1, true);
        } else {
            mLoginNativeBT.setDynamicState(2, false);
        }
    }

    private void startThirdPartyLogin(String type) {
        // The chosen login type travels to the new fragment in its arguments under
        // "login_type_for_third_party"; nothing happens if the activity reference is gone.
        if(mActivityRef != null && mActivityRef.get() != null) {
            ThirdPartyLoginFragment thirdPartyLoginFragment = new ThirdPartyLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("login_type_for_third_party", type);
            thirdPartyLoginFragment.setArguments(bundle);
            ((LoginNativeActivity)mActivityRef.get()).addFragment(thirdPartyLoginFragment,
                    ThirdPartyLoginFragment.TAG, true);
        }
    }

    /**
     * Returns false with a toast and focus on the phone field when it is blank after trimming.
     */
    private boolean checkPhoneEmpty() {
        if(StringUtils.isEmpty(mPhoneNumInputET.getText().toString().trim())) {
            ToastUtil.show("手机号码不能为空");
            mPhoneNumInputET.requestFocus();
            return false;
        }
        return true;
    }

    /**
     * Same pattern as checkPhoneEmpty, applied to the image code field.
     */
    private boolean checkImageCodeEmpty() {
        if(StringUtils.isEmpty(mImgCodeTIET.getText().toString().trim())) {
            ToastUtil.show("图片验证码不能为空");
            mImgCodeTIET.requestFocus();
            return false;
        }
        return true;
    }

    private void showCodeForCallDialog() {
        // Both buttons take their text and color from resources; only the right button has a
        // listener, which dials the number held in phone_number_get_code_for_call.
        CommonDialog getCodeForCallDialog = new CommonDialog.Builder(getActivity())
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
                .setCancelable2(true)
                .build();

        getCodeForCallDialog.show(getChildFragmentManager(), "GetCodeForCall");
    }

    /**
     * 设置标题栏
     * @param backIconRes   左侧返回图标的res id
     * @param hasBackButton 左侧返回button是否有效
     * @param rightText  右侧文本
     * @param rightClickListener 右侧点击事件的监听
     */
    protected void setTitleBar(int backIconRes, boolean hasBackButton, String rightText, View.OnClickListener rightClickListener) {
        // A resource id of 0 hides the back icon; any other id is shown. Whether tapping it goes
        // back is decided separately by hasBackButton.
        if(backIconRes != 0) {
            mBackIV.setImageResource(backIconRes);
            mBackIV.setVisibility(View.VISIBLE);
        } else {
            mBackIV.setVisibility(View.GONE);
        }

        if(hasBackButton) {
            mBackIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getMyActivity() != null) {
                        getMyActivity().onBackPressed();
                    }
                }
            });
        } else {
            mBackIV.setOnClickListener(null);
        }

        // An empty right text clears the view. The listener is set either way, so passing null
        // removes any earlier one.
        if(StringUtils.isNotEmpty(rightText)) {
            mRightTextTV.setText(rightText);
        } else {
            mRightTextTV.setText("");
        }
        mRightTextTV.setOnClickListener(rightClickListener);
    }

    /**
     * 设置主要和次要label的内容
     * @param labelVisible   主要label是否可见(不可见则隐藏)
     * @param labelContent   主要label文本内容
     * @param sublabelVisible 次要label是否可见(不可见则隐藏)
     * @param sublabelContent 次要label文本内容
     */
    protected void setLabels(boolean labelVisible, String labelContent, boolean sublabelVisible, String sublabelContent) {
        // A hidden main label still gets a fixed greeting text, while a hidden sub label is
        // cleared.
        if(labelVisible) {
            mLabelTV.setText(labelContent);
            mLabelTV.setVisibility(View.VISIBLE);
        } else {
            mLabelTV.setText("您好，请登录");
            mLabelTV.setVisibility(View.GONE);
        }

        if(sublabelVisible) {
            mSubLabelTV.setText(sublabelContent);
            mSubLabelTV.setVisibility(View.VISIBLE);
        } else {
            mSubLabelTV.setText("");
            mSubLabelTV.setVisibility(View.GONE);
        }
    }

    /**
     * Lets callers set the protocol checkbox from outside, which decides whether
     * loginForMessageAuth reaches the presenter.
     */
    public void setAgreeChecked(boolean checked) {
        mAgreeCheckCB.setChecked(checked);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the watchers held in fields from the views being torn down, and clears the SMS
        // field's focus listener that initViews set.
        mPhoneNumInputET.removeTextChangedListener(phoneNumWatcher);
        mImgCodeTIET.removeTextChangedListener(imageCodeWatcher);
        mSMSCodeInputET.removeTextChangedListener(smsCodeWatcher);
        mSMSCodeInputET.setOnFocusChangeListener(null);
    }
}
