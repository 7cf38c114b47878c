/*
 * Gives typed access to the three text views of the dynamics row and creates bindings for that
 * layout. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.item_build_detail_dynamic, and the concrete subclass made there fills the fields in its
 * constructor. Overloads without a component use DataBindingUtil's default component, and those
 * taking one are deprecated.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;

/**
 * Data-binding class for R.layout.item_build_detail_dynamic, the dynamics rows of a building's
 * detail page (FocusDynamicViewHolder). Each field is a view of that layout, set once in the
 * constructor.
 */
public abstract class ItemBuildDetailDynamicBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDynamicDesc;

  @NonNull
  public final TextView tvDynamicTag;

  @NonNull
  public final TextView tvDynamicTime;

  /**
   * Called by the generated subclass with views already found in the inflated tree;
   * _localFieldCount is the number of observable fields it tracks, and the subclass passes 0.
   */
  protected ItemBuildDetailDynamicBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDynamicDesc, TextView tvDynamicTag, TextView tvDynamicTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDynamicDesc = tvDynamicDesc;
    this.tvDynamicTag = tvDynamicTag;
    this.tvDynamicTime = tvDynamicTime;
  }

  /**
   * Inflates the row with root's layout parameters; with attachToRoot false the caller adds the
   * returned root view itself.
   */
  @NonNull
  public static ItemBuildDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailDynamicBinding>inflateInternal(inflater, R.layout.item_build_detail_dynamic, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container until it is
   * added to one.
   */
  @NonNull
  public static ItemBuildDetailDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailDynamicBinding>inflateInternal(inflater, R.layout.item_build_detail_dynamic, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout; the cast in the two-argument form assumes the
   * view is that layout's root.
   */
  public static ItemBuildDetailDynamicBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildDetailDynamicBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuildDetailDynamicBinding)bind(component, view, R.layout.item_build_detail_dynamic);
  }
}
