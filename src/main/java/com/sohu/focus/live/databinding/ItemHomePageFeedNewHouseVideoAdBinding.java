/*
 * Binds a feed video-ad item. inflate builds the layout's view tree and passes its root to bind,
 * which finds five child views by ID and stores them with the root in final fields. The binding
 * holds an ExoPlayer PlayerView alongside an image view and a title text view, so callers reach
 * the player surface and the views around it through one object. Each view is checked in turn, and
 * a binding is returned only when all five are present.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.sohu.focus.live.R;

public final class ItemHomePageFeedNewHouseVideoAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clVideoAd;

  /**
   * The ExoPlayer PlayerView from the layout; the binding only keeps the reference and attaches no
   * player to it.
   */
  @NonNull
  public final PlayerView exoAdView;

  @NonNull
  public final FrameLayout flAdView;

  @NonNull
  public final ImageView ivVideoAdArtWork;

  @NonNull
  public final TextView tvVideoAdTitle;

  private ItemHomePageFeedNewHouseVideoAdBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clVideoAd, @NonNull PlayerView exoAdView,
      @NonNull FrameLayout flAdView, @NonNull ImageView ivVideoAdArtWork,
      @NonNull TextView tvVideoAdTitle) {
    this.rootView = rootView;
    this.clVideoAd = clVideoAd;
    this.exoAdView = exoAdView;
    this.flAdView = flAdView;
    this.ivVideoAdArtWork = ivVideoAdArtWork;
    this.tvVideoAdTitle = tvVideoAdTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageFeedNewHouseVideoAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseVideoAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_page_feed_new_house_video_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseVideoAdBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID and ends in a NullPointerException.
    int id;
    // Lookups run in field order, so only the first missing ID is reported. With exoAdView and
    // tvVideoAdTitle both absent, the message names exoAdView.
    missingId: {
      ConstraintLayout clVideoAd = rootView.findViewById(R.id.clVideoAd);
      if (clVideoAd == null) {
        id = R.id.clVideoAd;
        break missingId;
      }

      PlayerView exoAdView = rootView.findViewById(R.id.exoAdView);
      if (exoAdView == null) {
        id = R.id.exoAdView;
        break missingId;
      }

      FrameLayout flAdView = rootView.findViewById(R.id.flAdView);
      if (flAdView == null) {
        id = R.id.flAdView;
        break missingId;
      }

      ImageView ivVideoAdArtWork = rootView.findViewById(R.id.ivVideoAdArtWork);
      if (ivVideoAdArtWork == null) {
        id = R.id.ivVideoAdArtWork;
        break missingId;
      }

      TextView tvVideoAdTitle = rootView.findViewById(R.id.tvVideoAdTitle);
      if (tvVideoAdTitle == null) {
        id = R.id.tvVideoAdTitle;
        break missingId;
      }

      return new ItemHomePageFeedNewHouseVideoAdBinding((FrameLayout) rootView, clVideoAd, exoAdView,
          flAdView, ivVideoAdArtWork, tvVideoAdTitle);
    }
    // getResourceName turns the integer ID back into its full resource name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
