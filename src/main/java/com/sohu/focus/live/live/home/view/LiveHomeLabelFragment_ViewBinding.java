/*
 * Binds the list view and a click handler on the retry view to the label fragment. unbind detaches
 * both.
 */
package com.sohu.focus.live.live.home.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class LiveHomeLabelFragment_ViewBinding implements Unbinder {
  private LiveHomeLabelFragment target;

  private View clickConnectionView;

  public LiveHomeLabelFragment_ViewBinding(final LiveHomeLabelFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.living_room_list, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    clickConnectionView = view;
    // Clicks go through a debouncing listener that ignores further clicks arriving in quick
    // succession, so retry runs once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connect();
      }
    });
  }

  @Override
  public void unbind() {
    LiveHomeLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    // Removing the listener drops its reference to the fragment, since target is captured by the
    // click handler.
    clickConnectionView.setOnClickListener(null);
    clickConnectionView = null;
  }
}
