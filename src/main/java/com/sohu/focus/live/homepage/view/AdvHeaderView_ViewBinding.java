/*
 * Assigns AdvHeaderView's pager, indicator and banner layout from the inflated view when bound,
 * and nulls them on unbind. After unbind, AdvHeaderView's own null checks on mViewPager make its
 * scroll and report methods no-ops.
 */
package com.sohu.focus.live.homepage.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;

public class AdvHeaderView_ViewBinding implements Unbinder {
  private AdvHeaderView target;

  public AdvHeaderView_ViewBinding(AdvHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another view type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'mViewPager'", AutoScrollViewPager.class);
    target.mIndicatorB = Utils.findRequiredViewAsType(source, R.id.banner_indicator, "field 'mIndicatorB'", CirclePageIndicatorB.class);
    target.mBannerLayout = Utils.findRequiredViewAsType(source, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AdvHeaderView target = this.target;
    // A second unbind throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mIndicatorB = null;
    target.mBannerLayout = null;
  }
}
