/*
 * Declares the views of the password-login layout as public final fields and the factory methods
 * that produce a binding for that layout. The inflate overloads create the view tree from
 * R.layout.fragment_login_with_password through ViewDataBinding.inflateInternal, and the bind
 * overloads attach to a view tree that already exists. The overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() to the deprecated forms.
 * FragmentLoginWithPasswordBindingImpl supplies the views to the constructor and implements setFg;
 * getFg reads back mFg.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.user.view.FocusLoginWithPasswordFragment;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * Every view field is final, annotated non-null, and set exactly once in the constructor.
 */
public abstract class FragmentLoginWithPasswordBinding extends ViewDataBinding {

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editMobile;

  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText editPassword;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.ImageView ivClearMobile;

  @NonNull
  public final android.widget.ImageView ivClearPassword;

  @NonNull
  public final android.widget.ImageView ivPrivacy;

  @NonNull
  public final android.widget.ImageView ivWeChat;

  @NonNull
  public final android.widget.FrameLayout scrollView;

  @NonNull
  public final android.widget.TextView tvCaptchaLogin;

  @NonNull
  public final android.view.View tvLine;

  @NonNull
  public final android.view.View tvLine1;

  @NonNull
  public final com.sohu.focus.live.widget.DynamicStateTextView tvLogin;

  @NonNull
  public final android.widget.TextView tvOtherLogin;

  @NonNull
  public final android.widget.TextView tvPrivacy;

  @NonNull
  public final android.widget.TextView tvRetrievePassword;

  @Bindable
  protected FocusLoginWithPasswordFragment mFg;

  protected FragmentLoginWithPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editMobile, AppCompatEditText editPassword,
      ImageView ivBack, ImageView ivClearMobile, ImageView ivClearPassword, ImageView ivPrivacy,
      ImageView ivWeChat, FrameLayout scrollView, TextView tvCaptchaLogin, View tvLine,
      View tvLine1, DynamicStateTextView tvLogin, TextView tvOtherLogin, TextView tvPrivacy,
      TextView tvRetrievePassword) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // FragmentLoginWithPasswordBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.editMobile = editMobile;
    this.editPassword = editPassword;
    this.ivBack = ivBack;
    this.ivClearMobile = ivClearMobile;
    this.ivClearPassword = ivClearPassword;
    this.ivPrivacy = ivPrivacy;
    this.ivWeChat = ivWeChat;
    this.scrollView = scrollView;
    this.tvCaptchaLogin = tvCaptchaLogin;
    this.tvLine = tvLine;
    this.tvLine1 = tvLine1;
    this.tvLogin = tvLogin;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPrivacy = tvPrivacy;
    this.tvRetrievePassword = tvRetrievePassword;
  }

  /**
   * FragmentLoginWithPasswordBindingImpl assigns mFg here, marks it dirty and requests a rebind.
   */
  public abstract void setFg(@Nullable FocusLoginWithPasswordFragment Fg);

  @Nullable
  public FocusLoginWithPasswordFragment getFg() {
    return mFg;
  }

  @NonNull
  public static FragmentLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static FragmentLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // When attachToRoot is true the inflated layout is added to root. The cast is needed because
    // inflateInternal returns the generic binding type.
    return (FragmentLoginWithPasswordBinding)ViewDataBinding.<FragmentLoginWithPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_with_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, delegating with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static FragmentLoginWithPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // The layout is inflated with a null parent and is not attached, so the caller must add the
    // root view to a container.
    return (FragmentLoginWithPasswordBinding)ViewDataBinding.<FragmentLoginWithPasswordBinding>inflateInternal(inflater, R.layout.fragment_login_with_password, null, false, bindingComponent);
  }

  @NonNull
  public static FragmentLoginWithPasswordBinding bind(@NonNull View view) {
    // view is expected to be the root of a fragment_login_with_password layout; delegates with the
    // default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method is deprecated.
   * Use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static FragmentLoginWithPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // Passes the layout id so the base class can pick the binding class that belongs to this
    // layout.
    return (FragmentLoginWithPasswordBinding)bind(bindingComponent, view, R.layout.fragment_login_with_password);
  }
}
