/*
 * Declares the binding for the permission settings layout: five RelativeLayout rows and a
 * StandardTitle held as final fields, plus a bindable MyPermissionActivity in mAc. A subclass
 * passes the views to the constructor and implements setAc. The static inflate and bind helpers
 * build or attach a binding for R.layout.activity_me_setting_permission, using
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.me.view.MyPermissionActivity;
import com.sohu.focus.live.uiframework.StandardTitle;

public abstract class ActivityMeSettingPermissionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlPermission1;

  @NonNull
  public final RelativeLayout rlPermission2;

  @NonNull
  public final RelativeLayout rlPermission3;

  @NonNull
  public final RelativeLayout rlPermission4;

  @NonNull
  public final RelativeLayout rlPermission5;

  @NonNull
  public final StandardTitle title;

  /**
   * Null until setAc stores an activity, and getAc returns it as it is.
   */
  @Bindable
  protected MyPermissionActivity mAc;

  /**
   * Stores each view once; _localFieldCount is the number of observable fields the base class will
   * track for this binding.
   */
  protected ActivityMeSettingPermissionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlPermission1, RelativeLayout rlPermission2,
      RelativeLayout rlPermission3, RelativeLayout rlPermission4, RelativeLayout rlPermission5,
      StandardTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlPermission1 = rlPermission1;
    this.rlPermission2 = rlPermission2;
    this.rlPermission3 = rlPermission3;
    this.rlPermission4 = rlPermission4;
    this.rlPermission5 = rlPermission5;
    this.title = title;
  }

  /**
   * Implementations must write Ac into mAc so that getAc returns it.
   */
  public abstract void setAc(@Nullable MyPermissionActivity Ac);

  @Nullable
  public MyPermissionActivity getAc() {
    return mAc;
  }

  @NonNull
  public static ActivityMeSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMeSettingPermissionBinding>inflateInternal(inflater, R.layout.activity_me_setting_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeSettingPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMeSettingPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned binding's root is not yet in
    // any view hierarchy.
    return ViewDataBinding.<ActivityMeSettingPermissionBinding>inflateInternal(inflater, R.layout.activity_me_setting_permission, null, false, component);
  }

  public static ActivityMeSettingPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeSettingPermissionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Works on a view tree already inflated from activity_me_setting_permission and casts the
    // binding returned by the base class to this type.
    return (ActivityMeSettingPermissionBinding)bind(component, view, R.layout.activity_me_setting_permission);
  }
}
