/*
 * Binds the item_building_search_no_data layout. The only exposed view is the root LinearLayout
 * itself, so bind does no id lookups; inflate builds the tree and passes its root straight to
 * bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingSearchNoDataBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llNoData;

  private ItemBuildingSearchNoDataBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoData) {
    this.rootView = rootView;
    this.llNoData = llNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingSearchNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingSearchNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. addView attaches when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_building_search_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingSearchNoDataBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass both casts and yield
    // a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llNoData and the root are the same object; a root that is not a LinearLayout throws
    // ClassCastException here.
    LinearLayout llNoData = (LinearLayout) rootView;

    return new ItemBuildingSearchNoDataBinding((LinearLayout) rootView, llNoData);
  }
}
