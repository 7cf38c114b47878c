/*
 * Holds typed view handles for the building-info layout and declares no bindable variables. The
 * layout has a title row with back and share icons and the building name, tabs, a detail
 * RecyclerView, and a no-network area with a warning text and a refresh button. Instances come
 * only from the static inflate and bind methods, which pass R.layout.fragment_build_info_layout to
 * ViewDataBinding. A subclass supplies the views to the constructor, and the fields stay fixed
 * after that.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.FocusScaleTabLayout;

/**
 * Abstract so that a subclass supplies the views and runs the binding passes, while callers use
 * only the public fields.
 */
public abstract class FragmentBuildInfoLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout rlNoNetwork;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvBuildDetail;

  @NonNull
  public final FocusScaleTabLayout tabs;

  @NonNull
  public final TextView tvBuildName;

  @NonNull
  public final TextView tvWarn;

  /**
   * _localFieldCount tells the base class how many observable fields to track for change
   * callbacks.
   */
  protected FragmentBuildInfoLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnRefresh, ImageView ivBack, ImageView ivShare,
      RelativeLayout rlNoNetwork, RelativeLayout rlTitle, RecyclerView rvBuildDetail,
      FocusScaleTabLayout tabs, TextView tvBuildName, TextView tvWarn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRefresh = btnRefresh;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.rlNoNetwork = rlNoNetwork;
    this.rlTitle = rlTitle;
    this.rvBuildDetail = rvBuildDetail;
    this.tabs = tabs;
    this.tvBuildName = tvBuildName;
    this.tvWarn = tvWarn;
  }

  /**
   * Uses the default binding component. attachToRoot follows LayoutInflater, so when it is true
   * the root is added to root.
   */
  @NonNull
  public static FragmentBuildInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit binding component for inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentBuildInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBuildInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_build_info_layout, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root
   * itself.
   */
  @NonNull
  public static FragmentBuildInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBuildInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBuildInfoLayoutBinding>inflateInternal(inflater, R.layout.fragment_build_info_layout, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentBuildInfoLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes that the binding ViewDataBinding returns for this layout id is of this type.
   */
  @Deprecated
  public static FragmentBuildInfoLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentBuildInfoLayoutBinding)bind(component, view, R.layout.fragment_build_info_layout);
  }
}
