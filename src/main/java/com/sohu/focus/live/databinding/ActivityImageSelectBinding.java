/*
 * Binds the activity_image_select layout, rooted at a LinearLayout, to a GridView and an
 * ImageView. bind requires both ids and throws with the resource name of the first missing one.
 * inflate only creates the tree, optionally adds it to a parent and delegates to bind.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityImageSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up before ivBack, so if both ids were absent the message would name gv_image_selected.
   */
  @NonNull
  public final GridView gvImageSelected;

  @NonNull
  public final ImageView ivBack;

  private ActivityImageSelectBinding(@NonNull LinearLayout rootView,
      @NonNull GridView gvImageSelected, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.gvImageSelected = gvImageSelected;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so bind gets the LinearLayout root; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_image_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gv_image_selected;
      GridView gvImageSelected = rootView.findViewById(id);
      if (gvImageSelected == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      return new ActivityImageSelectBinding((LinearLayout) rootView, gvImageSelected, ivBack);
    }
    // getResourceName turns the int id back into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
