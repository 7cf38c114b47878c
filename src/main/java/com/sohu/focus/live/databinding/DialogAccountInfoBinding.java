/*
 * Holds typed references to each view with an id in the account info dialog layout, plus two
 * bindable variables, the dialog fragment and its view model, that the layout's binding
 * expressions read. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.dialog_account_info, and bind ends in ViewDataBinding.bind with the same layout id. The
 * overloads without a component argument pass DataBindingUtil's default component. The concrete
 * subclass for this layout supplies setVm and setFragment. The getters here only return the
 * protected fields.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.account.view.AccountInfoDialog;
import com.sohu.focus.live.live.account.viewmodel.AccountInfoDialogViewModel;

public abstract class DialogAccountInfoBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnMuteSpeak;

  @NonNull
  public final MaterialButton btnReport;

  @NonNull
  public final View dividingFollow;

  @NonNull
  public final ShapeableImageView ivAccountAvatar;

  @NonNull
  public final ImageView ivCopyId;

  @NonNull
  public final ImageView ivCopyWechatId;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivHomePage;

  @NonNull
  public final ImageView ivSendMessage;

  @NonNull
  public final LinearLayout llAccountAge;

  @NonNull
  public final LinearLayout llAccountCertificationInfo;

  @NonNull
  public final LinearLayout llAccountId;

  @NonNull
  public final LinearLayout llAccountWechatId;

  @NonNull
  public final LinearLayout llCount;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llHomePage;

  @NonNull
  public final LinearLayout llSendMessage;

  @NonNull
  public final TextView tvAccountName;

  @NonNull
  public final TextView tvAccountWechatId;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvHomePage;

  @NonNull
  public final TextView tvSendMessage;

  @NonNull
  public final View viewDividingLine;

  /**
   * Protected so the subclass implementing setFragment can assign it; it stays null until then, so
   * getFragment on a fresh binding returns null.
   */
  @Bindable
  protected AccountInfoDialog mFragment;

  /**
   * Same arrangement as mFragment, read back through getVm.
   */
  @Bindable
  protected AccountInfoDialogViewModel mVm;

  /**
   * The component, root and field count go straight to ViewDataBinding; each view argument is
   * stored unchanged in the final field of the same name.
   */
  protected DialogAccountInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnMuteSpeak, MaterialButton btnReport, View dividingFollow,
      ShapeableImageView ivAccountAvatar, ImageView ivCopyId, ImageView ivCopyWechatId,
      ImageView ivFollow, ImageView ivHomePage, ImageView ivSendMessage,
      LinearLayout llAccountAge, LinearLayout llAccountCertificationInfo,
      LinearLayout llAccountId, LinearLayout llAccountWechatId, LinearLayout llCount,
      LinearLayout llFollow, LinearLayout llHomePage, LinearLayout llSendMessage,
      TextView tvAccountName, TextView tvAccountWechatId, TextView tvFollow, TextView tvHomePage,
      TextView tvSendMessage, View viewDividingLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMuteSpeak = btnMuteSpeak;
    this.btnReport = btnReport;
    this.dividingFollow = dividingFollow;
    this.ivAccountAvatar = ivAccountAvatar;
    this.ivCopyId = ivCopyId;
    this.ivCopyWechatId = ivCopyWechatId;
    this.ivFollow = ivFollow;
    this.ivHomePage = ivHomePage;
    this.ivSendMessage = ivSendMessage;
    this.llAccountAge = llAccountAge;
    this.llAccountCertificationInfo = llAccountCertificationInfo;
    this.llAccountId = llAccountId;
    this.llAccountWechatId = llAccountWechatId;
    this.llCount = llCount;
    this.llFollow = llFollow;
    this.llHomePage = llHomePage;
    this.llSendMessage = llSendMessage;
    this.tvAccountName = tvAccountName;
    this.tvAccountWechatId = tvAccountWechatId;
    this.tvFollow = tvFollow;
    this.tvHomePage = tvHomePage;
    this.tvSendMessage = tvSendMessage;
    this.viewDividingLine = viewDividingLine;
  }

  /**
   * Implemented by the concrete binding for this layout; getVm returns whatever that
   * implementation places in mVm.
   */
  public abstract void setVm(@Nullable AccountInfoDialogViewModel vm);

  @Nullable
  public AccountInfoDialogViewModel getVm() {
    return mVm;
  }

  public abstract void setFragment(@Nullable AccountInfoDialog fragment);

  @Nullable
  public AccountInfoDialog getFragment() {
    return mFragment;
  }

  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last set, possibly
    // null; with attachToRoot true the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds the binding class registered for it; the
    // generic argument fixes the returned type.
    return ViewDataBinding.<DialogAccountInfoBinding>inflateInternal(inflater, R.layout.dialog_account_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAccountInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path with no parent and no attaching, so no parent-derived layout params are applied.
    return ViewDataBinding.<DialogAccountInfoBinding>inflateInternal(inflater, R.layout.dialog_account_info, null, false, component);
  }

  public static DialogAccountInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAccountInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for this view and layout id; the cast
    // narrows its ViewDataBinding result to this type.
    return (DialogAccountInfoBinding)bind(component, view, R.layout.dialog_account_info);
  }
}
