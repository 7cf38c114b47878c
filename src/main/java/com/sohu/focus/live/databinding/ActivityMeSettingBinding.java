/*
 * Declares the settings screen's binding. It holds final references to the title, the version row,
 * the clickable rows, the debug switch and the parameter text, plus a MySettingActivity in the
 * bindable mAc. A concrete subclass supplies the views through the constructor and implements
 * setAc. The static inflate and bind helpers create or attach a binding for
 * R.layout.activity_me_setting and default the component to DataBindingUtil.getDefaultComponent().
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.me.view.MySettingActivity;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.SwitchView;

public abstract class ActivityMeSettingBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clVersion;

  @NonNull
  public final RelativeLayout rlAboutWe;

  @NonNull
  public final RelativeLayout rlAccountSetting;

  @NonNull
  public final RelativeLayout rlBlacklist;

  @NonNull
  public final RelativeLayout rlClearCache;

  @NonNull
  public final RelativeLayout rlDebug;

  @NonNull
  public final RelativeLayout rlPrivacyProto;

  @NonNull
  public final RelativeLayout rlSysPermission;

  @NonNull
  public final RelativeLayout rlUserPorto;

  @NonNull
  public final ScrollView slParam;

  @NonNull
  public final SwitchView swDebug;

  @NonNull
  public final StandardTitle title;

  @NonNull
  public final TextView tvAndroidPraram;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvVersionDesc;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionTag;

  @Bindable
  protected MySettingActivity mAc;

  /**
   * Views arrive already cast by the subclass and are stored once; _localFieldCount tells the base
   * class how many observable fields to track.
   */
  protected ActivityMeSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clVersion, RelativeLayout rlAboutWe, RelativeLayout rlAccountSetting,
      RelativeLayout rlBlacklist, RelativeLayout rlClearCache, RelativeLayout rlDebug,
      RelativeLayout rlPrivacyProto, RelativeLayout rlSysPermission, RelativeLayout rlUserPorto,
      ScrollView slParam, SwitchView swDebug, StandardTitle title, TextView tvAndroidPraram,
      TextView tvLogout, TextView tvVersionDesc, TextView tvVersionName, TextView tvVersionTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clVersion = clVersion;
    this.rlAboutWe = rlAboutWe;
    this.rlAccountSetting = rlAccountSetting;
    this.rlBlacklist = rlBlacklist;
    this.rlClearCache = rlClearCache;
    this.rlDebug = rlDebug;
    this.rlPrivacyProto = rlPrivacyProto;
    this.rlSysPermission = rlSysPermission;
    this.rlUserPorto = rlUserPorto;
    this.slParam = slParam;
    this.swDebug = swDebug;
    this.title = title;
    this.tvAndroidPraram = tvAndroidPraram;
    this.tvLogout = tvLogout;
    this.tvVersionDesc = tvVersionDesc;
    this.tvVersionName = tvVersionName;
    this.tvVersionTag = tvVersionTag;
  }

  /**
   * Implementations must store Ac in mAc so that getAc returns it.
   */
  public abstract void setAc(@Nullable MySettingActivity Ac);

  @Nullable
  public MySettingActivity getAc() {
    return mAc;
  }

  /**
   * The non-deprecated inflate overloads forward to their component-taking forms, passing the
   * default component.
   */
  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the fixed layout id; with attachToRoot false, root only supplies layout parameters
    // and the new tree is not added to it.
    return ViewDataBinding.<ActivityMeSettingBinding>inflateInternal(inflater, R.layout.activity_me_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the binding's root view to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityMeSettingBinding>inflateInternal(inflater, R.layout.activity_me_setting, null, false, component);
  }

  public static ActivityMeSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that was already inflated from activity_me_setting instead of inflating a
    // new one, then casts the result to this type.
    return (ActivityMeSettingBinding)bind(component, view, R.layout.activity_me_setting);
  }
}
