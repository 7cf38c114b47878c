/*
 * Connects an account registration fragment to the views of its inflated layout. The constructor
 * looks each view up by id under the given source view, stores it in the fragment's matching field
 * cast to that field's type, and attaches debounced click listeners that call six fragment
 * methods. Views that get a listener are also kept in private fields so unbind can detach them.
 * The constructor runs once, then unbind clears both the fragment's fields and this object's
 * state, so a second unbind call throws.
 */
package com.sohu.focus.live.user.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * T is bounded by AccountRegisteredFragment so that the fields and click methods used below can be
 * reached on the target.
 */
public class AccountRegisteredFragment_ViewBinding<T extends AccountRegisteredFragment>
        implements Unbinder {
    /**
     * The fragment being bound; unbind sets it to null, and that null is how a repeated unbind is
     * detected.
     */
    protected T target;
    /**
     * Each of these six fields holds a view that got a click listener, kept only so unbind can
     * remove that listener and release the view.
     */
    private View viewPhoneNumClear;
    private View viewSMSCodeGet;
    private View viewVoiceCode;
    private View viewRegistered;
    private View viewImageCodeGet;
    private View viewEncounterQuestion;

    /**
     * Runs on the main thread with the root of the fragment's inflated layout as source; a
     * required lookup throws if its id is missing, and a cast throws if the view has another type,
     * naming the quoted field or method in the message.
     */
    @UiThread
    public AccountRegisteredFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Reused scratch variable: each clickable view is found once, then the same reference is
        // cast into the fragment field and remembered for unbind.
        View view;
        target.mPhoneNumInputET = Utils.findRequiredViewAsType(source, R.id.account_register_phone_num, "field 'mPhoneNumInputET'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.account_register_phone_clear, "field 'mPhoneNumClearIV' and method 'clearPhoneNum'");
        target.mPhoneNumClearIV = Utils.castView(view, R.id.account_register_phone_clear, "field 'mPhoneNumClearIV'", ImageView.class);
        viewPhoneNumClear = view;
        // The debouncing listener ignores further clicks until the main thread re-enables
        // clicking, so a quick double tap calls the target method only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.clearPhoneNum();
            }
        });
        target.mSMSCodeInputET = Utils.findRequiredViewAsType(source, R.id.account_register_sms_et, "field 'mSMSCodeInputET'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.account_register_sms_get, "field 'mSMSCodeGetTV' and method 'getSMSCode'");
        target.mSMSCodeGetTV = Utils.castView(view, R.id.account_register_sms_get, "field 'mSMSCodeGetTV'", TextView.class);
        viewSMSCodeGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getSMSCode();
            }
        });
        target.mPasswordTIET = Utils.findRequiredViewAsType(source, R.id.account_register_password_et, "field 'mPasswordTIET'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.account_register_voice_code, "field 'mVoiceCodeTV' and method 'getVoiceCode'");
        target.mVoiceCodeTV = Utils.castView(view, R.id.account_register_voice_code, "field 'mVoiceCodeTV'", TextView.class);
        viewVoiceCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getVoiceCode();
            }
        });
        // The submit button is found by a shared login layout id rather than a registration one;
        // this one lookup serves both its field and its click.
        view = Utils.findRequiredView(source, R.id.login_native_account_register, "field 'mRegisteredDSTV' and method 'accountRegistered'");
        target.mRegisteredDSTV = Utils.castView(view, R.id.login_native_account_register, "field 'mRegisteredDSTV'", DynamicStateTextView.class);
        viewRegistered = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.accountRegistered();
            }
        });
        target.mAgreeCheckCB = Utils.findRequiredViewAsType(source, R.id.login_agree_protocol, "field 'mAgreeCheckCB'", CheckBox.class);
        target.login_protocol = Utils.findRequiredViewAsType(source, R.id.login_protocol, "field 'login_protocol'", TextView.class);
        target.mPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.account_register_password_inputlayout, "field 'mPasswordInputLayout'", TextInputLayout.class);
        target.mGetSMSAreaLL = Utils.findRequiredViewAsType(source, R.id.account_register_get_sms_area, "field 'mGetSMSAreaLL'", LinearLayout.class);
        target.mImgCodeTIET = Utils.findRequiredViewAsType(source, R.id.account_register_img_code_et, "field 'mImgCodeTIET'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.account_register_image_code_get, "field 'mImageCodeIV' and method 'getImageCode'");
        target.mImageCodeIV = Utils.castView(view, R.id.account_register_image_code_get, "field 'mImageCodeIV'", ImageView.class);
        viewImageCodeGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.getImageCode();
            }
        });
        target.mBackIV = Utils.findRequiredViewAsType(source, R.id.login_native_title_back, "field 'mBackIV'", ImageView.class);
        target.mRightTextTV = Utils.findRequiredViewAsType(source, R.id.login_native_title_right_view, "field 'mRightTextTV'", TextView.class);
        target.mLabelTV = Utils.findRequiredViewAsType(source, R.id.login_label, "field 'mLabelTV'", TextView.class);
        target.mSubLabelTV = Utils.findRequiredViewAsType(source, R.id.login_sub_label, "field 'mSubLabelTV'", TextView.class);
        target.mGetOtherCodeArea = Utils.findRequiredViewAsType(source, R.id.account_register_other_area, "field 'mGetOtherCodeArea'", LinearLayout.class);
        target.mGetOtherCodeForCallTV = Utils.findRequiredViewAsType(source, R.id.account_register_code_for_call, "field 'mGetOtherCodeForCallTV'", TextView.class);
        // This view has no fragment field; it is looked up only to attach the encounterQuestion
        // click, so unbind reaches it only through viewEncounterQuestion.
        view = Utils.findRequiredView(source, R.id.login_native_question, "method 'encounterQuestion'");
        viewEncounterQuestion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.encounterQuestion();
            }
        });
    }

    /**
     * Subclasses that override unbind must call this version (CallSuper) so these fields are still
     * cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran; throwing here stops a second call before it
        // dereferences the listener fields that the first call cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing the fragment's view fields lets the old view hierarchy be released while the
        // fragment lives on; fragment code must not touch these fields afterwards.
        target.mPhoneNumInputET = null;
        target.mPhoneNumClearIV = null;
        target.mSMSCodeInputET = null;
        target.mSMSCodeGetTV = null;
        target.mPasswordTIET = null;
        target.mVoiceCodeTV = null;
        target.mRegisteredDSTV = null;
        target.mAgreeCheckCB = null;
        target.login_protocol = null;
        target.mPasswordInputLayout = null;
        target.mGetSMSAreaLL = null;
        target.mImgCodeTIET = null;
        target.mImageCodeIV = null;
        target.mBackIV = null;
        target.mRightTextTV = null;
        target.mLabelTV = null;
        target.mSubLabelTV = null;
        target.mGetOtherCodeArea = null;
        target.mGetOtherCodeForCallTV = null;

        // Removing each listener breaks the path from the view back to the fragment, which the
        // anonymous listener holds through target.
        viewPhoneNumClear.setOnClickListener(null);
        viewPhoneNumClear = null;
        viewSMSCodeGet.setOnClickListener(null);
        viewSMSCodeGet = null;
        viewVoiceCode.setOnClickListener(null);
        viewVoiceCode = null;
        viewRegistered.setOnClickListener(null);
        viewRegistered = null;
        viewImageCodeGet.setOnClickListener(null);
        viewImageCodeGet = null;
        viewEncounterQuestion.setOnClickListener(null);
        viewEncounterQuestion = null;

        // Clearing target last marks this binding as spent for the check at the top of unbind.
        this.target = null;
    }
}
