/*
 * Holds typed references to the room-management dialog layout: a LinearLayout root, a background
 * container, a refresh layout and the list inside it. inflate builds the view tree from
 * dialog_room_management and hands it to bind. bind looks up each child by id, in a fixed order,
 * and stops at the first one that is missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sohu.focus.live.R;

public final class DialogRoomManagementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clBackground;

  @NonNull
  public final SmartRefreshLayout refreshMuteUserList;

  @NonNull
  public final RecyclerView rvMuteUserList;

  private DialogRoomManagementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBackground, @NonNull SmartRefreshLayout refreshMuteUserList,
      @NonNull RecyclerView rvMuteUserList) {
    this.rootView = rootView;
    this.clBackground = clBackground;
    this.refreshMuteUserList = refreshMuteUserList;
    this.rvMuteUserList = rvMuteUserList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoomManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoomManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand, so with attachToParent true a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_room_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoomManagementBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found.
    missingId: {
      id = R.id.clBackground;
      LinearLayout clBackground = rootView.findViewById(id);
      if (clBackground == null) {
        break missingId;
      }

      id = R.id.refreshMuteUserList;
      SmartRefreshLayout refreshMuteUserList = rootView.findViewById(id);
      if (refreshMuteUserList == null) {
        break missingId;
      }

      id = R.id.rvMuteUserList;
      RecyclerView rvMuteUserList = rootView.findViewById(id);
      if (rvMuteUserList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise the cast throws ClassCastException.
      return new DialogRoomManagementBinding((LinearLayout) rootView, clBackground,
          refreshMuteUserList, rvMuteUserList);
    }
    // Turns the numeric id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
