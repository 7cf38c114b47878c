/*
 * Gives typed access to the children of layout holder_home_recommend_new, whose root is a
 * LinearLayout with fourteen required descendants: image views, text views, relative and linear
 * layouts, and one CircleImageView. inflate creates the tree and forwards it to bind; bind looks
 * up every child by id, fails fast on the first one it cannot find, and otherwise hands all
 * fourteen to the private constructor. Once an instance exists, every field holds a view that was
 * found, so callers need no null checks. getRoot exposes the root for a list holder or a parent
 * container.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderHomeRecommendNewBinding implements ViewBinding {
  /**
   * Same object bind received, cast to LinearLayout; a layout whose root is another type cannot be
   * bound.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout homeRecommendBrokerAvatarContainer;

  @NonNull
  public final ImageView homeRecommendBrokerLevel;

  /**
   * Circular image view from the hdodenhof CircleImageView library; a different view class under
   * this id fails the typed assignment in bind with a ClassCastException.
   */
  @NonNull
  public final CircleImageView homeRecommendNewBrokerAvatar;

  @NonNull
  public final RelativeLayout homeRecommendNewBrokerInfo;

  @NonNull
  public final TextView homeRecommendNewBrokerName;

  @NonNull
  public final TextView homeRecommendNewBrokerQuery;

  @NonNull
  public final ImageView homeRecommendNewCover;

  @NonNull
  public final TextView homeRecommendNewDistrict;

  @NonNull
  public final ImageView homeRecommendNewGiftIcon;

  @NonNull
  public final ImageView homeRecommendNewLiving;

  @NonNull
  public final ImageView homeRecommendNewPlayback;

  @NonNull
  public final TextView homeRecommendNewPrice;

  @NonNull
  public final LinearLayout homeRecommendNewTags;

  @NonNull
  public final TextView homeRecommendNewTitle;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after all
   * fourteen lookups succeed.
   */
  private HolderHomeRecommendNewBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout homeRecommendBrokerAvatarContainer,
      @NonNull ImageView homeRecommendBrokerLevel,
      @NonNull CircleImageView homeRecommendNewBrokerAvatar,
      @NonNull RelativeLayout homeRecommendNewBrokerInfo,
      @NonNull TextView homeRecommendNewBrokerName,
      @NonNull TextView homeRecommendNewBrokerQuery, @NonNull ImageView homeRecommendNewCover,
      @NonNull TextView homeRecommendNewDistrict, @NonNull ImageView homeRecommendNewGiftIcon,
      @NonNull ImageView homeRecommendNewLiving, @NonNull ImageView homeRecommendNewPlayback,
      @NonNull TextView homeRecommendNewPrice, @NonNull LinearLayout homeRecommendNewTags,
      @NonNull TextView homeRecommendNewTitle) {
    this.rootView = rootView;
    this.homeRecommendBrokerAvatarContainer = homeRecommendBrokerAvatarContainer;
    this.homeRecommendBrokerLevel = homeRecommendBrokerLevel;
    this.homeRecommendNewBrokerAvatar = homeRecommendNewBrokerAvatar;
    this.homeRecommendNewBrokerInfo = homeRecommendNewBrokerInfo;
    this.homeRecommendNewBrokerName = homeRecommendNewBrokerName;
    this.homeRecommendNewBrokerQuery = homeRecommendNewBrokerQuery;
    this.homeRecommendNewCover = homeRecommendNewCover;
    this.homeRecommendNewDistrict = homeRecommendNewDistrict;
    this.homeRecommendNewGiftIcon = homeRecommendNewGiftIcon;
    this.homeRecommendNewLiving = homeRecommendNewLiving;
    this.homeRecommendNewPlayback = homeRecommendNewPlayback;
    this.homeRecommendNewPrice = homeRecommendNewPrice;
    this.homeRecommendNewTags = homeRecommendNewTags;
    this.homeRecommendNewTitle = homeRecommendNewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params from, so the root's layout_
   * attributes are not applied until a container adds it.
   */
  @NonNull
  public static HolderHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHomeRecommendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here, so parent only supplies layout params; attaching is
    // done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_home_recommend_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHomeRecommendNewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after an early break it identifies the missing view
    // for the error message.
    int id;
    // Lookups run in field order, and findViewById searches the root and all its descendants. When
    // several children are absent, only the first in this sequence is reported, e.g. with both
    // home_recommend_new_cover and home_recommend_new_title gone, the break happens at the cover
    // and the title is never checked.
    missingId: {
      id = R.id.home_recommend_broker_avatar_container;
      RelativeLayout homeRecommendBrokerAvatarContainer = rootView.findViewById(id);
      if (homeRecommendBrokerAvatarContainer == null) {
        break missingId;
      }

      id = R.id.home_recommend_broker_level;
      ImageView homeRecommendBrokerLevel = rootView.findViewById(id);
      if (homeRecommendBrokerLevel == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_broker_avatar;
      CircleImageView homeRecommendNewBrokerAvatar = rootView.findViewById(id);
      if (homeRecommendNewBrokerAvatar == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_broker_info;
      RelativeLayout homeRecommendNewBrokerInfo = rootView.findViewById(id);
      if (homeRecommendNewBrokerInfo == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_broker_name;
      TextView homeRecommendNewBrokerName = rootView.findViewById(id);
      if (homeRecommendNewBrokerName == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_broker_query;
      TextView homeRecommendNewBrokerQuery = rootView.findViewById(id);
      if (homeRecommendNewBrokerQuery == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_cover;
      ImageView homeRecommendNewCover = rootView.findViewById(id);
      if (homeRecommendNewCover == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_district;
      TextView homeRecommendNewDistrict = rootView.findViewById(id);
      if (homeRecommendNewDistrict == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_gift_icon;
      ImageView homeRecommendNewGiftIcon = rootView.findViewById(id);
      if (homeRecommendNewGiftIcon == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_living;
      ImageView homeRecommendNewLiving = rootView.findViewById(id);
      if (homeRecommendNewLiving == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_playback;
      ImageView homeRecommendNewPlayback = rootView.findViewById(id);
      if (homeRecommendNewPlayback == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_price;
      TextView homeRecommendNewPrice = rootView.findViewById(id);
      if (homeRecommendNewPrice == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_tags;
      LinearLayout homeRecommendNewTags = rootView.findViewById(id);
      if (homeRecommendNewTags == null) {
        break missingId;
      }

      id = R.id.home_recommend_new_title;
      TextView homeRecommendNewTitle = rootView.findViewById(id);
      if (homeRecommendNewTitle == null) {
        break missingId;
      }

      // The root itself is not looked up by id; it is cast directly and becomes the binding's
      // root.
      return new HolderHomeRecommendNewBinding((LinearLayout) rootView,
          homeRecommendBrokerAvatarContainer, homeRecommendBrokerLevel, homeRecommendNewBrokerAvatar,
          homeRecommendNewBrokerInfo, homeRecommendNewBrokerName, homeRecommendNewBrokerQuery,
          homeRecommendNewCover, homeRecommendNewDistrict, homeRecommendNewGiftIcon,
          homeRecommendNewLiving, homeRecommendNewPlayback, homeRecommendNewPrice,
          homeRecommendNewTags, homeRecommendNewTitle);
    }
    // Reached only through a break, so id is set to a real lookup id and getResourceName can turn
    // it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
