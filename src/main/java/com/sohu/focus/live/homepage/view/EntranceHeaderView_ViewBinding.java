/*
 * Assigns EntranceHeaderView's pager, indicator and content layout from the inflated view when
 * bound, and nulls them on unbind. A second unbind throws IllegalStateException because target is
 * cleared on the first.
 */
package com.sohu.focus.live.homepage.view;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.carousel.IndicatorView;

public class EntranceHeaderView_ViewBinding implements Unbinder {
  private EntranceHeaderView target;

  public EntranceHeaderView_ViewBinding(EntranceHeaderView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds a different view type, so the layout must
    // contain all three.
    target.vpEntrance = Utils.findRequiredViewAsType(source, R.id.vpEntrance, "field 'vpEntrance'", ViewPager2.class);
    target.indicatorEntrance = Utils.findRequiredViewAsType(source, R.id.indicatorEntrance, "field 'indicatorEntrance'", IndicatorView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EntranceHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpEntrance = null;
    target.indicatorEntrance = null;
    target.content = null;
  }
}
