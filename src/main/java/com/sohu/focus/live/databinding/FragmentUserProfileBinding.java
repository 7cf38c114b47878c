/*
 * Binds the fragment_user_profile layout, exposing its RelativeLayout root and 29 more views as
 * non-null final fields. inflate creates the tree and passes it to bind, which looks up the
 * children in a fixed order and stops at the first one that is missing. contentLayout is not
 * looked up: it is the root view itself, so contentLayout and getRoot return the same object.
 * Callers get the complete set of views or an exception, never a partly filled binding.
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
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.tint.ClickableImageView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentUserProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved from R.id.anchor_profile_default; FragmentUserProfileCommentBinding resolves the same
   * ID inside its own layout, and the two instances are independent.
   */
  @NonNull
  public final ImageView anchorProfileDefault;

  /**
   * Holds the same object as rootView; bind assigns the cast root here instead of searching for a
   * child.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout mainInfoRl;

  @NonNull
  public final TextView tvNoLives;

  @NonNull
  public final CircleImageView userProfileAvatar;

  @NonNull
  public final ClickableImageView userProfileBack;

  @NonNull
  public final ClickableImageView userProfileBlacklist;

  @NonNull
  public final ClickableImageView userProfileEdit;

  @NonNull
  public final TextView userProfileEditHint;

  @NonNull
  public final TextView userProfileFansCount;

  @NonNull
  public final TextView userProfileFollow;

  @NonNull
  public final TextView userProfileFollowCount;

  @NonNull
  public final LinearLayout userProfileFollowLayout;

  @NonNull
  public final ImageView userProfileGender;

  @NonNull
  public final RelativeLayout userProfileInfo;

  @NonNull
  public final RelativeLayout userProfileInfoBottom;

  @NonNull
  public final TextView userProfileInfoDetail;

  @NonNull
  public final LinearLayout userProfileInfoTop;

  @NonNull
  public final TextView userProfileMessage;

  /**
   * Typed as plain View, so any widget with this ID satisfies the lookup.
   */
  @NonNull
  public final View userProfileMidBar;

  @NonNull
  public final TextView userProfileName;

  @NonNull
  public final LinearLayout userProfileNoLives;

  /**
   * Resolved with the ViewPager type; bind throws ClassCastException if the view with this ID is
   * some other widget.
   */
  @NonNull
  public final ViewPager userProfilePager;

  @NonNull
  public final TextView userProfileRealName;

  @NonNull
  public final ClickableImageView userProfileShare;

  @NonNull
  public final PagerSlidingTabStrip userProfileTabs;

  /**
   * Like userProfileMidBar, this is typed as plain View, so the lookup accepts any widget class.
   */
  @NonNull
  public final View userProfileTabsBar;

  @NonNull
  public final TextView userProfileTitle;

  @NonNull
  public final RelativeLayout userProfileTop;

  /**
   * Parameter order must match the argument order at the call in bind; all 30 are views of the
   * same type, so a swap between two of the same type compiles silently.
   */
  private FragmentUserProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView anchorProfileDefault, @NonNull RelativeLayout contentLayout,
      @NonNull RelativeLayout mainInfoRl, @NonNull TextView tvNoLives,
      @NonNull CircleImageView userProfileAvatar, @NonNull ClickableImageView userProfileBack,
      @NonNull ClickableImageView userProfileBlacklist, @NonNull ClickableImageView userProfileEdit,
      @NonNull TextView userProfileEditHint, @NonNull TextView userProfileFansCount,
      @NonNull TextView userProfileFollow, @NonNull TextView userProfileFollowCount,
      @NonNull LinearLayout userProfileFollowLayout, @NonNull ImageView userProfileGender,
      @NonNull RelativeLayout userProfileInfo, @NonNull RelativeLayout userProfileInfoBottom,
      @NonNull TextView userProfileInfoDetail, @NonNull LinearLayout userProfileInfoTop,
      @NonNull TextView userProfileMessage, @NonNull View userProfileMidBar,
      @NonNull TextView userProfileName, @NonNull LinearLayout userProfileNoLives,
      @NonNull ViewPager userProfilePager, @NonNull TextView userProfileRealName,
      @NonNull ClickableImageView userProfileShare, @NonNull PagerSlidingTabStrip userProfileTabs,
      @NonNull View userProfileTabsBar, @NonNull TextView userProfileTitle,
      @NonNull RelativeLayout userProfileTop) {
    // Each assignment copies a reference only; the fields share views with the live hierarchy, so
    // changes made through them show on screen.
    this.rootView = rootView;
    this.anchorProfileDefault = anchorProfileDefault;
    this.contentLayout = contentLayout;
    this.mainInfoRl = mainInfoRl;
    this.tvNoLives = tvNoLives;
    this.userProfileAvatar = userProfileAvatar;
    this.userProfileBack = userProfileBack;
    this.userProfileBlacklist = userProfileBlacklist;
    this.userProfileEdit = userProfileEdit;
    this.userProfileEditHint = userProfileEditHint;
    this.userProfileFansCount = userProfileFansCount;
    this.userProfileFollow = userProfileFollow;
    this.userProfileFollowCount = userProfileFollowCount;
    this.userProfileFollowLayout = userProfileFollowLayout;
    this.userProfileGender = userProfileGender;
    this.userProfileInfo = userProfileInfo;
    this.userProfileInfoBottom = userProfileInfoBottom;
    this.userProfileInfoDetail = userProfileInfoDetail;
    this.userProfileInfoTop = userProfileInfoTop;
    this.userProfileMessage = userProfileMessage;
    this.userProfileMidBar = userProfileMidBar;
    this.userProfileName = userProfileName;
    this.userProfileNoLives = userProfileNoLives;
    this.userProfilePager = userProfilePager;
    this.userProfileRealName = userProfileRealName;
    this.userProfileShare = userProfileShare;
    this.userProfileTabs = userProfileTabs;
    this.userProfileTabsBar = userProfileTabsBar;
    this.userProfileTitle = userProfileTitle;
    this.userProfileTop = userProfileTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root, which bind needs for its
    // RelativeLayout casts.
    View root = inflater.inflate(R.layout.fragment_user_profile, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order; if both this and a later view are missing, only this ID is
      // reported.
      id = R.id.anchor_profile_default;
      ImageView anchorProfileDefault = rootView.findViewById(id);
      if (anchorProfileDefault == null) {
        break missingId;
      }

      // No lookup happens here, so id still holds anchor_profile_default's ID, and a
      // non-RelativeLayout root throws ClassCastException at this step before any later lookup
      // runs.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.main_info_rl;
      RelativeLayout mainInfoRl = rootView.findViewById(id);
      if (mainInfoRl == null) {
        break missingId;
      }

      id = R.id.tv_no_lives;
      TextView tvNoLives = rootView.findViewById(id);
      if (tvNoLives == null) {
        break missingId;
      }

      id = R.id.user_profile_avatar;
      // CircleImageView comes from the de.hdodenhof library; the assignment casts to it, so a
      // plain ImageView with this ID throws ClassCastException.
      CircleImageView userProfileAvatar = rootView.findViewById(id);
      if (userProfileAvatar == null) {
        break missingId;
      }

      id = R.id.user_profile_back;
      // Several views are ClickableImageView; a view with the ID but of another class fails the
      // assignment cast, not the null check.
      ClickableImageView userProfileBack = rootView.findViewById(id);
      if (userProfileBack == null) {
        break missingId;
      }

      id = R.id.user_profile_blacklist;
      ClickableImageView userProfileBlacklist = rootView.findViewById(id);
      if (userProfileBlacklist == null) {
        break missingId;
      }

      id = R.id.user_profile_edit;
      ClickableImageView userProfileEdit = rootView.findViewById(id);
      if (userProfileEdit == null) {
        break missingId;
      }

      id = R.id.user_profile_edit_hint;
      TextView userProfileEditHint = rootView.findViewById(id);
      if (userProfileEditHint == null) {
        break missingId;
      }

      id = R.id.user_profile_fans_count;
      TextView userProfileFansCount = rootView.findViewById(id);
      if (userProfileFansCount == null) {
        break missingId;
      }

      id = R.id.user_profile_follow;
      TextView userProfileFollow = rootView.findViewById(id);
      if (userProfileFollow == null) {
        break missingId;
      }

      id = R.id.user_profile_follow_count;
      TextView userProfileFollowCount = rootView.findViewById(id);
      if (userProfileFollowCount == null) {
        break missingId;
      }

      id = R.id.user_profile_follow_layout;
      LinearLayout userProfileFollowLayout = rootView.findViewById(id);
      if (userProfileFollowLayout == null) {
        break missingId;
      }

      id = R.id.user_profile_gender;
      ImageView userProfileGender = rootView.findViewById(id);
      if (userProfileGender == null) {
        break missingId;
      }

      id = R.id.user_profile_info;
      RelativeLayout userProfileInfo = rootView.findViewById(id);
      if (userProfileInfo == null) {
        break missingId;
      }

      id = R.id.user_profile_info_bottom;
      RelativeLayout userProfileInfoBottom = rootView.findViewById(id);
      if (userProfileInfoBottom == null) {
        break missingId;
      }

      id = R.id.user_profile_info_detail;
      TextView userProfileInfoDetail = rootView.findViewById(id);
      if (userProfileInfoDetail == null) {
        break missingId;
      }

      id = R.id.user_profile_info_top;
      LinearLayout userProfileInfoTop = rootView.findViewById(id);
      if (userProfileInfoTop == null) {
        break missingId;
      }

      id = R.id.user_profile_message;
      TextView userProfileMessage = rootView.findViewById(id);
      if (userProfileMessage == null) {
        break missingId;
      }

      id = R.id.user_profile_mid_bar;
      // findViewById returns the first match in a depth-first search, so if this ID appears twice
      // in the layout, only one of those views is bound.
      View userProfileMidBar = rootView.findViewById(id);
      if (userProfileMidBar == null) {
        break missingId;
      }

      id = R.id.user_profile_name;
      TextView userProfileName = rootView.findViewById(id);
      if (userProfileName == null) {
        break missingId;
      }

      id = R.id.user_profile_no_lives;
      LinearLayout userProfileNoLives = rootView.findViewById(id);
      if (userProfileNoLives == null) {
        break missingId;
      }

      id = R.id.user_profile_pager;
      ViewPager userProfilePager = rootView.findViewById(id);
      if (userProfilePager == null) {
        break missingId;
      }

      id = R.id.user_profile_real_name;
      TextView userProfileRealName = rootView.findViewById(id);
      if (userProfileRealName == null) {
        break missingId;
      }

      id = R.id.user_profile_share;
      ClickableImageView userProfileShare = rootView.findViewById(id);
      if (userProfileShare == null) {
        break missingId;
      }

      id = R.id.user_profile_tabs;
      // PagerSlidingTabStrip and ViewPager are bound separately; this step finds both views but
      // does not connect the strip to the pager.
      PagerSlidingTabStrip userProfileTabs = rootView.findViewById(id);
      if (userProfileTabs == null) {
        break missingId;
      }

      id = R.id.user_profile_tabs_bar;
      View userProfileTabsBar = rootView.findViewById(id);
      if (userProfileTabsBar == null) {
        break missingId;
      }

      id = R.id.user_profile_title;
      TextView userProfileTitle = rootView.findViewById(id);
      if (userProfileTitle == null) {
        break missingId;
      }

      id = R.id.user_profile_top;
      // This is the last lookup; a missing user_profile_top is reported only when all 28 lookups
      // before it have succeeded.
      RelativeLayout userProfileTop = rootView.findViewById(id);
      if (userProfileTop == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; contentLayout above is the same object,
      // already cast.
      return new FragmentUserProfileBinding((RelativeLayout) rootView, anchorProfileDefault,
          contentLayout, mainInfoRl, tvNoLives, userProfileAvatar, userProfileBack,
          userProfileBlacklist, userProfileEdit, userProfileEditHint, userProfileFansCount,
          userProfileFollow, userProfileFollowCount, userProfileFollowLayout, userProfileGender,
          userProfileInfo, userProfileInfoBottom, userProfileInfoDetail, userProfileInfoTop,
          userProfileMessage, userProfileMidBar, userProfileName, userProfileNoLives,
          userProfilePager, userProfileRealName, userProfileShare, userProfileTabs,
          userProfileTabsBar, userProfileTitle, userProfileTop);
    }
    // id is the ID of the failed lookup, so the message names exactly one view, even when several
    // are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
