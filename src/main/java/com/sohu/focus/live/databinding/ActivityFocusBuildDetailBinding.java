/*
 * Declares the typed view fields of the data-binding layout R.layout.activity_focus_build_detail,
 * two MaterialButtons, a divider, a FrameLayout container and a bottom RelativeLayout. The
 * concrete object comes from the data-binding library: inflate goes through
 * ViewDataBinding.inflateInternal and bind through ViewDataBinding.bind, each with the layout id.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on to the
 * component-taking versions.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public abstract class ActivityFocusBuildDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCall;

  @NonNull
  public final MaterialButton btnChat;

  @NonNull
  public final View centerLine;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final RelativeLayout rlBottom;

  protected ActivityFocusBuildDetailBinding(@Nullable Object _bindingComponent,
      @NonNull View _root, int _localFieldCount, @NonNull MaterialButton btnCall,
      @NonNull MaterialButton btnChat, @NonNull View centerLine, @NonNull FrameLayout flContainer,
      @NonNull RelativeLayout rlBottom) {
    // The superclass receives the root and the count of observable local fields; the five views
    // are only stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCall = btnCall;
    this.btnChat = btnChat;
    this.centerLine = centerLine;
    this.flContainer = flContainer;
    this.rlBottom = rlBottom;
  }

  @NonNull
  public static ActivityFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast assumes inflateInternal returns the binding class registered for this layout id.
    return (ActivityFocusBuildDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus_build_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is returned detached.
    return (ActivityFocusBuildDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_focus_build_detail, null, false, component);
  }

  @NonNull
  public static ActivityFocusBuildDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFocusBuildDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Checks that the view belongs to this layout id and returns the matching binding, cast to
    // this type.
    return (ActivityFocusBuildDetailBinding)bind(component, view, R.layout.activity_focus_build_detail);
  }
}
