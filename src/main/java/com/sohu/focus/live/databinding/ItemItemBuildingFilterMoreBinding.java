/*
 * Binds the item_item_building_filter_more layout, a FrameLayout root with a single
 * MaterialButton, and fails fast through bind if that button is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public final class ItemItemBuildingFilterMoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnFactor;

  private ItemItemBuildingFilterMoreBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnFactor) {
    this.rootView = rootView;
    this.btnFactor = btnFactor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemItemBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemItemBuildingFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the item root, which bind needs. Any parent only
    // contributes layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_item_building_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemItemBuildingFilterMoreBinding bind(@NonNull View rootView) {
    // With only one view to find, this file needs no labeled block and checks it directly.
    MaterialButton btnFactor = rootView.findViewById(R.id.btnFactor);
    if (btnFactor == null) {
      // The resource name, in package:id/entry form, tells which layout lacks the button.
      String missingId = rootView.getResources().getResourceName(R.id.btnFactor);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the bound root is not a FrameLayout.
    return new ItemItemBuildingFilterMoreBinding((FrameLayout) rootView, btnFactor);
  }
}
