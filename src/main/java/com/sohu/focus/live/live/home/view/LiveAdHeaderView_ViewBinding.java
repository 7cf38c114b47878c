/*
 * Binds and clears the three banner views of LiveAdHeaderView. The constructor looks up each view
 * by id in the inflated source and casts it to the field's type. The quoted field name goes into
 * the error ButterKnife raises when a required view is missing. unbind sets the same fields to
 * null and detaches the target.
 */
package com.sohu.focus.live.live.home.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;

public class LiveAdHeaderView_ViewBinding implements Unbinder {
  private LiveAdHeaderView target;

  public LiveAdHeaderView_ViewBinding(LiveAdHeaderView target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'mViewPager'", AutoScrollViewPager.class);
    target.mIndicatorB = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mIndicatorB'", CirclePageIndicatorB.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    LiveAdHeaderView target = this.target;
    // A second unbind finds the target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicatorB = null;
    target.mBannerLayout = null;
  }
}
