/*
 * Binds item_room_management, a ConstraintLayout root that holds a button, a shapeable avatar
 * image and a nickname text. Both inflate overloads build the view tree and defer to bind, which
 * checks each child in turn and returns an instance only when all three exist. Callers then use
 * the public fields for the children and getRoot for the root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class ItemRoomManagementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMute;

  @NonNull
  public final ShapeableImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  private ItemRoomManagementBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMute,
      @NonNull ShapeableImageView ivAvatar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnMute = btnMute;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, whatever attachToParent says; the flag only decides whether
    // addView runs next, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_room_management, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomManagementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The order btnMute, ivAvatar, tvNickName decides which id is reported when more than one is
    // absent; with both ivAvatar and tvNickName missing, the message names ivAvatar.
    missingId: {
      id = R.id.btnMute;
      Button btnMute = rootView.findViewById(id);
      if (btnMute == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ShapeableImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = rootView.findViewById(id);
      if (tvNickName == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new ItemRoomManagementBinding((ConstraintLayout) rootView, btnMute, ivAvatar,
          tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
