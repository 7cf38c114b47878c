/*
 * Binds an empty-list layout with two tip TextViews under a LinearLayout root. Either inflate
 * overload yields the root and passes it to bind. bind looks up both tips in order and builds the
 * holder, or throws naming the first ID not found. Callers set the tip texts through the public
 * fields after binding.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutBuildingListEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same ID name appears in other empty-state layouts; each lookup is scoped to this root, so
   * the values do not clash.
   */
  @NonNull
  public final TextView buildingEmptyTip1;

  @NonNull
  public final TextView buildingEmptyTip2;

  private LayoutBuildingListEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildingEmptyTip1, @NonNull TextView buildingEmptyTip2) {
    this.rootView = rootView;
    this.buildingEmptyTip1 = buildingEmptyTip1;
    this.buildingEmptyTip2 = buildingEmptyTip2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildingListEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildingListEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; a non-null parent only influences the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_building_list_empty, parent, false);
    if (attachToParent) {
      // Adds the root to the end of parent's child list when attaching was requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildingListEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.building_empty_tip1;
      TextView buildingEmptyTip1 = rootView.findViewById(id);
      if (buildingEmptyTip1 == null) {
        break missingId;
      }

      // Searched only if building_empty_tip1 was found. With tip1 present and tip2 absent, id
      // equals building_empty_tip2 at the break, and that name appears in the message.
      id = R.id.building_empty_tip2;
      TextView buildingEmptyTip2 = rootView.findViewById(id);
      if (buildingEmptyTip2 == null) {
        break missingId;
      }

      return new LayoutBuildingListEmptyBinding((LinearLayout) rootView, buildingEmptyTip1,
          buildingEmptyTip2);
    }
    // Only the first missing view is named, even when both tips are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
