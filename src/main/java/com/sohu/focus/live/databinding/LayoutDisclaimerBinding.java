/*
 * Declares the abstract data-binding type for the layout_disclaimer layout and the static
 * factories that create it through ViewDataBinding. Each inflate or bind overload without a
 * component fills in DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload
 * that takes one. That overload passes the layout id to inflateInternal or ViewDataBinding.bind.
 * The protected constructor forwards the component, root and local field count to ViewDataBinding,
 * and LayoutDisclaimerBindingImpl extends this class with a count of zero.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;

public abstract class LayoutDisclaimerBinding extends ViewDataBinding {
  protected LayoutDisclaimerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDisclaimerBinding>inflateInternal(inflater, R.layout.layout_disclaimer, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutDisclaimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This overload inflates with no parent and without attaching, so the root gets no layout
    // parameters from a container.
    return ViewDataBinding.<LayoutDisclaimerBinding>inflateInternal(inflater, R.layout.layout_disclaimer, null, false, component);
  }

  public static LayoutDisclaimerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDisclaimerBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base binding type, so the result is cast to
    // this class.
    return (LayoutDisclaimerBinding)bind(component, view, R.layout.layout_disclaimer);
  }
}
