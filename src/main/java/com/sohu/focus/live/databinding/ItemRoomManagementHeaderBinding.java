/*
 * Binds item_room_management_header, a FrameLayout root with one HomeProgressView child held in
 * progressView. The inflate overloads create the layout and pass it to bind. bind needs that
 * single child to be found and otherwise throws, naming its id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HomeProgressView;

public final class ItemRoomManagementHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HomeProgressView progressView;

  private ItemRoomManagementHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull HomeProgressView progressView) {
    this.rootView = rootView;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagementHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagementHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_room_management_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagementHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With only one lookup, progressView's id is the only one that can reach the exception below.
    missingId: {
      id = R.id.progressView;
      HomeProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      // Both the child lookup and this cast must succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ItemRoomManagementHeaderBinding((FrameLayout) rootView, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
