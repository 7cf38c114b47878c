/*
 * Holds the views of the content_building_filter_bedroom layout, two MaterialButtons, two
 * ConstraintLayouts, a RecyclerView and two plain Views, on top of ViewDataBinding. Instances come
 * from the static factories: the inflate overloads go through ViewDataBinding.inflateInternal and
 * the bind overloads through ViewDataBinding's bind with the layout id. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent(), while those that take one are
 * deprecated.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public abstract class ContentBuildingFilterBedroomBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final RecyclerView rvBedrooms;

  @NonNull
  public final View viewFooterDivider;

  @NonNull
  public final View viewMargin;

  /**
   * Protected so only subclasses construct it; _bindingComponent, _root and _localFieldCount go to
   * ViewDataBinding before the view fields are set.
   */
  protected ContentBuildingFilterBedroomBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnConfirm, MaterialButton btnReset,
      ConstraintLayout clContent, ConstraintLayout clFooter, RecyclerView rvBedrooms,
      View viewFooterDivider, View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clContent = clContent;
    this.clFooter = clFooter;
    this.rvBedrooms = rvBedrooms;
    this.viewFooterDivider = viewFooterDivider;
    this.viewMargin = viewMargin;
  }

  @NonNull
  public static ContentBuildingFilterBedroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, the one set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterBedroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to the library through attachToRoot rather than done here with
    // addView.
    return ViewDataBinding.<ContentBuildingFilterBedroomBinding>inflateInternal(inflater, R.layout.content_building_filter_bedroom, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBuildingFilterBedroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterBedroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return ViewDataBinding.<ContentBuildingFilterBedroomBinding>inflateInternal(inflater, R.layout.content_building_filter_bedroom, null, false, component);
  }

  public static ContentBuildingFilterBedroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBuildingFilterBedroomBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type; the layout id tells the library which layout the view must
    // come from.
    return (ContentBuildingFilterBedroomBinding)bind(component, view, R.layout.content_building_filter_bedroom);
  }
}
