/*
 * Gives typed access to the views of the mobile-number binding layout and holds two bindable
 * values: a LoginViewModel and the FocusBindMobileFragment that handles clicks. Callers get an
 * instance only through the static inflate or bind methods, which pass
 * R.layout.fragment_binding_mobile_layout to ViewDataBinding; the concrete subclass then supplies
 * every view to the constructor and implements both setters. The view fields are final and set
 * once at construction. mVm and mFg stay null until setVm or setFg runs.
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
import com.sohu.focus.live.user.view.FocusBindMobileFragment;
import com.sohu.focus.live.user.viewmodel.LoginViewModel;
import com.sohu.focus.live.widget.DynamicStateTextView;

/**
 * Abstract so that each caller works against one fixed set of view fields, while the subclass
 * decides how variables and clicks are bound.
 */
public abstract class FragmentBindingMobileLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatEditText editCaptcha;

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

  /**
   * Despite its name, this receives the layout's top-level view: the subclass passes slot 0 of its
   * binding array here.
   */
  @NonNull
  public final FrameLayout scrollView;

  @NonNull
  public final TextView tvBindWarn;

  @NonNull
  public final TextView tvGetCaptcha;

  @NonNull
  public final TextView tvGlobalRoaming;

  @NonNull
  public final View tvLine;

  @NonNull
  public final View tvLine1;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final DynamicStateTextView tvVerfy;

  @NonNull
  public final View vLine2;

  @NonNull
  public final WebView webTXCaptcha;

  /**
   * Returned by getVm; set only through the subclass's setVm, so it stays null until that call.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Receives the click events from the subclass; while it is null, those clicks do nothing.
   */
  @Bindable
  protected FocusBindMobileFragment mFg;

  /**
   * _localFieldCount is how many observable fields the base class tracks for change callbacks; the
   * subclass passes 0.
   */
  protected FragmentBindingMobileLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editCaptcha, AppCompatEditText editMobile,
      ImageView ivBack, ImageView ivClearMobile, ImageView ivPrivacy, ImageView ivPullDown,
      FrameLayout scrollView, TextView tvBindWarn, TextView tvGetCaptcha, TextView tvGlobalRoaming,
      View tvLine, View tvLine1, TextView tvPrivacy, TextView tvTitle, DynamicStateTextView tvVerfy,
      View vLine2, WebView webTXCaptcha) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editCaptcha = editCaptcha;
    this.editMobile = editMobile;
    this.ivBack = ivBack;
    this.ivClearMobile = ivClearMobile;
    this.ivPrivacy = ivPrivacy;
    this.ivPullDown = ivPullDown;
    this.scrollView = scrollView;
    this.tvBindWarn = tvBindWarn;
    this.tvGetCaptcha = tvGetCaptcha;
    this.tvGlobalRoaming = tvGlobalRoaming;
    this.tvLine = tvLine;
    this.tvLine1 = tvLine1;
    this.tvPrivacy = tvPrivacy;
    this.tvTitle = tvTitle;
    this.tvVerfy = tvVerfy;
    this.vLine2 = vLine2;
    this.webTXCaptcha = webTXCaptcha;
  }

  /**
   * The implementation decides whether setting the view model triggers a rebind.
   */
  public abstract void setVm(@Nullable LoginViewModel vm);

  @Nullable
  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setFg(@Nullable FocusBindMobileFragment fg);

  @Nullable
  public FocusBindMobileFragment getFg() {
    return mFg;
  }

  /**
   * Uses the process-wide default binding component, so most callers need only this overload.
   * attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentBindingMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that takes an explicit binding component and inflates the fixed layout
   * resource through ViewDataBinding.
   */
  @NonNull
  @Deprecated
  public static FragmentBindingMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingMobileLayoutBinding>inflateInternal(inflater, R.layout.fragment_binding_mobile_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentBindingMobileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBindingMobileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBindingMobileLayoutBinding>inflateInternal(inflater, R.layout.fragment_binding_mobile_layout, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the default component.
   */
  public static FragmentBindingMobileLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindingMobileLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Relies on ViewDataBinding to produce the binding registered for this layout id; the cast
    // assumes the view came from that layout.
    return (FragmentBindingMobileLayoutBinding)bind(component, view, R.layout.fragment_binding_mobile_layout);
  }
}
