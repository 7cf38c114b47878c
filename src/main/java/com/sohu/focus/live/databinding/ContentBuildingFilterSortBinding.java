/*
 * Holds the sort panel's three views, the root clContent, the list rvSort and viewMargin, and
 * creates them either by inflating the layout or by wrapping an inflated tree. All the static
 * overloads route through ViewDataBinding with this layout's id, filling in DataBindingUtil's
 * default component where none is given.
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

import com.sohu.focus.live.R;

/**
 * Data-binding class for R.layout.content_building_filter_sort, the sort panel of the building
 * search (a single choice, so no footer). Each field is a view of that layout, set once in the
 * constructor.
 */
public abstract class ContentBuildingFilterSortBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RecyclerView rvSort;

  @NonNull
  public final View viewMargin;

  /**
   * Called by the subclass with the three views in alphabetical order of field name and an
   * observed-field count of 0.
   */
  protected ContentBuildingFilterSortBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clContent, RecyclerView rvSort, View viewMargin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.rvSort = rvSort;
    this.viewMargin = viewMargin;
  }

  @NonNull
  public static ContentBuildingFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentBuildingFilterSortBinding>inflateInternal(inflater, R.layout.content_building_filter_sort, root, attachToRoot, component);
  }

  @NonNull
  public static ContentBuildingFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentBuildingFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentBuildingFilterSortBinding>inflateInternal(inflater, R.layout.content_building_filter_sort, null, false, component);
  }

  /**
   * The view must be the root of content_building_filter_sort, because the layout id passed on
   * picks the binding class.
   */
  public static ContentBuildingFilterSortBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBuildingFilterSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the lookup by this layout id returning a subclass of this class.
    return (ContentBuildingFilterSortBinding)bind(component, view, R.layout.content_building_filter_sort);
  }
}
