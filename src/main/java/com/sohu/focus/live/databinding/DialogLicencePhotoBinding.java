/*
 * Binds the view tree of R.layout.dialog_licence_photo, whose root is a LinearLayout, to an
 * ImageView, a TextView and the root itself as llLicencePhoto. inflate delegates to bind, which
 * finds the two children by id and builds the instance only after both are found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogLicencePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivLicencePhoto;

  /**
   * Same object as the root: bind casts rootView instead of looking up an id.
   */
  @NonNull
  public final LinearLayout llLicencePhoto;

  @NonNull
  public final TextView tvClose;

  private DialogLicencePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLicencePhoto, @NonNull LinearLayout llLicencePhoto,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.ivLicencePhoto = ivLicencePhoto;
    this.llLicencePhoto = llLicencePhoto;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLicencePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLicencePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView attaches the root afterwards; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_licence_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLicencePhotoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivLicencePhoto;
      ImageView ivLicencePhoto = rootView.findViewById(id);
      if (ivLicencePhoto == null) {
        break missingId;
      }

      // No lookup happens here, so this step cannot send control to the throw; id is still
      // R.id.ivLicencePhoto until tvClose is looked up.
      LinearLayout llLicencePhoto = (LinearLayout) rootView;

      id = R.id.tvClose;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      return new DialogLicencePhotoBinding((LinearLayout) rootView, ivLicencePhoto, llLicencePhoto,
          tvClose);
    }
    // Reached with id naming the first absent child, checking ivLicencePhoto before tvClose; the
    // message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
