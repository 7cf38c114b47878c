/*
 * Second step of password retrieval: the user enters and confirms a new password, which is sent
 * with a token passed in from the previous step. initData reads the token from the arguments,
 * initViews attaches text watchers to both password fields, and each edit reaches onInputChanged,
 * which turns the visibility toggle on or off and re-enables the submit button. Submitting runs
 * isInputValid and, when it passes, hands the token and an MD5 hash of the new password to the
 * login presenter. The watchers are removed again in onDestroyView.
 */
package com.sohu.focus.live.user.view;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.text.Editable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * 找回密码的第二步，填写新密码
 *
 */
public class RetrievePasswordSecondStepFragment extends BaseLoginFragment {

    public static final String TAG = RetrievePasswordSecondStepFragment.class.getSimpleName();

    /**
     * 新密码
     */
    @BindView(R.id.retrieve_password_new_pwd)
    TextInputEditText mNewPwdTIET;
    /**
     * Wraps mNewPwdTIET; its password-visibility toggle is switched on only while that field has
     * text.
     */
    @BindView(R.id.retrieve_password_new_pwd_inputlayout)
    TextInputLayout mNewPwdInputLayout;

    /**
     * 确认密码
     */
    @BindView(R.id.retrieve_password_confirm_pwd_et)
    TextInputEditText mConfirmPwdTIET;
    /**
     * Same role as mNewPwdInputLayout, for the confirmation field.
     */
    @BindView(R.id.retrieve_password_confirm_pwd_inputlayout)
    TextInputLayout mConfirmPwdInputLayout;
    /**
     * 提交
     */
    @BindView(R.id.retrieve_password_submit)
    DynamicStateTextView mSubmitDSTV;

    /**
     * 找回密码的token，由上个界面传入
     */
    private String retrievePasswordToken;


    // 1005：新密码输入框，1006：确认密码输入框
    IdTextWatcher newPwdWatcher = new IdTextWatcher(1005);
    /**
     * The ids 1005 and 1006 are the values onInputChanged compares against to tell which of the
     * two fields changed.
     */
    IdTextWatcher confirmPwdWatcher = new IdTextWatcher(1006);

    @BindView(R.id.login_native_title_back)
    ImageView mBackIV;
    @BindView(R.id.login_native_title_right_view)
    TextView mRightTextTV;
    @BindView(R.id.login_label)
    TextView mLabelTV;
    @BindView(R.id.login_sub_label)
    TextView mSubLabelTV;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_retrieve_password_second_step;
    }

    @Override
    protected void initData() {
        // A missing argument becomes an empty string rather than null; isInputValid then rejects
        // submission with a toast.
        retrievePasswordToken = getArguments().getString("login_retrieve_password_token", "");
    }

    @Override
    protected void onPageResume() {
        // The title bar and labels are only set up when the host is a LoginNativeActivity; with
        // any other host they keep their layout defaults.
        if (null != getMyActivity() && getMyActivity() instanceof LoginNativeActivity) {

            // Shows the back icon wired to onBackPressed and clears the right-hand text and its
            // listener.
            setTitleBar(R.drawable.ui_framework_ic_back_black, true, "", null);
            setLabels(true, "找回密码", false, "");
        }
    }

    @Override
    protected void initViews() {
        // Paired with the removals in onDestroyView; adding without removing would keep stale
        // watchers on a recreated view.
        mNewPwdTIET.addTextChangedListener(newPwdWatcher);
        mConfirmPwdTIET.addTextChangedListener(confirmPwdWatcher);
    }


    //<editor-fold desc="输入验证">

    /**
     * 提交
     */
    @OnClick(R.id.retrieve_password_submit)
    void toConfirm() {

        // isInputValid shows its own toast on failure; a null presenter makes the tap do nothing.
        // The trimmed password is hashed with MD5 before it leaves the fragment, so the raw text
        // is never sent.
        if (isInputValid()) {
            if (getLoginPresenter() != null) {
                getLoginPresenter().resetPassword(retrievePasswordToken, StringUtils.md5(mNewPwdTIET.getText().toString().trim()));
            }
        }
    }

    /**
     * 遇到问题
     */
    @OnClick(R.id.login_native_question)
    void encounterQuestion() {
        showLoginQuestionDialog();
    }

    @Override
    protected boolean isInputValid() {

        // Checks run in order: token present, both fields equal after trimming, then each field
        // passes isPasswordValid; the first failure shows a toast and stops. For example, "abc123
        // " and "abc123" count as equal because both are trimmed.
        if (StringUtils.isEmpty(retrievePasswordToken)) {
            ToastUtil.show("密码凭证不正确，请返回上一步重新操作~");
            return false;
        } else {
            if (!mNewPwdTIET.getText().toString().trim().equals(mConfirmPwdTIET.getText().toString().trim())) {
                ToastUtil.show("两次密码输入不一致");
                return false;
            }


            if (!StringUtils.isPasswordValid(mNewPwdTIET.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.account_registered_password_error));
                // Focus moves to the field that failed so the user can correct it directly.
                mNewPwdTIET.requestFocus();
                return false;
            }

            if (!StringUtils.isPasswordValid(mConfirmPwdTIET.getText().toString().trim())) {
                ToastUtil.show(getString(R.string.account_registered_password_error));
                mConfirmPwdTIET.requestFocus();
                return false;
            }
        }

        return true;
    }
    //</editor-fold>

    @Override
    protected void onInputChanged(Editable s, int id) {

        // Any non-empty content, even whitespace, enables the toggle for that field; an id other
        // than 1005 or 1006 changes no toggle but still updates the submit state.
        if (s.length() > 0) {
            if (id == 1005) {
                mNewPwdInputLayout.setPasswordVisibilityToggleEnabled(true);
            } else if (id == 1006) {
                mConfirmPwdInputLayout.setPasswordVisibilityToggleEnabled(true);
            }
        } else {
            if (id == 1005) {
                mNewPwdInputLayout.setPasswordVisibilityToggleEnabled(false);
            } else if (id == 1006) {
                mConfirmPwdInputLayout.setPasswordVisibilityToggleEnabled(false);
            }
        }

        updateSubmitState();
    }

    private void updateSubmitState() {
        // Both fields are trimmed first, so whitespace-only input keeps the button in its disabled
        // state.
        if (StringUtils.isNotEmpty(mNewPwdTIET.getText().toString().trim())
                && StringUtils.isNotEmpty(mConfirmPwdTIET.getText().toString().trim())
                ) {
            mSubmitDSTV.setDynamicState(1, true);
        } else {
            mSubmitDSTV.setDynamicState(2, false);
        }
    }

    /**
     * A leftImageRes of 0 hides the back icon; focusOnBack decides whether tapping it calls the
     * activity's onBackPressed. A null or empty rightText clears the right text, and clickListener
     * replaces any earlier listener, so null removes it.
     */
    protected void setTitleBar(int leftImageRes, boolean focusOnBack, String rightText, View.OnClickListener clickListener) {
        if (leftImageRes != 0) {
            mBackIV.setImageResource(leftImageRes);
            mBackIV.setVisibility(View.VISIBLE);
        } else {
            mBackIV.setVisibility(View.GONE);
        }

        if (focusOnBack) {
            mBackIV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != getMyActivity()) {
                        getMyActivity().onBackPressed();
                    }
                }
            });
        } else {
            mBackIV.setOnClickListener(null);
        }

        if (StringUtils.isNotEmpty(rightText)) {
            mRightTextTV.setText(rightText);
        } else {
            mRightTextTV.setText("");
        }

        mRightTextTV.setOnClickListener(clickListener);
    }

    /**
     * 设置主副标题及其显隐
     *
     * @param labelVisible    主标题可见性
     * @param labelString     主标题文字
     * @param subLabelVisible 副标题可见性
     * @param subLabelString  副标题文字
     */
    protected void setLabels(boolean labelVisible, String labelString, boolean subLabelVisible, String subLabelString) {

        // When hidden, the main label still receives a fixed default text, so showing it again
        // without new text shows that default.
        if (labelVisible) {
            mLabelTV.setText(labelString);
            mLabelTV.setVisibility(View.VISIBLE);
        } else {
            mLabelTV.setText("您好，请登录");
            mLabelTV.setVisibility(View.GONE);
        }

        if (subLabelVisible) {
            mSubLabelTV.setText(subLabelString);
            mSubLabelTV.setVisibility(View.VISIBLE);
        } else {
            mSubLabelTV.setText("");
            mSubLabelTV.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        // Watchers are detached after the base class tears down the view, matching the listeners
        // added in initViews.
        super.onDestroyView();
        mNewPwdTIET.removeTextChangedListener(newPwdWatcher);
        mConfirmPwdTIET.removeTextChangedListener(confirmPwdWatcher);
    }

}
