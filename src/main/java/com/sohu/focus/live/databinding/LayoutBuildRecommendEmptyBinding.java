/*
 * Binds an empty-state layout with a default anchor image and a no-lives text, and also exposes
 * the root LinearLayout a second time as emptyLayout. inflate loads the layout and routes its root
 * through bind. bind looks up the image and text by ID and returns the holder. Because emptyLayout
 * is the root itself, only two of the three child fields can be reported missing.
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

public final class LayoutBuildRecommendEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView anchorProfileDefault;

  /**
   * Refers to the same object as rootView and getRoot(), not to a separate child.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView tvNoLives;

  private LayoutBuildRecommendEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView anchorProfileDefault, @NonNull LinearLayout emptyLayout,
      @NonNull TextView tvNoLives) {
    this.rootView = rootView;
    this.anchorProfileDefault = anchorProfileDefault;
    this.emptyLayout = emptyLayout;
    this.tvNoLives = tvNoLives;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildRecommendEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout parameters here; attachment is handled by the
    // following branch.
    View root = inflater.inflate(R.layout.layout_build_recommend_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildRecommendEmptyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.anchor_profile_default;
      ImageView anchorProfileDefault = rootView.findViewById(id);
      if (anchorProfileDefault == null) {
        break missingId;
      }

      // No lookup and no break for emptyLayout: the root is the view itself, so it cannot be
      // missing. Its cast is the same one applied to rootView in the constructor call.
      LinearLayout emptyLayout = (LinearLayout) rootView;

      // Checked after the image, so a layout missing both anchor_profile_default and tv_no_lives
      // reports only anchor_profile_default.
      id = R.id.tv_no_lives;
      TextView tvNoLives = rootView.findViewById(id);
      if (tvNoLives == null) {
        break missingId;
      }

      return new LayoutBuildRecommendEmptyBinding((LinearLayout) rootView, anchorProfileDefault,
          emptyLayout, tvNoLives);
    }
    // id here is always the last ID assigned before the break, never the emptyLayout root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
