/*
 * Binds the four children of the building_detail_header_photo_view layout, two FrameLayouts and
 * two ImageViews, under a ConstraintLayout root. inflate inflates the layout detached, optionally
 * adds it to the parent, and then passes the root to bind. bind resolves each child ID in order
 * and either returns a binding whose fields are all non-null or throws, naming the first ID it
 * could not find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class BuildingDetailHeaderPhotoViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLiveTag;

  @NonNull
  public final FrameLayout flVRTag;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivVR;

  private BuildingDetailHeaderPhotoViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLiveTag, @NonNull FrameLayout flVRTag, @NonNull ImageView ivPhoto,
      @NonNull ImageView ivVR) {
    this.rootView = rootView;
    this.flLiveTag = flLiveTag;
    this.flVRTag = flVRTag;
    this.ivPhoto = ivPhoto;
    this.ivVR = ivVR;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuildingDetailHeaderPhotoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuildingDetailHeaderPhotoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root, not the parent; the optional
    // addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.building_detail_header_photo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuildingDetailHeaderPhotoViewBinding bind(@NonNull View rootView) {
    int id;
    // Leaving this block by break skips the constructor, and id then holds the child ID assigned
    // last, which is the one whose lookup came back null.
    missingId: {
      id = R.id.flLiveTag;
      FrameLayout flLiveTag = (FrameLayout) rootView.findViewById(id);
      if (flLiveTag == null) {
        break missingId;
      }

      id = R.id.flVRTag;
      FrameLayout flVRTag = (FrameLayout) rootView.findViewById(id);
      if (flVRTag == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivVR;
      ImageView ivVR = (ImageView) rootView.findViewById(id);
      if (ivVR == null) {
        break missingId;
      }

      // The incoming view is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even when all four children exist.
      return new BuildingDetailHeaderPhotoViewBinding((ConstraintLayout) rootView, flLiveTag,
          flVRTag, ivPhoto, ivVR);
    }
    // For example, if only ivVR is absent, the first three lookups pass, id is R.id.ivVR at the
    // break, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
