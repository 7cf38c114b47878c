/*
 * Base class for home tab fragments that can share a RecyclerView view pool and tell a
 * HomePageListener to show itself. onShow fires when a listener is bound and again on every
 * resume. removePublishListener stops both calls.
 */
package com.sohu.focus.live.live.home.view;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.base.view.ViewPagerRefreshFragment;
import com.sohu.focus.live.live.home.HomePageListener;

public abstract class LiveTabsFragment extends ViewPagerRefreshFragment {
  /**
   * Stays null until setViewPool is called from outside, which lets several tabs reuse one pool.
   */
  private RecyclerView.RecycledViewPool viewPool;

  protected HomePageListener publishButtonListener;

  public RecyclerView.RecycledViewPool getViewPool() {
    return viewPool;
  }

  public void setViewPool(RecyclerView.RecycledViewPool viewPool) {
    this.viewPool = viewPool;
  }

  @Override
  protected void onFragmentResume() {
    super.onFragmentResume();
    if (publishButtonListener != null) {
      publishButtonListener.onShow();
    }
  }

  /**
   * onShow is called at once, so a listener bound after the fragment has resumed still gets
   * notified.
   */
  public void bindPublishBtnListener(HomePageListener listener) {
    this.publishButtonListener = listener;
    if (this.publishButtonListener != null) {
      publishButtonListener.onShow();
    }
  }

  public void removePublishListener() {
    this.publishButtonListener = null;
  }

}
