/*
 * Gives typed references to the RelativeLayout root of layout_search_pop_window and four children:
 * a plain View and three ListViews. The inflate overloads inflate the resource and hand the root
 * to bind, which looks each child up by id and either returns a binding holding all of them or
 * throws naming the first id not found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutSearchPopWindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View popBottom;

  @NonNull
  public final ListView searchCondition;

  @NonNull
  public final ListView searchLowSubCondition;

  @NonNull
  public final ListView searchSubCondition;

  private LayoutSearchPopWindowBinding(@NonNull RelativeLayout rootView, @NonNull View popBottom,
      @NonNull ListView searchCondition, @NonNull ListView searchLowSubCondition,
      @NonNull ListView searchSubCondition) {
    this.rootView = rootView;
    this.popBottom = popBottom;
    this.searchCondition = searchCondition;
    this.searchLowSubCondition = searchLowSubCondition;
    this.searchSubCondition = searchSubCondition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchPopWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPopWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps the value passed to bind the
    // layout root; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_pop_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchPopWindowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in the order pop_bottom, search_condition, search_low_sub_condition,
    // search_sub_condition; if search_condition is missing, the break happens on the second lookup
    // and the last two are never tried.
    missingId: {
      id = R.id.pop_bottom;
      View popBottom = rootView.findViewById(id);
      if (popBottom == null) {
        break missingId;
      }

      id = R.id.search_condition;
      ListView searchCondition = rootView.findViewById(id);
      if (searchCondition == null) {
        break missingId;
      }

      id = R.id.search_low_sub_condition;
      ListView searchLowSubCondition = rootView.findViewById(id);
      if (searchLowSubCondition == null) {
        break missingId;
      }

      id = R.id.search_sub_condition;
      ListView searchSubCondition = rootView.findViewById(id);
      if (searchSubCondition == null) {
        break missingId;
      }

      return new LayoutSearchPopWindowBinding((RelativeLayout) rootView, popBottom,
          searchCondition, searchLowSubCondition, searchSubCondition);
    }
    // Converts the failing id to its resource name so the exception message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
