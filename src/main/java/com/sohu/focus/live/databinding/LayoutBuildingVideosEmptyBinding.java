/*
 * Binds an empty-state layout for videos, with one tip TextView under a LinearLayout root. inflate
 * loads the layout and routes it through bind. bind checks for that tip and returns the holder or
 * throws naming the missing ID.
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

public final class LayoutBuildingVideosEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set to the view carrying building_empty_tip1 in this layout; the same ID name in sibling
   * layouts refers to different views.
   */
  @NonNull
  public final TextView buildingEmptyTip1;

  private LayoutBuildingVideosEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildingEmptyTip1) {
    this.rootView = rootView;
    this.buildingEmptyTip1 = buildingEmptyTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildingVideosEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildingVideosEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the binding can be built before the caller decides where
    // the root goes.
    View root = inflater.inflate(R.layout.layout_building_videos_empty, parent, false);
    if (attachToParent) {
      // addView runs only after inflation succeeds, and before bind validates the children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildingVideosEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.building_empty_tip1;
      TextView buildingEmptyTip1 = rootView.findViewById(id);
      if (buildingEmptyTip1 == null) {
        break missingId;
      }

      // Reached only when the tip was found; the root must also be a LinearLayout for the cast to
      // pass.
      return new LayoutBuildingVideosEmptyBinding((LinearLayout) rootView, buildingEmptyTip1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
