/*
 * Declares the two typed view fields of the fragment_home_new_house_layout data binding, a
 * FocusFeedRecyclerView and an empty-state panel, and the static ways to obtain it. The inflate
 * overloads funnel into ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads into ViewDataBinding.bind. In both cases the library builds the concrete subclass,
 * which fills the fields through the protected constructor. Calls without a component use
 * DataBindingUtil's default.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView;

public abstract class FragmentHomeNewHouseLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFeedEmpty;

  @NonNull
  public final FocusFeedRecyclerView rvFeed;

  /**
   * The base class uses _localFieldCount to size its observed-field table; both views are passed
   * in already resolved.
   */
  protected FragmentHomeNewHouseLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llFeedEmpty, FocusFeedRecyclerView rvFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFeedEmpty = llFeedEmpty;
    this.rvFeed = rvFeed;
  }

  @NonNull
  public static FragmentHomeNewHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeNewHouseLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_new_house_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeNewHouseLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeNewHouseLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attachment, the inflated root carries no layout params from a
    // container.
    return ViewDataBinding.<FragmentHomeNewHouseLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_new_house_layout, null, false, component);
  }

  public static FragmentHomeNewHouseLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeNewHouseLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout, whose id selects the
    // implementation.
    return (FragmentHomeNewHouseLayoutBinding)bind(component, view, R.layout.fragment_home_new_house_layout);
  }
}
