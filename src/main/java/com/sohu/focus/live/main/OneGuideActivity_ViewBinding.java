/*
 * Wires OneGuideActivity's pager, dot container and start button from the source view. It sends
 * start-button clicks to clickBtn through a debouncing listener. The button view is kept in
 * guideStartView so that unbind can detach its listener after nulling the fields. Calling unbind a
 * second time throws.
 */
package com.sohu.focus.live.main;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class OneGuideActivity_ViewBinding implements Unbinder {
  private OneGuideActivity target;

  private View guideStartView;

  public OneGuideActivity_ViewBinding(final OneGuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.guide_pager, "field 'viewPager'", ViewPager.class);
    target.pointContainer = Utils.findRequiredViewAsType(source, R.id.guide_ll_point, "field 'vg'", LinearLayout.class);
    // One lookup serves both the btnStart field cast and the click listener.
    view = Utils.findRequiredView(source, R.id.guide_start, "field 'btnStart' and method 'clickBtn'");
    target.btnStart = Utils.castView(view, R.id.guide_start, "field 'btnStart'", TextView.class);
    guideStartView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so clickBtn does not start city
    // selection twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickBtn();
      }
    });
  }

  @Override
  public void unbind() {
    OneGuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.pointContainer = null;
    target.btnStart = null;

    guideStartView.setOnClickListener(null);
    guideStartView = null;
  }
}
