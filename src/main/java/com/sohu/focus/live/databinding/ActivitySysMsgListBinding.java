/*
 * Declares the data-binding holder for activity_sys_msg_list, which exposes its RecyclerView and
 * StandardTitle as public final fields. The static inflate and bind methods do not construct the
 * holder themselves. They delegate to ViewDataBinding, which creates the concrete binding
 * registered for this layout id. Overloads without a component argument use the default component
 * set on DataBindingUtil.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public abstract class ActivitySysMsgListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSysList;

  @NonNull
  public final StandardTitle title;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivitySysMsgListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSysList, StandardTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSysList = rvSysList;
    this.title = title;
  }

  @NonNull
  public static ActivitySysMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This forwards to the deprecated overload, using the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySysMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding created for it.
    return ViewDataBinding.<ActivitySysMsgListBinding>inflateInternal(inflater, R.layout.activity_sys_msg_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySysMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySysMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This path inflates with no root and attachToRoot false, so the result is a detached view
    // tree.
    return ViewDataBinding.<ActivitySysMsgListBinding>inflateInternal(inflater, R.layout.activity_sys_msg_list, null, false, component);
  }

  public static ActivitySysMsgListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySysMsgListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding registered for activity_sys_msg_list being a subclass of this
    // type.
    return (ActivitySysMsgListBinding)bind(component, view, R.layout.activity_sys_msg_list);
  }
}
