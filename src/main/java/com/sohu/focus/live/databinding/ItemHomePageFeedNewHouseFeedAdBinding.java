/*
 * Holds typed references to the three child views of the new-house feed ad item under a
 * FrameLayout root. inflate builds the view from item_home_page_feed_new_house_feed_ad and passes
 * it to bind. bind finds each child by id in order and builds the binding only when all three are
 * present.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class ItemHomePageFeedNewHouseFeedAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clFeedAd;

  @NonNull
  public final ShapeableImageView ivFeedAdArtWork;

  @NonNull
  public final TextView tvFeedAdTitle;

  /**
   * Private, so bind is the only caller and no field is ever null.
   */
  private ItemHomePageFeedNewHouseFeedAdBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clFeedAd, @NonNull ShapeableImageView ivFeedAdArtWork,
      @NonNull TextView tvFeedAdTitle) {
    this.rootView = rootView;
    this.clFeedAd = clFeedAd;
    this.ivFeedAdArtWork = ivFeedAdArtWork;
    this.tvFeedAdTitle = tvFeedAdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageFeedNewHouseFeedAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseFeedAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating lets bind receive the item root, not the parent;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_page_feed_new_house_feed_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseFeedAdBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and ends in the exception below.
    int id;
    // For example, if only tvFeedAdTitle is absent, id still holds R.id.tvFeedAdTitle at the break
    // and the message names that id.
    missingId: {
      id = R.id.clFeedAd;
      ConstraintLayout clFeedAd = rootView.findViewById(id);
      if (clFeedAd == null) {
        break missingId;
      }

      id = R.id.ivFeedAdArtWork;
      // The view under this id must be a ShapeableImageView or a subclass, otherwise assignment
      // throws ClassCastException.
      ShapeableImageView ivFeedAdArtWork = rootView.findViewById(id);
      if (ivFeedAdArtWork == null) {
        break missingId;
      }

      id = R.id.tvFeedAdTitle;
      TextView tvFeedAdTitle = rootView.findViewById(id);
      if (tvFeedAdTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemHomePageFeedNewHouseFeedAdBinding((FrameLayout) rootView, clFeedAd,
          ivFeedAdArtWork, tvFeedAdTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException replaces a null result, so a returned binding is always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
