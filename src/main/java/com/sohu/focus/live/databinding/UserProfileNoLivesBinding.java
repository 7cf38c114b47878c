/*
 * Binds the user_profile_no_lives layout, a LinearLayout root with one image and one text view,
 * and holds them in final fields. Each inflate overload creates the tree, attaches it only on
 * request, and calls bind. bind checks both IDs in order and builds the instance through the
 * private constructor. A binding therefore always has both views, and a tree lacking either makes
 * bind throw with that view's name.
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

public final class UserProfileNoLivesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anchorProfileDefault;

  @NonNull
  public final TextView tvNoLives;

  private UserProfileNoLivesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView anchorProfileDefault, @NonNull TextView tvNoLives) {
    this.rootView = rootView;
    this.anchorProfileDefault = anchorProfileDefault;
    this.tvNoLives = tvNoLives;
  }

  /**
   * The LinearLayout return type matches the cast bind applies to the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileNoLivesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is neither attached nor sized by a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileNoLivesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that parent, when given, only supplies layout params;
    // attaching is left to the following addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.user_profile_no_lives, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileNoLivesBinding bind(@NonNull View rootView) {
    int id;
    // Only two lookups guard the constructor. If the image is missing, the text view is never
    // searched and id still holds R.id.anchor_profile_default for the message.
    missingId: {
      id = R.id.anchor_profile_default;
      ImageView anchorProfileDefault = rootView.findViewById(id);
      if (anchorProfileDefault == null) {
        break missingId;
      }

      id = R.id.tv_no_lives;
      TextView tvNoLives = rootView.findViewById(id);
      if (tvNoLives == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout, even when both children
      // exist.
      return new UserProfileNoLivesBinding((LinearLayout) rootView, anchorProfileDefault,
          tvNoLives);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
