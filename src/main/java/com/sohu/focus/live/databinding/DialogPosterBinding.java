/*
 * Binds the dialog_poster layout: a LinearLayout root containing an ImageView at ivClose and a
 * ShapeableImageView at ivPoster. The inflate overloads build the tree detached and delegate to
 * bind, which resolves both ids. bind throws naming the first missing one, so the fields are never
 * null.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class DialogPosterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivPoster;

  private DialogPosterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ShapeableImageView ivPoster) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivPoster = ivPoster;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that inflate returns the layout root rather than the
    // parent. The optional addView afterwards needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      // findViewById takes its type from the variable, so a view with this id that is not a
      // ShapeableImageView would fail with ClassCastException rather than with the missing-view
      // error.
      ShapeableImageView ivPoster = rootView.findViewById(id);
      if (ivPoster == null) {
        break missingId;
      }

      return new DialogPosterBinding((LinearLayout) rootView, ivClose, ivPoster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
