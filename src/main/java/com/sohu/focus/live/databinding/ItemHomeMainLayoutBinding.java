/*
 * Declares the home main item binding, which exposes a TabLayout and a ViewPager as final fields
 * assigned once by the subclass constructor. Every static inflate and bind overload ends in one of
 * two library calls: inflateInternal with R.layout.item_home_main_layout, or ViewDataBinding.bind
 * for a view that is already inflated. Overloads without a component argument pass the component
 * from DataBindingUtil.getDefaultComponent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sohu.focus.live.R;

public abstract class ItemHomeMainLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewPager;

  protected ItemHomeMainLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TabLayout tabs, ViewPager viewPager) {
    // _localFieldCount is forwarded unchanged; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.tabs = tabs;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ItemHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards parent and attach flag unchanged to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemHomeMainLayoutBinding>inflateInternal(inflater, R.layout.item_home_main_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ItemHomeMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false gives a detached view with no layout params from a parent.
    return ViewDataBinding.<ItemHomeMainLayoutBinding>inflateInternal(inflater, R.layout.item_home_main_layout, null, false, component);
  }

  public static ItemHomeMainLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ItemHomeMainLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from item_home_main_layout, the layout id the library
    // is asked to bind.
    return (ItemHomeMainLayoutBinding)bind(component, view, R.layout.item_home_main_layout);
  }
}
