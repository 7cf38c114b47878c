/*
 * Holds typed references to a header layout made of an activity image and a shadow image inside a
 * FrameLayout root. inflate loads the layout and hands it to bind, which checks that both views
 * exist and builds the instance, or throws naming the first one not found.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutHomeActivityHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView activityImg;

  @NonNull
  public final ImageView shadow;

  private LayoutHomeActivityHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView activityImg, @NonNull ImageView shadow) {
    this.rootView = rootView;
    this.activityImg = activityImg;
    this.shadow = shadow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeActivityHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeActivityHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView after inflation, not by the inflater, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_home_activity_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeActivityHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // activity_img is checked before shadow, so if both are absent the error names activity_img.
    missingId: {
      id = R.id.activity_img;
      ImageView activityImg = rootView.findViewById(id);
      if (activityImg == null) {
        break missingId;
      }

      id = R.id.shadow;
      ImageView shadow = rootView.findViewById(id);
      if (shadow == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new LayoutHomeActivityHeaderBinding((FrameLayout) rootView, activityImg, shadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
