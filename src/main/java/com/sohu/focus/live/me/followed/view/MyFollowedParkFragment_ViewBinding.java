/*
 * Connects MyFollowedParkFragment to its inflated layout. The constructor looks up the list view
 * and stores it in the fragment's mRecyclerView, then wires the click_connection view to connect()
 * through a debouncing click listener. unbind clears the field and the listener, and calling it a
 * second time throws.
 */
package com.sohu.focus.live.me.followed.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyFollowedParkFragment_ViewBinding implements Unbinder {
  private MyFollowedParkFragment target;

  private View clickConnectionView;

  public MyFollowedParkFragment_ViewBinding(final MyFollowedParkFragment target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view fails here, naming the field in the error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.interest_home_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    clickConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connect();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowedParkFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;

    // Removing the listener drops its reference to the fragment.
    clickConnectionView.setOnClickListener(null);
    clickConnectionView = null;
  }
}
