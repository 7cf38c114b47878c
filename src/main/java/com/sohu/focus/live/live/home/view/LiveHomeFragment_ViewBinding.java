/*
 * Finds the four views the home fragment uses in the inflated layout and assigns them to its
 * fields. unbind clears those fields and the stored target.
 */
package com.sohu.focus.live.live.home.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.widget.FocusScaleTabLayout;
import com.sohu.focus.live.widget.carousel.Carousel;

public class LiveHomeFragment_ViewBinding implements Unbinder {
  private LiveHomeFragment target;

  public LiveHomeFragment_ViewBinding(LiveHomeFragment target, View source) {
    this.target = target;

    // Fails with a message naming the field when the id is missing or the view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", ViewPager.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", FocusScaleTabLayout.class);
    target.standardTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'standardTitle'", StandardTitle.class);
    target.vpLiveOperation = Utils.findRequiredViewAsType(source, R.id.vpLiveOperation, "field 'vpLiveOperation'", Carousel.class);
  }

  @Override
  public void unbind() {
    LiveHomeFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabs = null;
    target.standardTitle = null;
    target.vpLiveOperation = null;
  }
}
