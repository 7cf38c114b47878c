/*
 * Holds the views of the "more" filter panel and offers two ways to get them: inflate builds a new
 * view tree from the layout resource, while bind wraps a tree that is already inflated. Every
 * overload ends in a ViewDataBinding helper given this layout's id, which picks the concrete
 * subclass that fills the fields. The overloads without a component argument supply
 * DataBindingUtil's default component.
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

/**
 * Data-binding class for R.layout.content_building_filter_more, the "more" filter panel of the
 * building search (one MoreFactorsAdapter row per factor group). Each field is a view of that
 * layout, set once in the constructor.
 */
public abstract class ContentBuildingFilterMoreBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnConfirm;

  @NonNull
  public final MaterialButton btnReset;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final View viewFooterDivider;

  @NonNull
  public final View viewMargin;

  /**
   * Views arrive in alphabetical order of field name; _localFieldCount is the number of observed
   * fields the parent tracks, which the subclass passes as 0.
   */
  protected ContentBuildingFilterMoreBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton btnConfirm, MaterialButton btnReset,
      ConstraintLayout clContent, ConstraintLayout clFooter, RecyclerView rvMore,
      View viewFooterDivider, View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.btnReset = btnReset;
    this.clContent = clContent;
    this.clFooter = clFooter;
    this.rvMore = rvMore;
    this.viewFooterDivider = viewFooterDivider;
    this.viewMargin = viewMargin;
  }

  @NonNull
  public static ContentBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent root only lends layout parameters unless attachToRoot is true, in which case the
    // new tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentBuildingFilterMoreBinding>inflateInternal(inflater, R.layout.content_building_filter_more, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place getRoot() in a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentBuildingFilterMoreBinding>inflateInternal(inflater, R.layout.content_building_filter_more, null, false, component);
  }

  /**
   * The view must be the root of content_building_filter_more, since the layout id passed on, not
   * the view, decides which binding class wraps it.
   */
  public static ContentBuildingFilterMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBuildingFilterMoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentBuildingFilterMoreBinding)bind(component, view, R.layout.content_building_filter_more);
  }
}
