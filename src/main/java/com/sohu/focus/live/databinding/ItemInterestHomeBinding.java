/*
 * Binds an interest-home item. inflate builds the tree from its layout resource, and bind resolves
 * twelve views by ID under a LinearLayout root: two RelativeLayout blocks, four image views, five
 * text views and one LinearLayout. All twelve views are required. bind returns a binding only
 * after every lookup finds its view, and callers then read the views through public final fields
 * and the root through getRoot.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemInterestHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * One of two RelativeLayout fields, the other being newsLayout; each must carry its own ID in
   * the layout.
   */
  @NonNull
  public final RelativeLayout buildLayout;

  @NonNull
  public final ImageView icoPlay;

  @NonNull
  public final TextView interestHomeDistrict;

  @NonNull
  public final ImageView interestHomeImg;

  @NonNull
  public final ImageView interestHomeNewLiving;

  /**
   * A LinearLayout child found by ID, separate from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout interestHomeNewTags;

  @NonNull
  public final TextView interestHomeNewsTime;

  @NonNull
  public final TextView interestHomeNewsTitle;

  @NonNull
  public final TextView interestHomePrice;

  @NonNull
  public final TextView interestHomeTitle;

  @NonNull
  public final RelativeLayout newsLayout;

  @NonNull
  public final ImageView salestatus;

  private ItemInterestHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buildLayout, @NonNull ImageView icoPlay,
      @NonNull TextView interestHomeDistrict, @NonNull ImageView interestHomeImg,
      @NonNull ImageView interestHomeNewLiving, @NonNull LinearLayout interestHomeNewTags,
      @NonNull TextView interestHomeNewsTime, @NonNull TextView interestHomeNewsTitle,
      @NonNull TextView interestHomePrice, @NonNull TextView interestHomeTitle,
      @NonNull RelativeLayout newsLayout, @NonNull ImageView salestatus) {
    this.rootView = rootView;
    this.buildLayout = buildLayout;
    this.icoPlay = icoPlay;
    this.interestHomeDistrict = interestHomeDistrict;
    this.interestHomeImg = interestHomeImg;
    this.interestHomeNewLiving = interestHomeNewLiving;
    this.interestHomeNewTags = interestHomeNewTags;
    this.interestHomeNewsTime = interestHomeNewsTime;
    this.interestHomeNewsTitle = interestHomeNewsTitle;
    this.interestHomePrice = interestHomePrice;
    this.interestHomeTitle = interestHomeTitle;
    this.newsLayout = newsLayout;
    this.salestatus = salestatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInterestHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller must place getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemInterestHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are derived from parent when it is non-null, because the inflater is told not
    // to attach. Attaching, if requested, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_interest_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInterestHomeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID and ends in a NullPointerException.
    int id;
    // Lookups follow field order and stop at the first null. For example, a layout lacking both
    // ico_play and news_layout reports ico_play.
    missingId: {
      RelativeLayout buildLayout = rootView.findViewById(R.id.build_layout);
      if (buildLayout == null) {
        id = R.id.build_layout;
        break missingId;
      }

      ImageView icoPlay = rootView.findViewById(R.id.ico_play);
      if (icoPlay == null) {
        id = R.id.ico_play;
        break missingId;
      }

      TextView interestHomeDistrict = rootView.findViewById(R.id.interest_home_district);
      if (interestHomeDistrict == null) {
        id = R.id.interest_home_district;
        break missingId;
      }

      ImageView interestHomeImg = rootView.findViewById(R.id.interest_home_img);
      if (interestHomeImg == null) {
        id = R.id.interest_home_img;
        break missingId;
      }

      // Kept as an ImageView, like icoPlay and salestatus, so these IDs must point at ImageView
      // instances or subclasses.
      ImageView interestHomeNewLiving = rootView.findViewById(R.id.interest_home_new_living);
      if (interestHomeNewLiving == null) {
        id = R.id.interest_home_new_living;
        break missingId;
      }

      LinearLayout interestHomeNewTags = rootView.findViewById(R.id.interest_home_new_tags);
      if (interestHomeNewTags == null) {
        id = R.id.interest_home_new_tags;
        break missingId;
      }

      TextView interestHomeNewsTime = rootView.findViewById(R.id.interest_home_news_time);
      if (interestHomeNewsTime == null) {
        id = R.id.interest_home_news_time;
        break missingId;
      }

      TextView interestHomeNewsTitle = rootView.findViewById(R.id.interest_home_news_title);
      if (interestHomeNewsTitle == null) {
        id = R.id.interest_home_news_title;
        break missingId;
      }

      TextView interestHomePrice = rootView.findViewById(R.id.interest_home_price);
      if (interestHomePrice == null) {
        id = R.id.interest_home_price;
        break missingId;
      }

      TextView interestHomeTitle = rootView.findViewById(R.id.interest_home_title);
      if (interestHomeTitle == null) {
        id = R.id.interest_home_title;
        break missingId;
      }

      RelativeLayout newsLayout = rootView.findViewById(R.id.news_layout);
      if (newsLayout == null) {
        id = R.id.news_layout;
        break missingId;
      }

      // Checked last. If only salestatus is missing, all eleven earlier views were found before
      // the exception is thrown.
      ImageView salestatus = rootView.findViewById(R.id.salestatus);
      if (salestatus == null) {
        id = R.id.salestatus;
        break missingId;
      }

      // Reached only after all twelve lookups have succeeded; casting the root to LinearLayout
      // fails with a ClassCastException for any other root class.
      return new ItemInterestHomeBinding((LinearLayout) rootView, buildLayout, icoPlay,
          interestHomeDistrict, interestHomeImg, interestHomeNewLiving, interestHomeNewTags,
          interestHomeNewsTime, interestHomeNewsTitle, interestHomePrice, interestHomeTitle,
          newsLayout, salestatus);
    }
    // The resource name replaces the bare integer ID in the message, so the failing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
