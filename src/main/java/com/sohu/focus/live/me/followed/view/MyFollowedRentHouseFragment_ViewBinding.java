/*
 * Connects MyFollowedRentHouseFragment to its inflated layout. The constructor looks up the list
 * view and tip banner and stores them in the fragment's fields, then wires click_connection to
 * connect() and video_tip_close to closeTip(), each through a debouncing click listener. unbind
 * nulls both fields, removes both listeners and drops the stored views. A second call throws,
 * because the target is cleared on the first.
 */
package com.sohu.focus.live.me.followed.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyFollowedRentHouseFragment_ViewBinding implements Unbinder {
  private MyFollowedRentHouseFragment target;

  private View clickConnectionView;

  private View videoTipCloseView;

  public MyFollowedRentHouseFragment_ViewBinding(final MyFollowedRentHouseFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails at once, naming the field it was meant for.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.interest_home_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.tip_layout, "field 'tipLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    clickConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connect();
      }
    });
    // The same local is reused for the second click target, with its own stored reference kept so
    // unbind can detach it.
    view = Utils.findRequiredView(source, R.id.video_tip_close, "method 'closeTip'");
    videoTipCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeTip();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowedRentHouseFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.tipLayout = null;

    // Removing both listeners drops their references to the fragment.
    clickConnectionView.setOnClickListener(null);
    clickConnectionView = null;
    videoTipCloseView.setOnClickListener(null);
    videoTipCloseView = null;
  }
}
