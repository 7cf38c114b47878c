package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.roundedimageview.RoundedImageView;

/**
 * Binding for dialog_welfare_layout, exposing each view that has an id as a non-null field.
 */
public abstract class DialogWelfareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGet;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText editMobile;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImageView ivMiniProgram;

  @NonNull
  public final ImageView ivPrivacySelect;

  @NonNull
  public final LinearLayout llAfterSubmit;

  @NonNull
  public final LinearLayout llBeforeSubmit;

  @NonNull
  public final LinearLayout llBuildInfo;

  @NonNull
  public final LinearLayout llSubmit;

  @NonNull
  public final LinearLayout llSuccess;

  @NonNull
  public final TextView tvBuildTitle;

  @NonNull
  public final TextView tvDistrictName;

  @NonNull
  public final TextView tvFeature;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSubmitResult;

  @NonNull
  public final TextView tvSuccessHint;

  @NonNull
  public final TextView tvWelfareTitle;

  @NonNull
  public final View vLinePrice;

  /**
   * The parameter order is the order the subclass passes views in, and it is independent of their
   * slot numbers in the bindings array. Adding a view means updating both this signature and that
   * call.
   */
  protected DialogWelfareLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnGet, ConstraintLayout clRoot, EditText editMobile, ImageView ivClose,
      RoundedImageView ivMiniProgram, ImageView ivPrivacySelect, LinearLayout llAfterSubmit,
      LinearLayout llBeforeSubmit, LinearLayout llBuildInfo, LinearLayout llSubmit,
      LinearLayout llSuccess, TextView tvBuildTitle, TextView tvDistrictName, TextView tvFeature,
      TextView tvHint, TextView tvPrice, TextView tvPrivacy, TextView tvSubmitResult,
      TextView tvSuccessHint, TextView tvWelfareTitle, View vLinePrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGet = btnGet;
    this.clRoot = clRoot;
    this.editMobile = editMobile;
    this.ivClose = ivClose;
    this.ivMiniProgram = ivMiniProgram;
    this.ivPrivacySelect = ivPrivacySelect;
    this.llAfterSubmit = llAfterSubmit;
    this.llBeforeSubmit = llBeforeSubmit;
    this.llBuildInfo = llBuildInfo;
    this.llSubmit = llSubmit;
    this.llSuccess = llSuccess;
    this.tvBuildTitle = tvBuildTitle;
    this.tvDistrictName = tvDistrictName;
    this.tvFeature = tvFeature;
    this.tvHint = tvHint;
    this.tvPrice = tvPrice;
    this.tvPrivacy = tvPrivacy;
    this.tvSubmitResult = tvSubmitResult;
    this.tvSuccessHint = tvSuccessHint;
    this.tvWelfareTitle = tvWelfareTitle;
    this.vLinePrice = vLinePrice;
  }

  @NonNull
  public static DialogWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   *
   * @param root The parent container that this View will be attached to.
   * 
   * @param attachToRoot `true` if the inflated View should be attached to its
   * parent container.
   *
   * @param bindingComponent The DataBindingComponent to use with this inflation.
   *
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params and may be null.
    return ViewDataBinding.<DialogWelfareLayoutBinding>inflateInternal(inflater, R.layout.dialog_welfare_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param inflater The LayoutInflater used to inflate the View.
   *
   * @param bindingComponent The DataBindingComponent to use with this inflation.
   *
   * @return The ViewDataBinding corresponding to the inflated View.
   */
  @NonNull
  @Deprecated
  public static DialogWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent is given, so the inflated root is detached and carries no parent layout params.
    return ViewDataBinding.<DialogWelfareLayoutBinding>inflateInternal(inflater, R.layout.dialog_welfare_layout, null, false, bindingComponent);
  }

  public static DialogWelfareLayoutBinding bind(@NonNull View view) {
    // Delegates with the default DataBindingComponent.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @param view The root View of the inflated binding layout. Cannot be null
   *
   * @param bindingComponent The DataBindingComponent to use with this binding.
   *
   * @return The ViewDataBinding corresponding to the given View.
   */
  @Deprecated
  public static DialogWelfareLayoutBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The view must come from dialog_welfare_layout, because the result is cast to this type.
    return (DialogWelfareLayoutBinding)bind(bindingComponent, view, R.layout.dialog_welfare_layout);
  }
}
