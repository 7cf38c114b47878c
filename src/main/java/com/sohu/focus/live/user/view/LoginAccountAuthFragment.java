/*
 * Drives the account-and-password login screen and routes its actions to the hosting
 * LoginNativeActivity and the login presenter. initViews attaches text watchers and focus
 * listeners to the two inputs and builds the agreement line with two clickable links. The watchers
 * feed onInputChanged, which shows or hides the control for each field and then recomputes the
 * login button state. Clicks arrive through the generated binding class, and initViews
 * dereferences the bound fields, so binding must already have happened. A login request goes out
 * only after input validation and the agreement checkbox pass, and the password is sent as an MD5
 * hash.
 */
package com.sohu.focus.live.user.view;

import android.os.Bundle;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.AppUrls;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.user.UmengAuth;
import com.sohu.focus.live.webview.WebViewFragmentFactory;
import com.sohu.focus.live.webview.ui.BaseWebViewFragment;
import com.sohu.focus.live.widget.ClickableLinkSpan;
import com.sohu.focus.live.widget.DynamicStateTextView;
import com.sohu.focus.live.widget.LinkMovementHelper;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class LoginAccountAuthFragment extends BaseLoginFragment{
    /**
     * Derived from the class name, so renaming the class changes this tag.
     */
    public static final String TAG = LoginAccountAuthFragment.class.getSimpleName();
    @BindView(R.id.login_account_phone_num)
    TextInputEditText mPhoneNumTIET;
    @BindView(R.id.login_account_phone_clear)
    ImageView mPhoneClearIV;
    @BindView(R.id.login_account_password_et)
    TextInputEditText mPasswordTIET;
    @BindView(R.id.login_account_forget_password)
    TextView mForgetPasswordTV;
    @BindView(R.id.login_native_bt)
    DynamicStateTextView mLoginNativeBT;
    @BindView(R.id.login_native_wechat)
    ImageView mLoginNativeWeiChatIV;
    @BindView(R.id.login_native_qq)
    ImageView mLoginNativeQQIV;
    @BindView(R.id.login_native_sina)
    ImageView mLoginNativeSinaIV;
    @BindView(R.id.login_account_password_inputlayout)
    TextInputLayout mPasswrodInputLayout;
    //自定义标题部分
    @BindView(R.id.login_native_title_back)
    ImageView mBackIV;
    @BindView(R.id.login_native_title_right_view)
    TextView mRightTextTV;
    @BindView(R.id.login_label)
    TextView mLabelTV;
    @BindView(R.id.login_sub_label)
    TextView mSubLabelTV;

    // 1001 marks the phone input and 1003 the password input in onInputChanged
    IdTextWatcher phoneWatcher = new IdTextWatcher(1001);
    IdTextWatcher passwordWatcher = new IdTextWatcher(1003);
    InputFocusListener focusDelayWatcher = new InputFocusListener(300);

    @BindView(R.id.login_agree_protocol)
    CheckBox mAgreeCheckCB;
    @BindView(R.id.login_protocol)
    TextView login_protocol;

    @BindView(R.id.login_account_scroll)
    ScrollView login_account_scroll;

    /**
     * Left empty because the screen needs no data before its views are set up.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // Both watchers report back through onInputChanged, each tagged with its own id.
        mPhoneNumTIET.addTextChangedListener(phoneWatcher);
        mPasswordTIET.addTextChangedListener(passwordWatcher);
        // When the password field gains focus, the scroll is posted with a 300 ms delay and moves
        // to y equal to twice the login button height. For example, a 48 px button gives a scroll
        // to y = 96.
        mPasswordTIET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    login_account_scroll.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            login_account_scroll.scrollTo(0,mLoginNativeBT.getHeight()*2);
                        }
                    },300);
                }
            }
        });

        mPhoneNumTIET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving a non-empty phone field asks the activity's presenter to check the
                // account. An empty field, or a focus gain, skips that check.
                String account = mPhoneNumTIET.getText().toString();
                if (!hasFocus && account.length() > 0) {
                    LoginNativeActivity activity = (LoginNativeActivity)getActivity();
                    activity.getPresenter().checkAccount(account, 2);
                }

                if(hasFocus){
                    // Gaining focus on the phone field scrolls back to the top at once, without
                    // the delay used for the password field.
                    login_account_scroll.scrollTo(0,0);
                }
            }
        });
        // The link movement method is what lets taps on the spans below reach their onClick.
        login_protocol.setMovementMethod(LinkMovementHelper.getInstance());
        // Both document titles come from string resources, so the span offsets are computed from
        // the formatted text rather than fixed. With titles 《A》 and 《B》, the text is
        // 我已阅读并同意《A》和《B》. The first span then covers 7 to 10 and the second covers 11 to 14.
        String text = String.format("我已阅读并同意%s和%s",getString(R.string.focus_service_protocol),getString(R.string.focus_privacy_policy));
        SpannableString ss = new SpannableString(text);
        // A red link that opens the service protocol in a web view fragment pushed onto the back
        // stack. It does nothing when the fragment has no activity.
        ClickableLinkSpan imageSpan = new ClickableLinkSpan(getResources().getColor(com.sohu.focus.live.R.color.standard_text_red)) {
            @Override
            public void onClick(View widget) {
                if (getMyActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", AppUrls.getServiceProtocolUrl());
                    bundle.putString("webviewTitle", getString(R.string.focus_service_protocol));
                    bundle.putBoolean("is_need_show_title", true);
                    BaseWebViewFragment fragment = WebViewFragmentFactory.create(bundle);
                    ((LoginNativeActivity)getMyActivity()).addFragment(fragment, BaseWebViewFragment.class.getSimpleName(), true);
                }
            }
        };
        // Works like the first link, but uses the privacy policy URL and title.
        ClickableLinkSpan imageSpan2 = new ClickableLinkSpan(getResources().getColor(com.sohu.focus.live.R.color.standard_text_red)) {
            @Override
            public void onClick(View widget) {
                if (getMyActivity() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web_url", AppUrls.getPrivacyPolicyUrl());
                    bundle.putString("webviewTitle", getString(R.string.focus_privacy_policy));
                    bundle.putBoolean("is_need_show_title", true);
                    BaseWebViewFragment fragment = WebViewFragmentFactory.create(bundle);
                    ((LoginNativeActivity)getMyActivity()).addFragment(fragment, BaseWebViewFragment.class.getSimpleName(), true);

                }
            }
        };
        // the first and last 《…》 titles link to the service protocol and the privacy policy
        ss.setSpan(imageSpan, text.indexOf('《'), text.indexOf('》') + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // lastIndexOf picks the second title. If only one bracketed title were present, both spans
        // would cover the same range.
        ss.setSpan(imageSpan2, text.lastIndexOf('《'),text.lastIndexOf('》') + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        login_protocol.setText(ss);
    }

    @Override
    protected void onPageResume() {
        // Resets the back icon and its back navigation, clears the right text, and shows the login
        // label on every resume. This happens only while hosted by LoginNativeActivity.
        if (null != getMyActivity() && getMyActivity() instanceof LoginNativeActivity) {
            setTitleBar(R.drawable.ui_framework_ic_back_black, true, "",null);
            setLabels(true, getString(R.string.login_guide_login_label), false, "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_account_auth;
    }

    @OnClick(R.id.login_account_phone_clear)
    void clearPhoneNum() {
        // Emptying the text fires the phone watcher, which hides this icon and refreshes the login
        // button.
        mPhoneNumTIET.setText("");
    }

    @OnClick(R.id.login_account_forget_password)
    void toForgetPassword() {
        // Goes through the weak activity reference. If that reference has been cleared, the tap
        // does nothing.
        if (mActivityRef != null && mActivityRef.get() != null) {
            RetrievePasswordFirstStepFragment fragment = new RetrievePasswordFirstStepFragment();
            ((LoginNativeActivity)mActivityRef.get()).addFragment(fragment, RetrievePasswordFirstStepFragment.FRAGMENT_TAG, true);
        }
    }

    @OnClick(R.id.login_native_bt)
    void loginForAccountAuth() {
        // isInputValid is checked first, then the agreement box. An unchecked box only produces a
        // toast naming both documents, and no request is sent.
        if (isInputValid()) {
            if(!mAgreeCheckCB.isChecked()){
                ToastUtil.show(String.format("请先阅读%s和%s并勾选同意",getString(R.string.focus_service_protocol),getString(R.string.focus_privacy_policy)));
            }else if (null != getLoginPresenter()) {
                // Both values are trimmed, and the password is MD5-hashed here, so the presenter
                // receives only the hash.
                getLoginPresenter().loginByAccount(mPhoneNumTIET.getText().toString().trim(), StringUtils.md5(mPasswordTIET.getText().toString().trim()));
            }
        }
    }

    @OnClick(R.id.login_native_wechat)
    void weichatNativeLogin() {
        // A tap is ignored when ClickThrottle.isFastClick(700) returns true. Otherwise an
        // analytics event specific to this button is logged before the login starts.
        if (!ClickThrottle.isFastClick(700)) {
            MobclickAgent.onEvent(getContext(), "denglu_weixin");
            // WeChat goes straight to Umeng authorization, while the QQ and Sina buttons push a
            // ThirdPartyLoginFragment instead.
            UmengAuth.INSTANCE.umengLogin(getActivity(), SHARE_MEDIA.WEIXIN);
        }
    }

    @OnClick(R.id.login_native_qq)
    void qqNativeLogin() {
        if (!ClickThrottle.isFastClick(700)) {
            MobclickAgent.onEvent(getContext(), "denglu_qq");
            startThirdPartyLogin(getString(R.string.login_for_qq_type));
        }
    }

    @OnClick(R.id.login_native_sina)
    void sinaNativeLogin() {
        if (!ClickThrottle.isFastClick(700)) {
            MobclickAgent.onEvent(getContext(), "denglu_weibo");
            startThirdPartyLogin(getString(R.string.login_for_sina_type));
        }
    }
    @OnClick(R.id.login_native_question)
    void encounterQuestion(){
        // Uses the same 700 ms throttle as the social buttons before opening the help dialog.
        if(!ClickThrottle.isFastClick(700)){
            showLoginQuestionDialog();
        }
    }

    @Override
    protected void onInputChanged(Editable s, int editId) {
        // Non-empty text shows the control for that field, and empty text hides it. For example,
        // typing one digit in the phone field shows the clear icon, and deleting it hides the icon
        // again. An unknown id changes no view but still refreshes the button.
        if (s.length() > 0) {
            if (editId == 1001) {
                mPhoneClearIV.setVisibility(View.VISIBLE);
            } else if (editId == 1003) {
                mPasswrodInputLayout.setPasswordVisibilityToggleEnabled(true);
            }
        } else {
            if (editId == 1001) {
                mPhoneClearIV.setVisibility(View.GONE);
            } else if (editId == 1003) {
                mPasswrodInputLayout.setPasswordVisibilityToggleEnabled(false);
            }
        }
        updateLoginButtonState();
    }

    private void updateLoginButtonState() {
        // Both fields are checked after trimming, so a phone field of only spaces counts as empty.
        // In that case the button gets state 2 with false, even when a password is present.
        if (StringUtils.isNotEmpty(mPhoneNumTIET.getText().toString().trim())
                && StringUtils.isNotEmpty(mPasswordTIET.getText().toString().trim())) {
            mLoginNativeBT.setDynamicState(1, true);
        } else {
            mLoginNativeBT.setDynamicState(2, false);
        }
    }

    private void startThirdPartyLogin(String type) {
        // Passes the login type under the key login_type_for_third_party. A cleared activity
        // reference skips the push entirely.
        if (mActivityRef != null && mActivityRef.get() != null) {
            ThirdPartyLoginFragment fragment = new ThirdPartyLoginFragment();
            Bundle bundle = new Bundle();
            bundle.putString("login_type_for_third_party", type);
            fragment.setArguments(bundle);
            ((LoginNativeActivity)mActivityRef.get()).addFragment(fragment, ThirdPartyLoginFragment.TAG, true);
        }
    }

    /**
     * An icon id of 0 hides the back icon. showSkip decides whether tapping the icon calls
     * onBackPressed. The right text listener is replaced on every call, and a null argument
     * removes it.
     */
    protected void setTitleBar(int iconResId, boolean showSkip, String rightSkip, View.OnClickListener rightClickListener) {
        if (iconResId != 0) {
            mBackIV.setImageResource(iconResId);
            mBackIV.setVisibility(View.VISIBLE);
        } else {
            mBackIV.setVisibility(View.GONE);
        }
        if (showSkip) {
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
        if (StringUtils.isNotEmpty(rightSkip)) {
            mRightTextTV.setText(rightSkip);
        } else {
            mRightTextTV.setText("");
        }
        mRightTextTV.setOnClickListener(rightClickListener);
    }

    /**
     * A hidden main label still receives a default greeting text, while a hidden sub-label is set
     * to empty.
     */
    protected void setLabels(boolean showLabel, String label, boolean showSubLabel, String subLabel) {
        if (showLabel) {
            mLabelTV.setText(label);
            mLabelTV.setVisibility(View.VISIBLE);
        } else {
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
    public void onDestroy() {
        // The watchers are fields of this fragment, so removing them stops the inputs from calling
        // back into it after destruction.
        super.onDestroy();
        mPhoneNumTIET.removeTextChangedListener(phoneWatcher);
        mPasswordTIET.removeTextChangedListener(passwordWatcher);
        mPasswordTIET.setOnFocusChangeListener(null);
    }

    public void setAgreeChecked(boolean isChecked) {
        // Sets the same checkbox that loginForAccountAuth reads before it allows a login.
        mAgreeCheckCB.setChecked(isChecked);
    }
}
