/*
 * Connects AnchorWalletFragment's two view fields to views in an inflated layout, and clears them
 * again. The constructor looks up each required view by id and expected type and assigns it to the
 * target. unbind works once: it nulls the fields, and a second call throws IllegalStateException
 * because the target is already cleared.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.HackyViewPager;
import com.sohu.focus.live.uiframework.PagerSlidingTabStrip;

public class AnchorWalletFragment_ViewBinding implements Unbinder {
  private AnchorWalletFragment target;

  @UiThread
  public AnchorWalletFragment_ViewBinding(AnchorWalletFragment target, View source) {
    this.target = target;

    // Fails when the id is absent or the view has a different type; the quoted field name goes
    // into that error message.
    target.pagerTabs = Utils.findRequiredViewAsType(source, R.id.pager_tabs, "field 'pagerTabs'", PagerSlidingTabStrip.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", HackyViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnchorWalletFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pagerTabs = null;
    target.viewPager = null;
  }
}
