/*
 * A base class for paged list fragments that can share one RecycledViewPool and refresh shortly
 * after becoming visible. When the visibility hint turns true, a message is queued on the main
 * looper for 400 ms later, and its handler calls onDelayedRefresh. Hiding the page or calling
 * cancelRefresh removes that message before it fires. Subclasses override the empty hooks.
 */
package com.sohu.focus.live.main.view;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.base.view.FocusBaseFragment;

public class RecyclerPoolFragment extends FocusBaseFragment {

  private RecyclerView.RecycledViewPool recycledViewPool;

  protected boolean refreshOnVisible = true;

  // Runs the delayed refresh scheduled when the page becomes visible
  private Handler refreshHandler = new Handler(Looper.getMainLooper()) {
    @Override public void handleMessage(Message msg) {
      onDelayedRefresh();
    }
  };


  /**
   * This is null until the owner calls setRecycledViewPool, so callers check for null before using
   * it.
   */
  public RecyclerView.RecycledViewPool getRecycledViewPool() {
    return recycledViewPool;
  }

  public void setRecycledViewPool(RecyclerView.RecycledViewPool recycledViewPool) {
    this.recycledViewPool = recycledViewPool;
  }

  protected void onPageShown() {

  }

  protected void onDelayedRefresh() {

  }

  /** Loads the page again (the city changed). */
  public void reload() {
    onReload();
  }

  protected void onReload() {
  }

  protected void cancelRefresh() {
    refreshHandler.removeMessages(0x96);
  }

  @Override public void setUserVisibleHint(boolean isVisibleToUser) {
    super.setUserVisibleHint(isVisibleToUser);
    // With refreshOnVisible false, visibility changes neither schedule nor cancel the refresh.
    if (refreshOnVisible) {
      if (isVisibleToUser) {
        refreshHandler.sendEmptyMessageDelayed(0x96, 400);
      } else {
        refreshHandler.removeMessages(0x96);
      }
    }
  }

}
