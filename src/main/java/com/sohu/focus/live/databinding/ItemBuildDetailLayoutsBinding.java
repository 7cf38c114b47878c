/*
 * Gives typed access to the ten views of a house-type row and creates bindings for that layout.
 * The views are the image frame and image, the tag container, the name, the sale-status button,
 * area, orientation and the three price parts. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with R.layout.item_build_detail_layouts, and the
 * concrete subclass made there fills the fields in its constructor. Overloads without a component
 * argument use DataBindingUtil's default component, and those taking one are deprecated.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

/**
 * Data-binding class for R.layout.item_build_detail_layouts, the house-type rows of a building's
 * detail page (FocusLayoutViewHolder). Each field is a view of that layout, set once in the
 * constructor.
 */
public abstract class ItemBuildDetailLayoutsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSaleStatus;

  @NonNull
  public final FrameLayout flImage;

  @NonNull
  public final ImageView ivLayoutImage;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLayoutName;

  @NonNull
  public final TextView tvOrientation;

  /**
   * The price is shown as three views: a text label, the number and the unit, which the subclass
   * maps from slots 8, 9 and 10.
   */
  @NonNull
  public final TextView tvPriceNum;

  @NonNull
  public final TextView tvPriceText;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * Views arrive in this parameter order, which is alphabetical by field name rather than layout
   * order, so the subclass reorders its slots to match.
   */
  protected ItemBuildDetailLayoutsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnSaleStatus, FrameLayout flImage,
      ImageView ivLayoutImage, LinearLayout llTag, TextView tvArea, TextView tvLayoutName,
      TextView tvOrientation, TextView tvPriceNum, TextView tvPriceText, TextView tvPriceUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSaleStatus = btnSaleStatus;
    this.flImage = flImage;
    this.ivLayoutImage = ivLayoutImage;
    this.llTag = llTag;
    this.tvArea = tvArea;
    this.tvLayoutName = tvLayoutName;
    this.tvOrientation = tvOrientation;
    this.tvPriceNum = tvPriceNum;
    this.tvPriceText = tvPriceText;
    this.tvPriceUnit = tvPriceUnit;
  }

  /**
   * Inflates with root's layout parameters; with attachToRoot false the caller adds the returned
   * root view to the parent itself.
   */
  @NonNull
  public static ItemBuildDetailLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailLayoutsBinding>inflateInternal(inflater, R.layout.item_build_detail_layouts, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container's layout parameters apply until the view is added
   * somewhere.
   */
  @NonNull
  public static ItemBuildDetailLayoutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemBuildDetailLayoutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBuildDetailLayoutsBinding>inflateInternal(inflater, R.layout.item_build_detail_layouts, null, false, component);
  }

  /**
   * Binds a view that already exists; it must be this layout's root, or the cast in the
   * two-argument form fails.
   */
  public static ItemBuildDetailLayoutsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBuildDetailLayoutsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBuildDetailLayoutsBinding)bind(component, view, R.layout.item_build_detail_layouts);
  }
}
