/*
 * Binds HouseTypeListFragment's pager, content container and indicator fields to their views, and
 * routes clicks on the back and share icons to back() and share(). The clicked views are kept so
 * unbind can detach their listeners. unbind clears the fields and throws IllegalStateException if
 * it is called twice.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HouseTypeListFragment_ViewBinding implements Unbinder {
  private HouseTypeListFragment target;

  private View backView;

  private View shareView;

  public HouseTypeListFragment_ViewBinding(final HouseTypeListFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of a different type, so the layout must contain
    // all three IDs.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.content, "field 'container'", RelativeLayout.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    backView = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // calls back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'share'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    HouseTypeListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.container = null;
    target.indicator = null;

    // Detaching the listeners drops their reference to the target fragment.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
