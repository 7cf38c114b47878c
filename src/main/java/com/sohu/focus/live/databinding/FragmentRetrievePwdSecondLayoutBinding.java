/*
 * Abstract data-binding base for the second password-retrieval layout. It holds eleven view
 * references and the two bindable variables, a LoginViewModel and a
 * FocusRetrievePwdSecondStepFragment. The static inflate methods pass
 * R.layout.fragment_retrieve_pwd_second_layout to ViewDataBinding.inflateInternal, and bind passes
 * it to ViewDataBinding.bind; the data binding library then returns the binding object for that
 * layout. FragmentRetrievePwdSecondLayoutBindingImpl extends this class: it fills the view fields
 * through the protected constructor and implements the abstract setters.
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
import com.sohu.focus.live.user.view.FocusRetrievePwdSecondStepFragment;
import com.sohu.focus.live.user.viewmodel.LoginViewModel;
import com.sohu.focus.live.widget.DynamicStateTextView;

public abstract class FragmentRetrievePwdSecondLayoutBinding extends ViewDataBinding {
  /**
   * Written only by the subclass's setters and returned by getVm.
   */
  @Bindable
  protected LoginViewModel mVm;

  /**
   * Written by setFg in the subclass, which also marks the binding dirty; read by getFg and by
   * click handling.
   */
  @Bindable
  protected FocusRetrievePwdSecondStepFragment mFg;

  /**
   * Every view field is final and set once by the constructor from the subclass's mapped bindings
   * array.
   */
  public final AppCompatEditText editFirstPwd;

  public final AppCompatEditText editSecondPwd;

  public final ImageView ivBack;

  public final ImageView ivClearPassword;

  public final ImageView ivClearSecondPassword;

  public final FrameLayout scrollView;

  public final View tvLine;

  public final View tvLine1;

  public final DynamicStateTextView tvSavePwd;

  public final TextView tvTitle;

  public final TextView tvWarning;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the subclass passes
   * 0.
   */
  protected FragmentRetrievePwdSecondLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatEditText editFirstPwd, AppCompatEditText editSecondPwd,
      ImageView ivBack, ImageView ivClearPassword, ImageView ivClearSecondPassword,
      FrameLayout scrollView, View tvLine, View tvLine1, DynamicStateTextView tvSavePwd,
      TextView tvTitle, TextView tvWarning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editFirstPwd = editFirstPwd;
    this.editSecondPwd = editSecondPwd;
    this.ivBack = ivBack;
    this.ivClearPassword = ivClearPassword;
    this.ivClearSecondPassword = ivClearSecondPassword;
    this.scrollView = scrollView;
    this.tvLine = tvLine;
    this.tvLine1 = tvLine1;
    this.tvSavePwd = tvSavePwd;
    this.tvTitle = tvTitle;
    this.tvWarning = tvWarning;
  }

  /**
   * The subclass decides what a new view model triggers; the implementation here only stores it.
   */
  public abstract void setVm(LoginViewModel vm);

  public LoginViewModel getVm() {
    return mVm;
  }

  public abstract void setFg(FocusRetrievePwdSecondStepFragment fg);

  public FocusRetrievePwdSecondStepFragment getFg() {
    return mFg;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot through unchanged.
   */
  @NonNull
  public static FragmentRetrievePwdSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentRetrievePwdSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRetrievePwdSecondLayoutBinding>inflateInternal(inflater, R.layout.fragment_retrieve_pwd_second_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout is not attached to anything.
   */
  @NonNull
  public static FragmentRetrievePwdSecondLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRetrievePwdSecondLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means LayoutInflater generates no layout parameters for the root view.
    return ViewDataBinding.<FragmentRetrievePwdSecondLayoutBinding>inflateInternal(inflater, R.layout.fragment_retrieve_pwd_second_layout, null, false, component);
  }

  /**
   * view must be the root of this layout, because the cast expects a
   * FragmentRetrievePwdSecondLayoutBinding.
   */
  public static FragmentRetrievePwdSecondLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRetrievePwdSecondLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentRetrievePwdSecondLayoutBinding)bind(component, view, R.layout.fragment_retrieve_pwd_second_layout);
  }
}
