/*
 * Declares the typed view fields of the fragment_home_live_layout data binding: a
 * FocusFeedRecyclerView list, empty and error panels, and a reload button. The static inflate
 * overloads route through ViewDataBinding.inflateInternal with this layout id, and the bind
 * overloads route through ViewDataBinding.bind. The library then builds the concrete subclass,
 * which hands the resolved views to the protected constructor. Overloads that omit the component
 * use DataBindingUtil's default.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.homepage.view.recycler.FocusFeedRecyclerView;

public abstract class FragmentHomeLiveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReload;

  @NonNull
  public final LinearLayout llFeedEmpty;

  @NonNull
  public final LinearLayout llFeedError;

  @NonNull
  public final FocusFeedRecyclerView recyclerView;

  /**
   * Only the base class uses _localFieldCount, to size its observed-field table; the four views
   * must already be resolved by the caller.
   */
  protected FragmentHomeLiveLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReload, LinearLayout llFeedEmpty, LinearLayout llFeedError,
      FocusFeedRecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.llFeedEmpty = llFeedEmpty;
    this.llFeedError = llFeedError;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeLiveLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_live_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeLiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root gets no layout params from any
    // container until the caller adds it somewhere.
    return ViewDataBinding.<FragmentHomeLiveLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_live_layout, null, false, component);
  }

  public static FragmentHomeLiveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLiveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casting the result assumes the view came from fragment_home_live_layout; that layout id is
    // how the library picks the implementation.
    return (FragmentHomeLiveLayoutBinding)bind(component, view, R.layout.fragment_home_live_layout);
  }
}
