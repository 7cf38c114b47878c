/*
 * Maps the item_building_filter_more layout onto a title text view and a RecyclerView under a
 * LinearLayout root. inflate creates the tree and passes it to bind, which checks both IDs and
 * throws on the first one missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingFilterMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only finds this list; no adapter or layout manager is set here, so the caller must supply
   * both before it shows items.
   */
  @NonNull
  public final RecyclerView rvMoreFactorItem;

  @NonNull
  public final TextView tvMoreFactorTitle;

  private ItemBuildingFilterMoreBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMoreFactorItem, @NonNull TextView tvMoreFactorTitle) {
    this.rootView = rootView;
    this.rvMoreFactorItem = rvMoreFactorItem;
    this.tvMoreFactorTitle = tvMoreFactorTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout parameters; the root is added to parent on the next
    // lines when attachToParent is true, so that case needs a non-null parent.
    View root = inflater.inflate(R.layout.item_building_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingFilterMoreBinding bind(@NonNull View rootView) {
    int id;
    // The list is looked up before the title, so if both are absent the exception names
    // rvMoreFactorItem.
    missingId: {
      id = R.id.rvMoreFactorItem;
      RecyclerView rvMoreFactorItem = rootView.findViewById(id);
      if (rvMoreFactorItem == null) {
        break missingId;
      }

      id = R.id.tvMoreFactorTitle;
      TextView tvMoreFactorTitle = rootView.findViewById(id);
      if (tvMoreFactorTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when both
      // children exist.
      return new ItemBuildingFilterMoreBinding((LinearLayout) rootView, rvMoreFactorItem,
          tvMoreFactorTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
