/*
 * Connects MyFollowedUserFragment to its layout. The constructor finds the recycler view,
 * requiring its id to be present, and wires the retry and submit views to connect and gotoLive
 * through debouncing click listeners. unbind clears the fragment field and removes both listeners.
 */
package com.sohu.focus.live.me.followed.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyFollowedUserFragment_ViewBinding implements Unbinder {
  private MyFollowedUserFragment target;

  private View viewClickConnection;

  /**
   * Kept so unbind can remove its click listener.
   */
  private View viewSubmit;

  @UiThread
  public MyFollowedUserFragment_ViewBinding(final MyFollowedUserFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.interest_home_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    viewClickConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.connect();
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "method 'gotoLive'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gotoLive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFollowedUserFragment target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    viewClickConnection.setOnClickListener(null);
    viewClickConnection = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
