/*
 * Wraps a RelativeLayout with one required ImageView photo. inflate builds the tree unattached,
 * adds it to the parent by hand if asked, and passes it to bind. bind throws with the resource
 * name of photo if that view is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutHouseTypePhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView photo;

  private LayoutHouseTypePhotoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView photo) {
    this.rootView = rootView;
    this.photo = photo;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseTypePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root has no container to resolve its layout parameters
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseTypePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root and not the parent; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.layout_house_type_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseTypePhotoBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the throw below, with id still holding
    // R.id.photo.
    missingId: {
      id = R.id.photo;
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, otherwise this cast throws ClassCastException.
      return new LayoutHouseTypePhotoBinding((RelativeLayout) rootView, photo);
    }
    // Converts the missing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
