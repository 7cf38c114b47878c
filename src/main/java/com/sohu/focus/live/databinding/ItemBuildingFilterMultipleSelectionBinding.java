/*
 * Maps the item_building_filter_multiple_selection layout onto an image view and a text view under
 * a LinearLayout root. inflate creates the tree and calls bind, which requires both IDs and a
 * LinearLayout root before building the immutable holder.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingFilterMultipleSelectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOption;

  @NonNull
  public final TextView tvOption;

  private ItemBuildingFilterMultipleSelectionBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivOption, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.ivOption = ivOption;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingFilterMultipleSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and is not attached; the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingFilterMultipleSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so parent only shapes layout parameters;
    // explicit attaching follows when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_building_filter_multiple_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingFilterMultipleSelectionBinding bind(@NonNull View rootView) {
    int id;
    // ivOption is checked before tvOption, so when both are missing the exception names ivOption.
    missingId: {
      id = R.id.ivOption;
      ImageView ivOption = rootView.findViewById(id);
      if (ivOption == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemBuildingFilterMultipleSelectionBinding((LinearLayout) rootView, ivOption,
          tvOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
