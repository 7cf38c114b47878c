/*
 * Wraps one inflated item_player_recommend_build_list layout and keeps typed references to nine of
 * its descendant views, so callers reach them as fields instead of repeating findViewById. Both
 * inflate overloads end in bind, which looks up each view once, in a fixed order, and passes them
 * to the private constructor; no other path creates an instance. bind either returns a fully
 * populated object or throws, so every public field is non-null once an instance exists.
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

public final class ItemPlayerRecommendBuildListBinding implements ViewBinding {
  /**
   * Root of the inflated layout, typed as RelativeLayout because bind casts the passed view to
   * that class; callers get it only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView playerBuildAddressTv;

  @NonNull
  public final TextView playerBuildFirstSpecialTag;

  @NonNull
  public final TextView playerBuildIsRecommend;

  @NonNull
  public final TextView playerBuildMoneyTv;

  @NonNull
  public final TextView playerBuildNameTv;

  @NonNull
  public final ImageView playerBuildSaleStatusIv;

  @NonNull
  public final TextView playerBuildSecondSpecialTag;

  @NonNull
  public final LinearLayout playerBuildTextArea;

  @NonNull
  public final ImageView playerRecommendBuildImage;

  /**
   * Private so instances only come from bind, after every lookup has succeeded; it stores the
   * references as given and checks nothing itself.
   */
  private ItemPlayerRecommendBuildListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView playerBuildAddressTv, @NonNull TextView playerBuildFirstSpecialTag,
      @NonNull TextView playerBuildIsRecommend, @NonNull TextView playerBuildMoneyTv,
      @NonNull TextView playerBuildNameTv, @NonNull ImageView playerBuildSaleStatusIv,
      @NonNull TextView playerBuildSecondSpecialTag, @NonNull LinearLayout playerBuildTextArea,
      @NonNull ImageView playerRecommendBuildImage) {
    this.rootView = rootView;
    this.playerBuildAddressTv = playerBuildAddressTv;
    this.playerBuildFirstSpecialTag = playerBuildFirstSpecialTag;
    this.playerBuildIsRecommend = playerBuildIsRecommend;
    this.playerBuildMoneyTv = playerBuildMoneyTv;
    this.playerBuildNameTv = playerBuildNameTv;
    this.playerBuildSaleStatusIv = playerBuildSaleStatusIv;
    this.playerBuildSecondSpecialTag = playerBuildSecondSpecialTag;
    this.playerBuildTextArea = playerBuildTextArea;
    this.playerRecommendBuildImage = playerRecommendBuildImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is inflated without parent-derived layout parameters and is not
   * attached anywhere, so the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemPlayerRecommendBuildListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerRecommendBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build layout parameters that suit it;
    // attaching is handled in the next step, so the view returned here is the layout's own top
    // view, not the parent.
    View root = inflater.inflate(R.layout.item_player_recommend_build_list, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerRecommendBuildListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the constructor call; the
    // return inside runs only when all nine views are found. Lookups run in field order, so if
    // several views are missing, the first one in this sequence is the one reported.
    missingId: {
      id = R.id.player_build_address_tv;
      TextView playerBuildAddressTv = rootView.findViewById(id);
      if (playerBuildAddressTv == null) {
        break missingId;
      }

      id = R.id.player_build_first_special_tag;
      TextView playerBuildFirstSpecialTag = rootView.findViewById(id);
      if (playerBuildFirstSpecialTag == null) {
        break missingId;
      }

      id = R.id.player_build_is_recommend;
      TextView playerBuildIsRecommend = rootView.findViewById(id);
      if (playerBuildIsRecommend == null) {
        break missingId;
      }

      id = R.id.player_build_money_tv;
      TextView playerBuildMoneyTv = rootView.findViewById(id);
      if (playerBuildMoneyTv == null) {
        break missingId;
      }

      id = R.id.player_build_name_tv;
      TextView playerBuildNameTv = rootView.findViewById(id);
      if (playerBuildNameTv == null) {
        break missingId;
      }

      id = R.id.player_build_sale_status_iv;
      ImageView playerBuildSaleStatusIv = rootView.findViewById(id);
      if (playerBuildSaleStatusIv == null) {
        break missingId;
      }

      id = R.id.player_build_second_special_tag;
      TextView playerBuildSecondSpecialTag = rootView.findViewById(id);
      if (playerBuildSecondSpecialTag == null) {
        break missingId;
      }

      id = R.id.player_build_text_area;
      LinearLayout playerBuildTextArea = rootView.findViewById(id);
      if (playerBuildTextArea == null) {
        break missingId;
      }

      id = R.id.player_recommend_build_image;
      ImageView playerRecommendBuildImage = rootView.findViewById(id);
      if (playerRecommendBuildImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even after all child
      // lookups have succeeded.
      return new ItemPlayerRecommendBuildListBinding((RelativeLayout) rootView,
          playerBuildAddressTv, playerBuildFirstSpecialTag, playerBuildIsRecommend,
          playerBuildMoneyTv, playerBuildNameTv, playerBuildSaleStatusIv,
          playerBuildSecondSpecialTag, playerBuildTextArea, playerRecommendBuildImage);
    }
    // id still holds the last id assigned, the one whose lookup returned null; getResourceName
    // turns it into its full package:type/name form, so a missing money view yields a message
    // ending in id/player_build_money_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
