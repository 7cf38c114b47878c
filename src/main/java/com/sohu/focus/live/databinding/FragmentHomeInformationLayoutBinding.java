/*
 * Declares the typed view fields of the fragment_home_information_layout data binding, a feed list
 * with empty and error panels and a reload button, along with the static entry points that create
 * it. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id, and
 * every bind overload ends in ViewDataBinding.bind. The library then builds the concrete subclass,
 * which fills these fields through the protected constructor. Overloads without a component
 * argument pass DataBindingUtil's default component.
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

public abstract class FragmentHomeInformationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button btnReload;

  @NonNull
  public final LinearLayout llFeedEmpty;

  @NonNull
  public final LinearLayout llFeedError;

  @NonNull
  public final FocusFeedRecyclerView rvFeed;

  /**
   * _localFieldCount goes to the base class, which sizes its table of observed fields from it; the
   * view arguments arrive already resolved by the subclass.
   */
  protected FragmentHomeInformationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnReload, LinearLayout llFeedEmpty, LinearLayout llFeedError,
      FocusFeedRecyclerView rvFeed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReload = btnReload;
    this.llFeedEmpty = llFeedEmpty;
    this.llFeedError = llFeedError;
    this.rvFeed = rvFeed;
  }

  @NonNull
  public static FragmentHomeInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeInformationLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_information_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeInformationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeInformationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHomeInformationLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_information_layout, null, false, component);
  }

  public static FragmentHomeInformationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeInformationLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this same layout; the layout id is what lets the
    // library choose the matching implementation.
    return (FragmentHomeInformationLayoutBinding)bind(component, view, R.layout.fragment_home_information_layout);
  }
}
