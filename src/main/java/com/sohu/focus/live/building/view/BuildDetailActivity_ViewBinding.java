/*
 * Binds BuildDetailActivity's views from its layout, finding fifteen fields by id. Four of those
 * views get debouncing click listeners that call the matching activity methods: the first broker,
 * the second broker, the more-broker area and the bottom phone call view. Each clickable view is
 * also kept in a private field so unbind can remove its listener. unbind nulls every bound field
 * and the four kept views, and a second call throws.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;

public class BuildDetailActivity_ViewBinding implements Unbinder {
  private BuildDetailActivity target;

  /**
   * Kept only so unbind can clear the listener set on this view.
   */
  private View viewFirstBroker;

  private View viewSecondBroker;

  private View viewMoreBroker;

  private View viewBottomPhoneCall;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws during binding, and
   * the message names the field or method involved.
   */
  public BuildDetailActivity_ViewBinding(BuildDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleST = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitleST'", StandardTitle.class);
    target.mTapStrip = Utils.findRequiredViewAsType(source, R.id.build_detail_tab_strip, "field 'mTapStrip'", PagerSlidingTabStrip.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.build_detail_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mBottomBarLL = Utils.findRequiredViewAsType(source, R.id.detail_bottom_bar_area, "field 'mBottomBarLL'", LinearLayout.class);
    // One lookup serves both a field and a click handler: the view is found once, cast to
    // RelativeLayout for the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.build_detail_first_broker, "field 'mFirstBrokerRL' and method 'onClickFirstBroker'");
    target.mFirstBrokerRL = Utils.castView(view, R.id.build_detail_first_broker, "field 'mFirstBrokerRL'", RelativeLayout.class);
    viewFirstBroker = view;
    // The debouncing listener filters out repeated clicks that arrive together before it calls
    // onClickFirstBroker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickFirstBroker();
      }
    });
    target.mFirstHeadIconIV = Utils.findRequiredViewAsType(source, R.id.build_broker_first_head_icon, "field 'mFirstHeadIconIV'", ImageView.class);
    target.mFirstBrokerName = Utils.findRequiredViewAsType(source, R.id.build_broker_first_nick_name, "field 'mFirstBrokerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.build_detail_second_broker, "field 'mSecondBrokerRL' and method 'onClickSecondBroker'");
    target.mSecondBrokerRL = Utils.castView(view, R.id.build_detail_second_broker, "field 'mSecondBrokerRL'", RelativeLayout.class);
    viewSecondBroker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSecondBroker();
      }
    });
    target.mSecondHeadIconIV = Utils.findRequiredViewAsType(source, R.id.build_broker_second_head_icon, "field 'mSecondHeadIconIV'", ImageView.class);
    target.mSecondBrokerName = Utils.findRequiredViewAsType(source, R.id.build_broker_second_nick_name, "field 'mSecondBrokerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.build_detail_broker_more, "field 'mMoreBrokerLL' and method 'onClickMoreBroker'");
    target.mMoreBrokerLL = Utils.castView(view, R.id.build_detail_broker_more, "field 'mMoreBrokerLL'", LinearLayout.class);
    viewMoreBroker = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickMoreBroker();
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_bottom_bar_phone_call, "field 'mBottomPhoneCallTV' and method 'onBottomPhoneClick'");
    target.mBottomPhoneCallTV = Utils.castView(view, R.id.detail_bottom_bar_phone_call, "field 'mBottomPhoneCallTV'", TextView.class);
    viewBottomPhoneCall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBottomPhoneClick();
      }
    });
    // These two are kept as plain View, so no type check is made for them.
    target.mBottomBarTopLine = Utils.findRequiredView(source, R.id.build_detail_bottom_bar_line, "field 'mBottomBarTopLine'");
    target.mShowMoreBrokerView = Utils.findRequiredView(source, R.id.build_detail_show_more_broker, "field 'mShowMoreBrokerView'");
    target.fullScreenVideoContainer = Utils.findRequiredViewAsType(source, R.id.full_screen_video_container, "field 'fullScreenVideoContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    BuildDetailActivity target = this.target;
    // target is nulled before anything else, which is why a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleST = null;
    target.mTapStrip = null;
    target.mViewPager = null;
    target.mBottomBarLL = null;
    target.mFirstBrokerRL = null;
    target.mFirstHeadIconIV = null;
    target.mFirstBrokerName = null;
    target.mSecondBrokerRL = null;
    target.mSecondHeadIconIV = null;
    target.mSecondBrokerName = null;
    target.mMoreBrokerLL = null;
    target.mBottomPhoneCallTV = null;
    target.mBottomBarTopLine = null;
    target.mShowMoreBrokerView = null;
    target.fullScreenVideoContainer = null;

    // Clearing the listeners stops later clicks from reaching the activity's handlers.
    viewFirstBroker.setOnClickListener(null);
    viewFirstBroker = null;
    viewSecondBroker.setOnClickListener(null);
    viewSecondBroker = null;
    viewMoreBroker.setOnClickListener(null);
    viewMoreBroker = null;
    viewBottomPhoneCall.setOnClickListener(null);
    viewBottomPhoneCall = null;
  }
}
