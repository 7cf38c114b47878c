/*
 * Binds the activity_im_photo layout, whose root is a FrameLayout, to two preview image fields.
 * inflate builds the tree and hands it to bind, which requires both ids and throws with the name
 * of the first one it cannot find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;
import com.sohu.focus.live.R;

public final class ActivityImPhotoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * bind requires both preview ids, so the layout must declare each of them with exactly these
   * view classes.
   */
  @NonNull
  public final SubsamplingScaleImageView ivPreviewLarge;

  @NonNull
  public final PhotoView ivPreviewSmall;

  private ActivityImPhotoBinding(@NonNull FrameLayout rootView,
      @NonNull SubsamplingScaleImageView ivPreviewLarge, @NonNull PhotoView ivPreviewSmall) {
    this.rootView = rootView;
    this.ivPreviewLarge = ivPreviewLarge;
    this.ivPreviewSmall = ivPreviewSmall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets the FrameLayout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_im_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImPhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPreviewLarge;
      SubsamplingScaleImageView ivPreviewLarge = rootView.findViewById(id);
      if (ivPreviewLarge == null) {
        break missingId;
      }

      id = R.id.ivPreviewSmall;
      PhotoView ivPreviewSmall = rootView.findViewById(id);
      if (ivPreviewSmall == null) {
        break missingId;
      }

      return new ActivityImPhotoBinding((FrameLayout) rootView, ivPreviewLarge, ivPreviewSmall);
    }
    // id holds whichever of the two lookups failed. If ivPreviewLarge is present but
    // ivPreviewSmall is not, the message names ivPreviewSmall.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
