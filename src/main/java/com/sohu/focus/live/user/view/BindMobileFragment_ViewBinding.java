/*
 * Connects the bind-mobile fragment's layout to its fields and click handlers, and later undoes
 * that connection. The constructor finds each required view in the source view and casts it into
 * the typed field that holds it. Each clickable view also gets a debouncing listener that calls
 * the matching method on the target. Those six clickable views are kept in private fields, so
 * unbind can detach their listeners before dropping them. The constructor must run before unbind,
 * and unbind works once: a second call finds target null and throws.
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

public class BindMobileFragment_ViewBinding<T extends BindMobileFragment> implements Unbinder {
  /**
   * Set by the constructor and cleared as the last step of unbind. A null value here is how a
   * repeated unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the listener installed on this view. The other private View
   * fields below serve the same purpose for their own views.
   */
  private View phoneNumClearView;

  private View smsCodeGetView;

  private View voiceCodeView;

  private View bindMobileView;

  private View questionView;

  private View imageCodeView;

  /**
   * Every lookup is required, so a missing id or a wrong view type fails during construction. The
   * quoted field and method text is the description used in that failure.
   */
  @UiThread
  public BindMobileFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A single scratch slot reused for each clickable view, so the lookup, the cast, the stored
    // reference and the listener all refer to the same instance.
    View view;
    target.mPhoneNumInputET = Utils.findRequiredViewAsType(source, R.id.bind_mobile_phone_num, "field 'mPhoneNumInputET'", TextInputEditText.class);
    // This view is fetched as a plain View first because it serves both a field and a click
    // method. castView then checks its type for the field only.
    view = Utils.findRequiredView(source, R.id.bind_mobile_phone_clear, "field 'mPhoneNumClearIV' and method 'clearPhoneNum'");
    target.mPhoneNumClearIV = Utils.castView(view, R.id.bind_mobile_phone_clear, "field 'mPhoneNumClearIV'", ImageView.class);
    phoneNumClearView = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches
    // clearPhoneNum once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhoneNum();
      }
    });
    target.mSMSCodeInputET = Utils.findRequiredViewAsType(source, R.id.bind_mobile_sms_et, "field 'mSMSCodeInputET'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile_sms_get, "field 'mSMSCodeGetTV' and method 'getSMSCode'");
    target.mSMSCodeGetTV = Utils.castView(view, R.id.bind_mobile_sms_get, "field 'mSMSCodeGetTV'", TextView.class);
    smsCodeGetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getSMSCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_mobile_voice_code, "field 'mVoiceCodeTV' and method 'getVoiceCode'");
    target.mVoiceCodeTV = Utils.castView(view, R.id.bind_mobile_voice_code, "field 'mVoiceCodeTV'", TextView.class);
    voiceCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getVoiceCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_mobile_num_bt, "field 'mBindMobileDSTV' and method 'bindMobile'");
    target.mBindMobileDSTV = Utils.castView(view, R.id.bind_mobile_num_bt, "field 'mBindMobileDSTV'", DynamicStateTextView.class);
    bindMobileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.bindMobile();
      }
    });
    target.mGetSMSAreaLL = Utils.findRequiredViewAsType(source, R.id.bind_mobile_get_sms_area, "field 'mGetSMSAreaLL'", LinearLayout.class);
    target.mImgCodeTIET = Utils.findRequiredViewAsType(source, R.id.bind_mobile_img_code_et, "field 'mImgCodeTIET'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.bind_mobile_image_code_get, "field 'mImageCodeIV' and method 'getImageCode'");
    target.mImageCodeIV = Utils.castView(view, R.id.bind_mobile_image_code_get, "field 'mImageCodeIV'", ImageView.class);
    imageCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getImageCode();
      }
    });
    target.mLabelTV = Utils.findRequiredViewAsType(source, R.id.login_label, "field 'mLabelTV'", TextView.class);
    target.mSubLabelTV = Utils.findRequiredViewAsType(source, R.id.login_sub_label, "field 'mSubLabelTV'", TextView.class);
    // The title bar is held as a plain View, so no cast is applied.
    target.mTitleBar = Utils.findRequiredView(source, R.id.bind_mobile_title_bar, "field 'mTitleBar'");
    // Only a click method is bound to this view and no target field receives it, so questionView
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.login_native_question, "method 'encounterQuestion'");
    questionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.encounterQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local so the null check and the clearing below work on one
    // reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls every view field on the fragment, so it no longer holds views from a layout that is
    // being torn down.
    target.mPhoneNumInputET = null;
    target.mPhoneNumClearIV = null;
    target.mSMSCodeInputET = null;
    target.mSMSCodeGetTV = null;
    target.mVoiceCodeTV = null;
    target.mBindMobileDSTV = null;
    target.mGetSMSAreaLL = null;
    target.mImgCodeTIET = null;
    target.mImageCodeIV = null;
    target.mLabelTV = null;
    target.mSubLabelTV = null;
    target.mTitleBar = null;

    // Each listener is removed before its view reference is dropped. This relies on the
    // constructor having set all six views.
    phoneNumClearView.setOnClickListener(null);
    phoneNumClearView = null;
    smsCodeGetView.setOnClickListener(null);
    smsCodeGetView = null;
    voiceCodeView.setOnClickListener(null);
    voiceCodeView = null;
    bindMobileView.setOnClickListener(null);
    bindMobileView = null;
    imageCodeView.setOnClickListener(null);
    imageCodeView = null;
    questionView.setOnClickListener(null);
    questionView = null;

    // Clearing target last makes any later unbind throw at the check above.
    this.target = null;
  }
}
