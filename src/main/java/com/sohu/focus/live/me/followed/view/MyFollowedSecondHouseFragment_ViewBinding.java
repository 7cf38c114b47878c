/*
 * Connects MyFollowedSecondHouseFragment to its layout. The constructor finds the recycler view
 * and tip layout, requiring each id to be present, and wires the retry and tip-close views to
 * connect and closeTip through debouncing click listeners. unbind reverses this by clearing the
 * fragment fields and removing both listeners so the views can be released.
 */
package com.sohu.focus.live.me.followed.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyFollowedSecondHouseFragment_ViewBinding implements Unbinder {
  private MyFollowedSecondHouseFragment target;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View viewClickConnection;

  private View viewVideoTipClose;

  @UiThread
  public MyFollowedSecondHouseFragment_ViewBinding(final MyFollowedSecondHouseFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.interest_home_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    viewClickConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.connect();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_tip_close, "method 'closeTip'");
    viewVideoTipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.closeTip();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowedSecondHouseFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tipLayout = null;

    viewClickConnection.setOnClickListener(null);
    viewClickConnection = null;
    viewVideoTipClose.setOnClickListener(null);
    viewVideoTipClose = null;
  }
}
