/*
 * Binds the views of the first password-retrieval step fragment and routes their clicks to it
 * through ButterKnife. The constructor looks up each view by id in the inflated layout, stores it
 * in the fragment's fields, and attaches click listeners that call clearPhoneNum, getImageCode,
 * getSMSCode, getVoiceCode, toConfirm and encounterQuestion. Each clickable view is also kept in a
 * private field so that unbind can detach its listener later. unbind must run once after the
 * constructor; a second call throws.
 */
package com.sohu.focus.live.user.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * The generic bound lets subclasses of the fragment reuse this binding; target is the only link
 * back to the fragment and is cleared last in unbind.
 */
public class RetrievePasswordFirstStepFragment_ViewBinding<T extends RetrievePasswordFirstStepFragment> implements Unbinder {
    protected T target;

    /**
     * These six views carry the click listeners; keeping them here lets unbind clear the listeners
     * even for the question view, which has no fragment field of its own.
     */
    private View viewPhoneNumClear;

    private View viewImageCode;

    private View viewSmsCodeGet;

    private View viewVoiceCode;

    private View viewConfirm;

    private View viewQuestion;

    @UiThread
    public RetrievePasswordFirstStepFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.mPhoneNumTIET = Utils.findRequiredViewAsType(source, R.id.retrieve_password_phone_num, "field 'mPhoneNumTIET'", TextInputEditText.class);
        // For views that are both a field and a click target, the view is found once as a plain
        // View, then cast for the field, so the same instance is used for the listener.
        View view = Utils.findRequiredView(source, R.id.retrieve_password_phone_clear, "field 'mPhoneNumClearIV' and method 'clearPhoneNum'");
        target.mPhoneNumClearIV = Utils.castView(view, R.id.retrieve_password_phone_clear, "field 'mPhoneNumClearIV'", ImageView.class);
        viewPhoneNumClear = view;
        // ButterKnife's debouncing listener only forwards a click while no other debounced click
        // is being handled, so a burst of taps calls the fragment method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clearPhoneNum();
            }
        });
        target.mImgCodeTIET = Utils.findRequiredViewAsType(source, R.id.retrieve_password_img_code_et, "field 'mImgCodeTIET'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.retrieve_password_image_code_get, "field 'mImageCodeIV' and method 'getImageCode'");
        target.mImageCodeIV = Utils.castView(view, R.id.retrieve_password_image_code_get, "field 'mImageCodeIV'", ImageView.class);
        viewImageCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getImageCode();
            }
        });
        target.mSMSCodeInputET = Utils.findRequiredViewAsType(source, R.id.retrieve_password_sms_et, "field 'mSMSCodeInputET'", TextInputEditText.class);
        view = Utils.findRequiredView(source, R.id.retrieve_password_sms_get, "field 'mSMSCodeGetTV' and method 'getSMSCode'");
        target.mSMSCodeGetTV = Utils.castView(view, R.id.retrieve_password_sms_get, "field 'mSMSCodeGetTV'", TextView.class);
        viewSmsCodeGet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getSMSCode();
            }
        });
        // The voice-code and confirm views have no matching input field, so only a lookup, a cast
        // and a listener are needed for each.
        view = Utils.findRequiredView(source, R.id.retrieve_password_voice_code, "field 'mVoiceCodeTV' and method 'getVoiceCode'");
        target.mVoiceCodeTV = Utils.castView(view, R.id.retrieve_password_voice_code, "field 'mVoiceCodeTV'", TextView.class);
        viewVoiceCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getVoiceCode();
            }
        });
        view = Utils.findRequiredView(source, R.id.retrieve_password_confirm, "field 'mConfirmDSTV' and method 'toConfirm'");
        target.mConfirmDSTV = Utils.castView(view, R.id.retrieve_password_confirm, "field 'mConfirmDSTV'", DynamicStateTextView.class);
        viewConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toConfirm();
            }
        });
        target.mGetSMSAreaLL = Utils.findRequiredViewAsType(source, R.id.retrieve_password_get_sms_area, "field 'mGetSMSAreaLL'", LinearLayout.class);
        target.mBackIV = Utils.findRequiredViewAsType(source, R.id.login_native_title_back, "field 'mBackIV'", ImageView.class);
        target.mRightTextTV = Utils.findRequiredViewAsType(source, R.id.login_native_title_right_view, "field 'mRightTextTV'", TextView.class);
        target.mLabelTV = Utils.findRequiredViewAsType(source, R.id.login_label, "field 'mLabelTV'", TextView.class);
        target.mSubLabelTV = Utils.findRequiredViewAsType(source, R.id.login_sub_label, "field 'mSubLabelTV'", TextView.class);
        // Only the click is bound here; the fragment declares no field for this view.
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
        // A null target means unbind already ran, so a repeated call fails fast instead of hitting
        // the null listener fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Clearing the fragment's view fields drops its references to the view hierarchy once the
        // views are gone.
        target.mPhoneNumTIET = null;
        target.mPhoneNumClearIV = null;
        target.mImgCodeTIET = null;
        target.mImageCodeIV = null;
        target.mSMSCodeInputET = null;
        target.mSMSCodeGetTV = null;
        target.mVoiceCodeTV = null;
        target.mConfirmDSTV = null;
        target.mGetSMSAreaLL = null;
        target.mBackIV = null;
        target.mRightTextTV = null;
        target.mLabelTV = null;
        target.mSubLabelTV = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the fragment.
        viewPhoneNumClear.setOnClickListener(null);
        viewPhoneNumClear = null;
        viewImageCode.setOnClickListener(null);
        viewImageCode = null;
        viewSmsCodeGet.setOnClickListener(null);
        viewSmsCodeGet = null;
        viewVoiceCode.setOnClickListener(null);
        viewVoiceCode = null;
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;
        viewQuestion.setOnClickListener(null);
        viewQuestion = null;

        // Nulling target last marks the binding as spent for the check at the top of this method.
        this.target = null;
    }
}
