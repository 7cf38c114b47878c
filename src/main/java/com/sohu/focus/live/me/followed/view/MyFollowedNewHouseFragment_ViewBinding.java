/*
 * Binds mRecyclerView to the view with id interest_home_list and wires the click_connection view
 * to the fragment's connect method. clickConnectionView is kept so unbind can remove that
 * listener. Both views are required, so a missing one fails at bind time. unbind nulls target
 * first, so a second call throws IllegalStateException.
 */
package com.sohu.focus.live.me.followed.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyFollowedNewHouseFragment_ViewBinding implements Unbinder {
  private MyFollowedNewHouseFragment target;

  private View clickConnectionView;

  public MyFollowedNewHouseFragment_ViewBinding(final MyFollowedNewHouseFragment target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.interest_home_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    clickConnectionView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so one burst of taps
    // triggers connect once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowedNewHouseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    clickConnectionView.setOnClickListener(null);
    clickConnectionView = null;
  }
}
