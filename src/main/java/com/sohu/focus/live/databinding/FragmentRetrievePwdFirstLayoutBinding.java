/*
 * Defines the data-binding type for the fragment_retrieve_pwd_first_layout layout, with public
 * fields for its views, two bindable variables and static factories. The variables are read
 * through getVm and getFg but are set only through the abstract setVm and setFg, so a concrete
 * subclass decides how a change triggers rebinding. Each inflate or bind overload without a
 * component delegates to the one that takes a component, passing DataBindingUtil's default.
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
import com.sohu.focus.live.user.view.FocusRetrievePwdFirstStepFragment;
import com.sohu.focus.live.user.viewmodel.LoginViewModel;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * Cannot be constructed directly; the factories return a concrete subclass created for the layout.
 */
public abstract class FragmentRetrievePwdFirstLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editCaptcha;

  @NonNull
  public final AppCompatEditText editMobile;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClearMobile;

  @NonNull
  public final ImageView ivPullDown;

  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvGlobalRoaming;

  @NonNull
  public final View tvLine;

  @NonNull
  public final View tvLine1;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DynamicStateTextView tvVerfy;

  @NonNull
  public final View vLine2;

  @NonNull
  public final WebView webTXCaptcha;

  @Bindable
  protected LoginViewModel mVm;

  @Bindable
  protected FocusRetrievePwdFirstStepFragment mFg;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass locates
   * the views before passing them in.
   */
  protected FragmentRetrievePwdFirstLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editCaptcha, AppCompatEditText editMobile,
      ImageView ivBack, ImageView ivClearMobile, ImageView ivPullDown, FrameLayout scrollView,
      TextView tvGetCaptcha, TextView tvGlobalRoaming, View tvLine, View tvLine1, TextView tvTitle,
      DynamicStateTextView tvVerfy, View vLine2, WebView webTXCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCaptcha = editCaptcha;
    this.editMobile = editMobile;
    this.ivBack = ivBack;
    this.ivClearMobile = ivClearMobile;
    this.ivPullDown = ivPullDown;
    this.scrollView = scrollView;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGlobalRoaming = tvGlobalRoaming;
    this.tvLine = tvLine;
    this.tvLine1 = tvLine1;
    this.tvTitle = tvTitle;
    this.tvVerfy = tvVerfy;
    this.vLine2 = vLine2;
    this.webTXCaptcha = webTXCaptcha;
  }

  /**
   * The subclass stores the value and decides what rebinding it schedules; null is accepted.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setFg(@Nullable FocusRetrievePwdFirstStepFragment fg);

  @Nullable
  public FocusRetrievePwdFirstStepFragment getFg() {
    return mFg;
  }

  @NonNull
  public static FragmentRetrievePwdFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetrievePwdFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns the binding created for it, optionally attaching the view to
    // root.
    return ViewDataBinding.<FragmentRetrievePwdFirstLayoutBinding>inflateInternal(inflater, R.layout.fragment_retrieve_pwd_first_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRetrievePwdFirstLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRetrievePwdFirstLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means layout params from the layout's root element are not applied
    // and the view stays detached.
    return ViewDataBinding.<FragmentRetrievePwdFirstLayoutBinding>inflateInternal(inflater, R.layout.fragment_retrieve_pwd_first_layout, null, false, component);
  }

  public static FragmentRetrievePwdFirstLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetrievePwdFirstLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from this layout; the library picks the binding by layout id,
    // and the result is cast to this type.
    return (FragmentRetrievePwdFirstLayoutBinding)bind(component, view, R.layout.fragment_retrieve_pwd_first_layout);
  }
}
