/*
 * Binds a sheet-dialog layout whose FrameLayout root contains a single RecyclerView for activity
 * entries. inflate produces the root and passes it to bind. bind requires that one list view and
 * returns a holder exposing it alongside the root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutBuildingActivitySheetDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only located here; adapter and layout manager setup is left to the caller.
   */
  @NonNull
  public final RecyclerView dialogActivityList;

  private LayoutBuildingActivitySheetDialogBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView dialogActivityList) {
    this.rootView = rootView;
    this.dialogActivityList = dialogActivityList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildingActivitySheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment, for example when the root is handed
    // to a dialog as its content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildingActivitySheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_building_activity_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildingActivitySheetDialogBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The only required child, so the failure message can only ever name dialog_activity_list.
      id = R.id.dialog_activity_list;
      RecyclerView dialogActivityList = rootView.findViewById(id);
      if (dialogActivityList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout with a different root type throws
      // ClassCastException here.
      return new LayoutBuildingActivitySheetDialogBinding((FrameLayout) rootView, dialogActivityList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
