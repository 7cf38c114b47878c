/*
 * Holds the views of the area and price filter panel together with a BuildingSearchViewModel
 * variable. The binding is created by inflating the layout or by wrapping an inflated tree. Unlike
 * the other filter panels it has a bindable variable: the subclass implements setVm, while getVm
 * reads the protected mVm field directly. The static overloads all pass this layout's id to
 * ViewDataBinding helpers, with DataBindingUtil's default component filled in where none is given.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.search.viewmodel.BuildingSearchViewModel;

/**
 * Data-binding class for R.layout.content_building_filter_three_list, the area and price filter
 * panels of the building search: up to three first-level texts, a second and a third list, and a
 * footer. Each field is a view of that layout, set once in the constructor.
 */
public abstract class ContentBuildingFilterThreeListBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * A constraint-layout Group: setting its visibility applies to every view it references, so one
   * call can show or hide them together.
   */
  @NonNull
  public final Group groupFooter;

  @NonNull
  public final LinearLayout llFilterFirst;

  @NonNull
  public final RecyclerView rvFilterSecond;

  @NonNull
  public final RecyclerView rvFilterThird;

  @NonNull
  public final TextView tvFilterFirst1;

  @NonNull
  public final TextView tvFilterFirst2;

  @NonNull
  public final TextView tvFilterFirst3;

  @NonNull
  public final View viewFilterDivider;

  @NonNull
  public final View viewFilterRightPadding;

  @NonNull
  public final View viewFooterDivider;

  @NonNull
  public final View viewPlaceholder;

  /**
   * The panel reads the first-level texts, the column count and the first selection from it. It
   * stays null until setVm is called.
   */
  @Bindable
  protected BuildingSearchViewModel mVm;

  /**
   * Takes fifteen views in alphabetical order of field name, so a subclass must cast its mapped
   * slots into that order; _localFieldCount is how many observed fields the parent tracks.
   */
  protected ContentBuildingFilterThreeListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnConfirm, MaterialButton btnReset,
      ConstraintLayout clContent, ConstraintLayout constraintLayout, Group groupFooter,
      LinearLayout llFilterFirst, RecyclerView rvFilterSecond, RecyclerView rvFilterThird,
      TextView tvFilterFirst1, TextView tvFilterFirst2, TextView tvFilterFirst3,
      View viewFilterDivider, View viewFilterRightPadding, View viewFooterDivider,
      View viewPlaceholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clContent = clContent;
    this.constraintLayout = constraintLayout;
    this.groupFooter = groupFooter;
    this.llFilterFirst = llFilterFirst;
    this.rvFilterSecond = rvFilterSecond;
    this.rvFilterThird = rvFilterThird;
    this.tvFilterFirst1 = tvFilterFirst1;
    this.tvFilterFirst2 = tvFilterFirst2;
    this.tvFilterFirst3 = tvFilterFirst3;
    this.viewFilterDivider = viewFilterDivider;
    this.viewFilterRightPadding = viewFilterRightPadding;
    this.viewFooterDivider = viewFooterDivider;
    this.viewPlaceholder = viewPlaceholder;
  }

  /**
   * Abstract here, so callers set the model through this type without knowing the subclass; null
   * is allowed by the annotation.
   */
  public abstract void setVm(@Nullable BuildingSearchViewModel Vm);

  @Nullable
  public BuildingSearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static ContentBuildingFilterThreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; root only lends layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterThreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentBuildingFilterThreeListBinding>inflateInternal(inflater, R.layout.content_building_filter_three_list, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBuildingFilterThreeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterThreeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentBuildingFilterThreeListBinding>inflateInternal(inflater, R.layout.content_building_filter_three_list, null, false, component);
  }

  /**
   * The view must be the root of content_building_filter_three_list, because the layout id passed
   * on picks the binding class.
   */
  public static ContentBuildingFilterThreeListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBuildingFilterThreeListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the lookup by this layout id yields a subclass of this class.
    return (ContentBuildingFilterThreeListBinding)bind(component, view, R.layout.content_building_filter_three_list);
  }
}
