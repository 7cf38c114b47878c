/*
 * Binds the dialog_fragment_recommend_build layout, rooted at a RelativeLayout, to six fields: a
 * nested RelativeLayout, an image view and four text views. The inflate overloads create the tree
 * and pass its root to bind. bind finds each view by id in a fixed order and creates the binding
 * only if none is missing; otherwise it throws NullPointerException with the missing id's resource
 * name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogFragmentRecommendBuildBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buildLayout;

  @NonNull
  public final TextView interestHomeDistrict;

  @NonNull
  public final ImageView interestHomeImg;

  @NonNull
  public final TextView interestHomePrice;

  @NonNull
  public final TextView interestHomeTitle;

  @NonNull
  public final TextView recommendNowBtn;

  /**
   * Only bind calls this, after every argument has passed a null check, so the public fields are
   * never null.
   */
  private DialogFragmentRecommendBuildBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buildLayout, @NonNull TextView interestHomeDistrict,
      @NonNull ImageView interestHomeImg, @NonNull TextView interestHomePrice,
      @NonNull TextView interestHomeTitle, @NonNull TextView recommendNowBtn) {
    this.rootView = rootView;
    this.buildLayout = buildLayout;
    this.interestHomeDistrict = interestHomeDistrict;
    this.interestHomeImg = interestHomeImg;
    this.interestHomePrice = interestHomePrice;
    this.interestHomeTitle = interestHomeTitle;
    this.recommendNowBtn = recommendNowBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRecommendBuildBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add the returned root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRecommendBuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_recommend_build, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws NullPointerException
    // after inflation has already happened.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRecommendBuildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.build_layout;
      RelativeLayout buildLayout = rootView.findViewById(id);
      if (buildLayout == null) {
        break missingId;
      }

      id = R.id.interest_home_district;
      TextView interestHomeDistrict = rootView.findViewById(id);
      if (interestHomeDistrict == null) {
        break missingId;
      }

      // interest_home_img must resolve to an ImageView or a subclass of it; a view of another type
      // with this id throws ClassCastException on assignment.
      id = R.id.interest_home_img;
      ImageView interestHomeImg = rootView.findViewById(id);
      if (interestHomeImg == null) {
        break missingId;
      }

      id = R.id.interest_home_price;
      TextView interestHomePrice = rootView.findViewById(id);
      if (interestHomePrice == null) {
        break missingId;
      }

      id = R.id.interest_home_title;
      TextView interestHomeTitle = rootView.findViewById(id);
      if (interestHomeTitle == null) {
        break missingId;
      }

      id = R.id.recommend_now_btn;
      TextView recommendNowBtn = rootView.findViewById(id);
      if (recommendNowBtn == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a RelativeLayout.
      return new DialogFragmentRecommendBuildBinding((RelativeLayout) rootView, buildLayout,
          interestHomeDistrict, interestHomeImg, interestHomePrice, interestHomeTitle,
          recommendNowBtn);
    }
    // With build_layout present and interest_home_district absent, the break leaves id at
    // interest_home_district, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
