/*
 * Finds the views of the activity_build_detail layout once and keeps them in typed final fields,
 * so callers need no per-view lookups. A caller either inflates the layout through inflate, which
 * passes the new root to bind, or passes an existing root straight to bind. bind looks up
 * seventeen ids in a fixed order and builds the binding only when every one resolves. The object
 * holds only these references, all set once in the private constructor, so a binding stays tied to
 * the view tree it was built from.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds references only and sets no text, images or listeners on the views.
 */
public final class ActivityBuildDetailBinding implements ViewBinding {
  /**
   * Outer view of the layout; bind casts the root it is given to RelativeLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView buildBrokerFirstHeadIcon;

  @NonNull
  public final TextView buildBrokerFirstNickName;

  @NonNull
  public final CircleImageView buildBrokerSecondHeadIcon;

  @NonNull
  public final TextView buildBrokerSecondNickName;

  @NonNull
  public final View buildDetailBottomBarLine;

  @NonNull
  public final LinearLayout buildDetailBrokerMore;

  @NonNull
  public final RelativeLayout buildDetailFirstBroker;

  @NonNull
  public final RelativeLayout buildDetailSecondBroker;

  @NonNull
  public final View buildDetailShowMoreBroker;

  @NonNull
  public final PagerSlidingTabStrip buildDetailTabStrip;

  @NonNull
  public final View buildDetailTitleLine;

  @NonNull
  public final HackyViewPager buildDetailViewPager;

  @NonNull
  public final LinearLayout detailBottomBarArea;

  @NonNull
  public final TextView detailBottomBarPhoneCall;

  @NonNull
  public final FrameLayout fullScreenVideoContainer;

  @NonNull
  public final RelativeLayout tabsLayout;

  @NonNull
  public final StandardTitle title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each argument is a view found under rootView.
   */
  private ActivityBuildDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView buildBrokerFirstHeadIcon,
      @NonNull TextView buildBrokerFirstNickName, @NonNull CircleImageView buildBrokerSecondHeadIcon,
      @NonNull TextView buildBrokerSecondNickName, @NonNull View buildDetailBottomBarLine,
      @NonNull LinearLayout buildDetailBrokerMore,
      @NonNull RelativeLayout buildDetailFirstBroker, @NonNull RelativeLayout buildDetailSecondBroker,
      @NonNull View buildDetailShowMoreBroker, @NonNull PagerSlidingTabStrip buildDetailTabStrip,
      @NonNull View buildDetailTitleLine, @NonNull HackyViewPager buildDetailViewPager,
      @NonNull LinearLayout detailBottomBarArea, @NonNull TextView detailBottomBarPhoneCall,
      @NonNull FrameLayout fullScreenVideoContainer, @NonNull RelativeLayout tabsLayout,
      @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.buildBrokerFirstHeadIcon = buildBrokerFirstHeadIcon;
    this.buildBrokerFirstNickName = buildBrokerFirstNickName;
    this.buildBrokerSecondHeadIcon = buildBrokerSecondHeadIcon;
    this.buildBrokerSecondNickName = buildBrokerSecondNickName;
    this.buildDetailBottomBarLine = buildDetailBottomBarLine;
    this.buildDetailBrokerMore = buildDetailBrokerMore;
    this.buildDetailFirstBroker = buildDetailFirstBroker;
    this.buildDetailSecondBroker = buildDetailSecondBroker;
    this.buildDetailShowMoreBroker = buildDetailShowMoreBroker;
    this.buildDetailTabStrip = buildDetailTabStrip;
    this.buildDetailTitleLine = buildDetailTitleLine;
    this.buildDetailViewPager = buildDetailViewPager;
    this.detailBottomBarArea = detailBottomBarArea;
    this.detailBottomBarPhoneCall = detailBottomBarPhoneCall;
    this.fullScreenVideoContainer = fullScreenVideoContainer;
    this.tabsLayout = tabsLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same RelativeLayout that was passed to bind, suitable to pass to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityBuildDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere, so the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so LayoutInflater returns
    // the new layout root rather than the parent; a non-null parent still supplies the root's
    // layout params.
    View root = inflater.inflate(R.layout.activity_build_detail, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation keeps root pointing at the layout's own top view, which
      // is the view bind needs.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up every required id under rootView in declaration order, storing the current id before
   * each lookup so the error path can name it. For example, if tabs_layout and title are both
   * absent, the search stops at tabs_layout and only that name is reported.
   */
  @NonNull
  public static ActivityBuildDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // findViewById searches rootView itself and all its descendants, so a view nested at any
      // depth is found; the generic call returns the local variable's type without an explicit
      // cast.
      id = R.id.build_broker_first_head_icon;
      CircleImageView buildBrokerFirstHeadIcon = rootView.findViewById(id);
      if (buildBrokerFirstHeadIcon == null) {
        break missingId;
      }

      id = R.id.build_broker_first_nick_name;
      TextView buildBrokerFirstNickName = rootView.findViewById(id);
      if (buildBrokerFirstNickName == null) {
        break missingId;
      }

      id = R.id.build_broker_second_head_icon;
      CircleImageView buildBrokerSecondHeadIcon = rootView.findViewById(id);
      if (buildBrokerSecondHeadIcon == null) {
        break missingId;
      }

      id = R.id.build_broker_second_nick_name;
      TextView buildBrokerSecondNickName = rootView.findViewById(id);
      if (buildBrokerSecondNickName == null) {
        break missingId;
      }

      id = R.id.build_detail_bottom_bar_line;
      View buildDetailBottomBarLine = rootView.findViewById(id);
      if (buildDetailBottomBarLine == null) {
        break missingId;
      }

      id = R.id.build_detail_broker_more;
      LinearLayout buildDetailBrokerMore = rootView.findViewById(id);
      if (buildDetailBrokerMore == null) {
        break missingId;
      }

      id = R.id.build_detail_first_broker;
      RelativeLayout buildDetailFirstBroker = rootView.findViewById(id);
      if (buildDetailFirstBroker == null) {
        break missingId;
      }

      id = R.id.build_detail_second_broker;
      RelativeLayout buildDetailSecondBroker = rootView.findViewById(id);
      if (buildDetailSecondBroker == null) {
        break missingId;
      }

      id = R.id.build_detail_show_more_broker;
      View buildDetailShowMoreBroker = rootView.findViewById(id);
      if (buildDetailShowMoreBroker == null) {
        break missingId;
      }

      id = R.id.build_detail_tab_strip;
      PagerSlidingTabStrip buildDetailTabStrip = rootView.findViewById(id);
      if (buildDetailTabStrip == null) {
        break missingId;
      }

      id = R.id.build_detail_title_line;
      View buildDetailTitleLine = rootView.findViewById(id);
      if (buildDetailTitleLine == null) {
        break missingId;
      }

      id = R.id.build_detail_view_pager;
      HackyViewPager buildDetailViewPager = rootView.findViewById(id);
      if (buildDetailViewPager == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar_area;
      LinearLayout detailBottomBarArea = rootView.findViewById(id);
      if (detailBottomBarArea == null) {
        break missingId;
      }

      id = R.id.detail_bottom_bar_phone_call;
      TextView detailBottomBarPhoneCall = rootView.findViewById(id);
      if (detailBottomBarPhoneCall == null) {
        break missingId;
      }

      id = R.id.full_screen_video_container;
      FrameLayout fullScreenVideoContainer = rootView.findViewById(id);
      if (fullScreenVideoContainer == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      RelativeLayout tabsLayout = rootView.findViewById(id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root view is not a RelativeLayout.
      return new ActivityBuildDetailBinding((RelativeLayout) rootView, buildBrokerFirstHeadIcon,
          buildBrokerFirstNickName, buildBrokerSecondHeadIcon, buildBrokerSecondNickName,
          buildDetailBottomBarLine, buildDetailBrokerMore, buildDetailFirstBroker,
          buildDetailSecondBroker, buildDetailShowMoreBroker, buildDetailTabStrip,
          buildDetailTitleLine, buildDetailViewPager, detailBottomBarArea, detailBottomBarPhoneCall,
          fullScreenVideoContainer, tabsLayout, title);
    }
    // Turns the numeric id of the first missing view into its full resource name, in
    // package:type/entry form, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails here at once, rather than leaving null in a @NonNull field that would
    // fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
