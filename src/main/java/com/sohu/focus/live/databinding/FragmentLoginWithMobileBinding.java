/*
 * Declares the data-binding class for the fragment_login_with_mobile layout. It holds the layout's
 * views as final fields plus two bindable variables, a LoginViewModel and a
 * FocusLoginWithMobileFragment. The class is abstract: inflation and binding go through
 * ViewDataBinding's internal helpers, which return a concrete subclass tied to the layout id, and
 * that subclass implements setVm and setFg. Callers obtain an instance through inflate or bind and
 * then set the two variables.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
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
import com.sohu.focus.live.user.view.FocusLoginWithMobileFragment;
import com.sohu.focus.live.user.viewmodel.LoginViewModel;
import com.sohu.focus.live.widget.DynamicStateTextView;

public abstract class FragmentLoginWithMobileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearMobile;

  @NonNull
  public final ImageView ivPrivacy;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final TextView tvGlobalRoaming;

  @NonNull
  public final View tvLine;

  @NonNull
  public final DynamicStateTextView tvLogin;

  @NonNull
  public final TextView tvOtherLogin;

  @NonNull
  public final TextView tvPasswordLogin;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final WebView webTXCaptcha;

  /**
   * Starts as null because the constructor does not assign it; getVm returns it as stored.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Also starts as null; getFg returns it directly.
   */
  @Bindable
  protected FocusLoginWithMobileFragment mFg;

  /**
   * Receives views already resolved by the concrete subclass; _bindingComponent and
   * _localFieldCount pass through to ViewDataBinding unchanged.
   */
  protected FragmentLoginWithMobileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatEditText editMobile, ImageView ivBack, ImageView ivClearMobile, ImageView ivPrivacy,
      ImageView ivPullDown, ImageView ivWeChat, FrameLayout scrollView, TextView tvGlobalRoaming,
      View tvLine, DynamicStateTextView tvLogin, TextView tvOtherLogin, TextView tvPasswordLogin,
      TextView tvPrivacy, WebView webTXCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editMobile = editMobile;
    this.ivBack = ivBack;
    this.ivClearMobile = ivClearMobile;
    this.ivPrivacy = ivPrivacy;
    this.ivPullDown = ivPullDown;
    this.ivWeChat = ivWeChat;
    this.scrollView = scrollView;
    this.tvGlobalRoaming = tvGlobalRoaming;
    this.tvLine = tvLine;
    this.tvLogin = tvLogin;
    this.tvOtherLogin = tvOtherLogin;
    this.tvPasswordLogin = tvPasswordLogin;
    this.tvPrivacy = tvPrivacy;
    this.webTXCaptcha = webTXCaptcha;
  }

  /**
   * Implemented by the concrete subclass; getVm reads back whatever mVm holds afterwards.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  /**
   * Implemented by the concrete subclass; getFg reads back mFg.
   */
  public abstract void setFg(@Nullable FocusLoginWithMobileFragment fg);

  @Nullable
  public FocusLoginWithMobileFragment getFg() {
    return mFg;
  }

  @NonNull
  public static FragmentLoginWithMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns its binding; the explicit
    // type argument gives the result this class's type without a cast.
    return ViewDataBinding.<FragmentLoginWithMobileBinding>inflateInternal(inflater, R.layout.fragment_login_with_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginWithMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the no-parent form; it delegates to the component overload below with the default
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginWithMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachment false, the root gets no container layout params and is left
    // detached.
    return ViewDataBinding.<FragmentLoginWithMobileBinding>inflateInternal(inflater, R.layout.fragment_login_with_mobile, null, false, component);
  }

  @NonNull
  public static FragmentLoginWithMobileBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginWithMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for the view and this layout id; the
    // cast narrows its general ViewDataBinding result to this type.
    return (FragmentLoginWithMobileBinding)bind(component, view, R.layout.fragment_login_with_mobile);
  }
}
