/*
 * Binds the activity's title, pager and tab-strip fields to the views with those ids in source,
 * and clears them again in unbind. findRequiredViewAsType fails at bind time if a view is missing
 * or has another type.
 */
package com.sohu.focus.live.me.followed.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;
import com.sohu.focus.live.uiframework.StandardTitle;

public class InterestHomeActivity_ViewBinding implements Unbinder {
  private InterestHomeActivity target;

  public InterestHomeActivity_ViewBinding(InterestHomeActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.interest_pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", PagerSlidingTabStrip.class);
  }

  @Override
  public void unbind() {
    InterestHomeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.title = null;
    target.viewPager = null;
    target.tabs = null;
  }
}
