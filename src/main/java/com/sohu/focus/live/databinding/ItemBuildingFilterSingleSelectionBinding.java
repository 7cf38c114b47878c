/*
 * Maps the item_building_filter_single_selection layout onto one text view inside a FrameLayout
 * root. inflate creates the tree and calls bind, which needs that one ID present and a FrameLayout
 * root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingFilterSingleSelectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvOption;

  private ItemBuildingFilterSingleSelectionBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingFilterSingleSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingFilterSingleSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout parameters only; the root is added to parent when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_building_filter_single_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingFilterSingleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // The lookup searches only this item's tree, so sharing the tvOption ID with the
    // multiple-selection item causes no mix-up between the two bindings.
    missingId: {
      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // ClassCastException follows if the root is not a FrameLayout, even though tvOption was
      // found.
      return new ItemBuildingFilterSingleSelectionBinding((FrameLayout) rootView, tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
