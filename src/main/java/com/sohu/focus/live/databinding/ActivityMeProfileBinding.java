/*
 * Declares the data binding for the profile editing layout: a final field for each view with an
 * id, plus a bindable EditProfileActivity variable. It extends ViewDataBinding and is abstract, so
 * instances come from ViewDataBinding's inflateInternal or its inherited static bind, both keyed
 * by R.layout.activity_me_profile. Each overload without a component parameter forwards to its
 * deprecated counterpart, passing DataBindingUtil.getDefaultComponent(). setAc is abstract, while
 * getAc only reads mAc.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.me.view.EditProfileActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.SwitchView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMeProfileBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardMobile;

  @NonNull
  public final CardView cardWechat;

  @NonNull
  public final AppCompatEditText edMobile;

  @NonNull
  public final AppCompatEditText edNickName;

  @NonNull
  public final AppCompatEditText edWechat;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlAge;

  @NonNull
  public final RelativeLayout rlBindWechat;

  @NonNull
  public final RelativeLayout rlCertificationHost;

  @NonNull
  public final RelativeLayout rlMobileEdit;

  @NonNull
  public final RelativeLayout rlMyAvatar;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlShowMoible;

  @NonNull
  public final RelativeLayout rlShowWechat;

  @NonNull
  public final RelativeLayout rlWechatEidt;

  @NonNull
  public final SwitchView swMobile;

  @NonNull
  public final SwitchView swWechat;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvCancelAccount;

  @NonNull
  public final TextView tvCelHost;

  @NonNull
  public final TextView tvLeftArrow1;

  @NonNull
  public final TextView tvLeftArrow2;

  @NonNull
  public final TextView tvLeftArrow3;

  @NonNull
  public final TextView tvLeftArrow4;

  @NonNull
  public final TextView tvLeftArrow5;

  @NonNull
  public final TextView tvLeftArrow6;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  /**
   * Holds the layout variable read by getAc. It starts as null, so getAc returns null until a
   * value has been stored.
   */
  @Bindable
  protected EditProfileActivity mAc;

  /**
   * Receives views that are already resolved and does no null checks of its own, unlike the
   * ViewBinding classes. _bindingComponent, _root and _localFieldCount go to ViewDataBinding
   * unchanged.
   */
  protected ActivityMeProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardMobile, CardView cardWechat, AppCompatEditText edMobile,
      AppCompatEditText edNickName, AppCompatEditText edWechat, CircleImageView ivAvatar,
      RelativeLayout rlAge, RelativeLayout rlBindWechat, RelativeLayout rlCertificationHost,
      RelativeLayout rlMobileEdit, RelativeLayout rlMyAvatar, RelativeLayout rlNickName,
      RelativeLayout rlSex, RelativeLayout rlShowMoible, RelativeLayout rlShowWechat,
      RelativeLayout rlWechatEidt, SwitchView swMobile, SwitchView swWechat, StandardTitle title,
      TextView tvAge, TextView tvBindWechat, TextView tvCancelAccount, TextView tvCelHost,
      TextView tvLeftArrow1, TextView tvLeftArrow2, TextView tvLeftArrow3, TextView tvLeftArrow4,
      TextView tvLeftArrow5, TextView tvLeftArrow6, TextView tvNickName, TextView tvSex) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardMobile = cardMobile;
    this.cardWechat = cardWechat;
    this.edMobile = edMobile;
    this.edNickName = edNickName;
    this.edWechat = edWechat;
    this.ivAvatar = ivAvatar;
    this.rlAge = rlAge;
    this.rlBindWechat = rlBindWechat;
    this.rlCertificationHost = rlCertificationHost;
    this.rlMobileEdit = rlMobileEdit;
    this.rlMyAvatar = rlMyAvatar;
    this.rlNickName = rlNickName;
    this.rlSex = rlSex;
    this.rlShowMoible = rlShowMoible;
    this.rlShowWechat = rlShowWechat;
    this.rlWechatEidt = rlWechatEidt;
    this.swMobile = swMobile;
    this.swWechat = swWechat;
    this.title = title;
    this.tvAge = tvAge;
    this.tvBindWechat = tvBindWechat;
    this.tvCancelAccount = tvCancelAccount;
    this.tvCelHost = tvCelHost;
    this.tvLeftArrow1 = tvLeftArrow1;
    this.tvLeftArrow2 = tvLeftArrow2;
    this.tvLeftArrow3 = tvLeftArrow3;
    this.tvLeftArrow4 = tvLeftArrow4;
    this.tvLeftArrow5 = tvLeftArrow5;
    this.tvLeftArrow6 = tvLeftArrow6;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
  }

  public abstract void setAc(@Nullable EditProfileActivity ac);

  @Nullable
  public EditProfileActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityMeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, so callers never handle the raw Object parameter
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object; prefer the overload without it.
   */
  @Deprecated
  @NonNull
  public static ActivityMeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.activity_me_profile into root, honouring attachToRoot, and
    // returns the binding. The explicit type argument fixes the result type.
    return ViewDataBinding.<ActivityMeProfileBinding>inflateInternal(inflater, R.layout.activity_me_profile, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMeProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object; prefer the overload without it.
   */
  @Deprecated
  @NonNull
  public static ActivityMeProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Uses a null root and false, so the inflated root is not attached and gets no parent-specific
    // layout parameters.
    return ViewDataBinding.<ActivityMeProfileBinding>inflateInternal(inflater, R.layout.activity_me_profile, null, false, bindingComponent);
  }

  /**
   * Hands the view on unchanged; the child views are located inside the inherited bind, not here.
   */
  public static ActivityMeProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as Object; prefer the overload without it.
   */
  @Deprecated
  public static ActivityMeProfileBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // This three-argument call resolves to ViewDataBinding's inherited static bind, not to the
    // two-argument overload above. It passes the layout id, and the result is cast to this type.
    return (ActivityMeProfileBinding)bind(bindingComponent, view, R.layout.activity_me_profile);
  }
}
