/*
 * Data-binding view holder for fragment_input_captcha: five views as final fields plus a bindable
 * FocusInputCaptchaFragment variable, whose setter is left to the implementing subclass. Each
 * static inflate and bind method ends in ViewDataBinding's inflateInternal or bind with this
 * layout id. They differ only in parent, attachment and binding component, and the forms without a
 * component pass DataBindingUtil's default one.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.FocusVerifyEditText;
import com.sohu.focus.live.user.view.FocusInputCaptchaFragment;

public abstract class FragmentInputCaptchaBinding extends ViewDataBinding {
  @NonNull
  public final FocusVerifyEditText editCaptcha;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvMobile;

  @Bindable
  protected FocusInputCaptchaFragment mFg;

  protected FragmentInputCaptchaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FocusVerifyEditText editCaptcha, ImageView ivBack, ScrollView scrollView,
      TextView tvCountDown, TextView tvMobile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCaptcha = editCaptcha;
    this.ivBack = ivBack;
    this.scrollView = scrollView;
    this.tvCountDown = tvCountDown;
    this.tvMobile = tvMobile;
  }

  public abstract void setFg(@Nullable FocusInputCaptchaFragment fg);

  @Nullable
  public FocusInputCaptchaFragment getFg() {
    return mFg;
  }

  @NonNull
  public static FragmentInputCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so callers that never set one get the same
    // result as passing null to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding instance tied to it; the type
    // argument only fixes the return type.
    return ViewDataBinding.<FragmentInputCaptchaBinding>inflateInternal(inflater, R.layout.fragment_input_captcha, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputCaptchaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputCaptchaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root is created detached and the caller adds it to a
    // container.
    return ViewDataBinding.<FragmentInputCaptchaBinding>inflateInternal(inflater, R.layout.fragment_input_captcha, null, false, component);
  }

  public static FragmentInputCaptchaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputCaptchaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_input_captcha, because the layout id
    // passed here decides which binding class is created.
    return (FragmentInputCaptchaBinding)bind(component, view, R.layout.fragment_input_captcha);
  }
}
