/*
 * Exposes the six views of the item_build_detail_welfare_layout layout and static factories that
 * inflate that layout or wrap an existing view of it. All inflate and bind overloads pass this
 * layout's id to ViewDataBinding's inflateInternal or bind, and the library supplies the concrete
 * subclass. The protected constructor stores the views once in final fields.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public abstract class ItemBuildDetailWelfareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnReceive;

  /**
   * This is not the tree's root view: the implementation reads it from slot 1 and keeps the real
   * root, a LinearLayout, in a private field of its own.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final TextView tvWelfareDesc;

  @NonNull
  public final TextView tvWelfareTime;

  @NonNull
  public final TextView tvWelfareTitle;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewSplitLine;

  /**
   * Called by the subclass with views already taken from the mapped tree, after the base class has
   * been given the component and root.
   */
  protected ItemBuildDetailWelfareLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnReceive, RelativeLayout rlRoot,
      TextView tvWelfareDesc, TextView tvWelfareTime, TextView tvWelfareTitle,
      View viewSplitLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReceive = btnReceive;
    this.rlRoot = rlRoot;
    this.tvWelfareDesc = tvWelfareDesc;
    this.tvWelfareTime = tvWelfareTime;
    this.tvWelfareTitle = tvWelfareTitle;
    this.viewSplitLine = viewSplitLine;
  }

  @NonNull
  public static ItemBuildDetailWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root, and root also supplies its
    // layout params.
    return ViewDataBinding.<ItemBuildDetailWelfareLayoutBinding>inflateInternal(inflater, R.layout.item_build_detail_welfare_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBuildDetailWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailWelfareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the caller must add the returned root to a container
    // itself.
    return ViewDataBinding.<ItemBuildDetailWelfareLayoutBinding>inflateInternal(inflater, R.layout.item_build_detail_welfare_layout, null, false, component);
  }

  public static ItemBuildDetailWelfareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildDetailWelfareLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already stored on the view if there is one; otherwise the library
    // creates one for this layout id.
    return (ItemBuildDetailWelfareLayoutBinding)bind(component, view, R.layout.item_build_detail_welfare_layout);
  }
}
