/*
 * Connects the account-login fragment's layout to its fields and click methods, and later undoes
 * that connection. The constructor finds each required view in the source view and casts it into
 * the field that holds it. Seven of these views also get a debouncing listener that calls the
 * fragment's handler, and they are stored privately so unbind can detach those listeners. unbind
 * nulls the sixteen fragment fields and the seven stored views. It works only once: a second call
 * sees target null and throws.
 */
package com.sohu.focus.live.user.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.DynamicStateTextView;

public class LoginAccountAuthFragment_ViewBinding<T extends LoginAccountAuthFragment> implements Unbinder {
  /**
   * Set by the constructor and nulled last in unbind. A null value is what makes a second unbind
   * throw.
   */
  protected T target;

  /**
   * Held only so unbind can remove this view's listener. The six private View fields that follow
   * serve the same purpose.
   */
  private View phoneClearView;

  private View forgetPasswordView;

  private View loginButtonView;

  private View wechatView;

  private View qqView;

  private View sinaView;

  private View questionView;

  /**
   * Each lookup is required, so a missing id or a wrong view type stops construction. The quoted
   * text names the field or method in that failure.
   */
  @UiThread
  public LoginAccountAuthFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch slot reused for each clickable view, so the cast, the stored reference and the
    // listener all use the same instance.
    View view;
    target.mPhoneNumTIET = Utils.findRequiredViewAsType(source, R.id.login_account_phone_num, "field 'mPhoneNumTIET'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_account_phone_clear, "field 'mPhoneClearIV' and method 'clearPhoneNum'");
    target.mPhoneClearIV = Utils.castView(view, R.id.login_account_phone_clear, "field 'mPhoneClearIV'", ImageView.class);
    phoneClearView = view;
    // Repeated rapid clicks are collapsed by the debouncing listener, so one quick double tap
    // calls clearPhoneNum once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearPhoneNum();
      }
    });
    // The password input has no click method, so a single typed lookup is enough.
    target.mPasswordTIET = Utils.findRequiredViewAsType(source, R.id.login_account_password_et, "field 'mPasswordTIET'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.login_account_forget_password, "field 'mForgetPasswordTV' and method 'toForgetPassword'");
    target.mForgetPasswordTV = Utils.castView(view, R.id.login_account_forget_password, "field 'mForgetPasswordTV'", TextView.class);
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toForgetPassword();
      }
    });
    // Taps on the login button reach loginForAccountAuth, which applies its own validation and
    // agreement checks.
    view = Utils.findRequiredView(source, R.id.login_native_bt, "field 'mLoginNativeBT' and method 'loginForAccountAuth'");
    target.mLoginNativeBT = Utils.castView(view, R.id.login_native_bt, "field 'mLoginNativeBT'", DynamicStateTextView.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginForAccountAuth();
      }
    });
    // The three social buttons each follow this same pattern: a field, a stored view, and a
    // handler on the fragment.
    view = Utils.findRequiredView(source, R.id.login_native_wechat, "field 'mLoginNativeWeiChatIV' and method 'weichatNativeLogin'");
    target.mLoginNativeWeiChatIV = Utils.castView(view, R.id.login_native_wechat, "field 'mLoginNativeWeiChatIV'", ImageView.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.weichatNativeLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_native_qq, "field 'mLoginNativeQQIV' and method 'qqNativeLogin'");
    target.mLoginNativeQQIV = Utils.castView(view, R.id.login_native_qq, "field 'mLoginNativeQQIV'", ImageView.class);
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qqNativeLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_native_sina, "field 'mLoginNativeSinaIV' and method 'sinaNativeLogin'");
    target.mLoginNativeSinaIV = Utils.castView(view, R.id.login_native_sina, "field 'mLoginNativeSinaIV'", ImageView.class);
    sinaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sinaNativeLogin();
      }
    });
    // None of these views has a click method, so only findRequiredViewAsType is used for them.
    target.mPasswrodInputLayout = Utils.findRequiredViewAsType(source, R.id.login_account_password_inputlayout, "field 'mPasswrodInputLayout'", TextInputLayout.class);
    target.mBackIV = Utils.findRequiredViewAsType(source, R.id.login_native_title_back, "field 'mBackIV'", ImageView.class);
    target.mRightTextTV = Utils.findRequiredViewAsType(source, R.id.login_native_title_right_view, "field 'mRightTextTV'", TextView.class);
    target.mLabelTV = Utils.findRequiredViewAsType(source, R.id.login_label, "field 'mLabelTV'", TextView.class);
    target.mSubLabelTV = Utils.findRequiredViewAsType(source, R.id.login_sub_label, "field 'mSubLabelTV'", TextView.class);
    target.mAgreeCheckCB = Utils.findRequiredViewAsType(source, R.id.login_agree_protocol, "field 'mAgreeCheckCB'", CheckBox.class);
    target.login_protocol = Utils.findRequiredViewAsType(source, R.id.login_protocol, "field 'login_protocol'", TextView.class);
    target.login_account_scroll = Utils.findRequiredViewAsType(source, R.id.login_account_scroll, "field 'login_account_scroll'", ScrollView.class);
    // This view is bound only to encounterQuestion and no field receives it, so questionView is
    // its sole reference.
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
    // The field is read into a local so the check and the clearing use one reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Drops every view reference the fragment holds, including the scroll view and the checkbox
    // that its own methods use.
    target.mPhoneNumTIET = null;
    target.mPhoneClearIV = null;
    target.mPasswordTIET = null;
    target.mForgetPasswordTV = null;
    target.mLoginNativeBT = null;
    target.mLoginNativeWeiChatIV = null;
    target.mLoginNativeQQIV = null;
    target.mLoginNativeSinaIV = null;
    target.mPasswrodInputLayout = null;
    target.mBackIV = null;
    target.mRightTextTV = null;
    target.mLabelTV = null;
    target.mSubLabelTV = null;
    target.mAgreeCheckCB = null;
    target.login_protocol = null;
    target.login_account_scroll = null;

    // Each listener is removed before its view is dropped. This requires that all seven views were
    // set by the constructor.
    phoneClearView.setOnClickListener(null);
    phoneClearView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    sinaView.setOnClickListener(null);
    sinaView = null;
    questionView.setOnClickListener(null);
    questionView = null;

    // Done last so that a later call fails at the null check instead of touching fields that are
    // already cleared.
    this.target = null;
  }
}
