/*
 * Binds the views of the second password-retrieval step fragment and routes clicks to it through
 * ButterKnife. The constructor fills the fragment's password, layout, submit and title-bar fields
 * from the layout and wires the submit and question views to toConfirm and encounterQuestion. The
 * two clickable views are kept here so unbind can remove their listeners; unbind then throws if
 * called again.
 */
package com.sohu.focus.live.user.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * target is the only reference back to the fragment and doubles as the marker that unbind has not
 * yet run.
 */
public class RetrievePasswordSecondStepFragment_ViewBinding<T extends RetrievePasswordSecondStepFragment> implements Unbinder {
    protected T target;

    /**
     * Holds the views that receive click listeners; the question view is only held here, since the
     * fragment has no field for it.
     */
    private View viewSubmit;

    private View viewQuestion;

    @UiThread
    public RetrievePasswordSecondStepFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mNewPwdTIET = Utils.findRequiredViewAsType(source, R.id.retrieve_password_new_pwd, "field 'mNewPwdTIET'", TextInputEditText.class);
        target.mNewPwdInputLayout = Utils.findRequiredViewAsType(source, R.id.retrieve_password_new_pwd_inputlayout, "field 'mNewPwdInputLayout'", TextInputLayout.class);
        target.mConfirmPwdTIET = Utils.findRequiredViewAsType(source, R.id.retrieve_password_confirm_pwd_et, "field 'mConfirmPwdTIET'", TextInputEditText.class);
        target.mConfirmPwdInputLayout = Utils.findRequiredViewAsType(source, R.id.retrieve_password_confirm_pwd_inputlayout, "field 'mConfirmPwdInputLayout'", TextInputLayout.class);
        // The submit view is fetched once and used both as the fragment field and as the click
        // target.
        View view = Utils.findRequiredView(source, R.id.retrieve_password_submit, "field 'mSubmitDSTV' and method 'toConfirm'");
        target.mSubmitDSTV = Utils.castView(view, R.id.retrieve_password_submit, "field 'mSubmitDSTV'", DynamicStateTextView.class);
        viewSubmit = view;
        // ButterKnife's debouncing listener lets one click through at a time, so rapid taps do not
        // submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toConfirm();
            }
        });
        target.mBackIV = Utils.findRequiredViewAsType(source, R.id.login_native_title_back, "field 'mBackIV'", ImageView.class);
        target.mRightTextTV = Utils.findRequiredViewAsType(source, R.id.login_native_title_right_view, "field 'mRightTextTV'", TextView.class);
        target.mLabelTV = Utils.findRequiredViewAsType(source, R.id.login_label, "field 'mLabelTV'", TextView.class);
        target.mSubLabelTV = Utils.findRequiredViewAsType(source, R.id.login_sub_label, "field 'mSubLabelTV'", TextView.class);
        view = Utils.findRequiredView(source, R.id.login_native_question, "method 'encounterQuestion'");
        viewQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.encounterQuestion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws before touching the already-nulled view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.mNewPwdTIET = null;
        target.mNewPwdInputLayout = null;
        target.mConfirmPwdTIET = null;
        target.mConfirmPwdInputLayout = null;
        target.mSubmitDSTV = null;
        target.mBackIV = null;
        target.mRightTextTV = null;
        target.mLabelTV = null;
        target.mSubLabelTV = null;

        // Listeners are cleared before the references are dropped, so the views stop holding
        // listeners that capture the fragment.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewQuestion.setOnClickListener(null);
        viewQuestion = null;

        this.target = null;
    }
}
