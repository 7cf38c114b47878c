/*
 * Holds typed view handles for the build-agents layout, a title row with back and share icons, a
 * name text and a RecyclerView, and declares no bindable variables. Instances come from the static
 * inflate or bind methods, which resolve R.layout.fragment_build_agents_layout through
 * ViewDataBinding. The subclass fills the final fields in the constructor.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;

/**
 * Abstract so the subclass controls the binding passes, while callers use only these view fields.
 */
public abstract class FragmentBuildAgentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAgents;

  @NonNull
  public final TextView tvBuildName;

  /**
   * The subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentBuildAgentsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, ImageView ivShare, RelativeLayout rlTitle,
      RecyclerView rvAgents, TextView tvBuildName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlTitle = rlTitle;
    this.rvAgents = rvAgents;
    this.tvBuildName = tvBuildName;
  }

  /**
   * Uses the default binding component. attachToRoot has the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentBuildAgentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component.
   */
  @NonNull
  @Deprecated
  public static FragmentBuildAgentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuildAgentsLayoutBinding>inflateInternal(inflater, R.layout.fragment_build_agents_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentBuildAgentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuildAgentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuildAgentsLayoutBinding>inflateInternal(inflater, R.layout.fragment_build_agents_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentBuildAgentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBuildAgentsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBuildAgentsLayoutBinding)bind(component, view, R.layout.fragment_build_agents_layout);
  }
}
