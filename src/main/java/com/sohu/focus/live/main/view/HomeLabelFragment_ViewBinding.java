/*
 * Binds HomeLabelFragment's list and its retry control. The constructor assigns the
 * EasyRecyclerView found under living_room_list to the fragment and routes debounced clicks on
 * click_connection to connect(). unbind reverses both and nulls target, so it may be called only
 * once after construction.
 */
package com.sohu.focus.live.main.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class HomeLabelFragment_ViewBinding<T extends HomeLabelFragment> implements Unbinder {
  protected T target;

  private View connectView;

  @UiThread
  public HomeLabelFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.living_room_list, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind has already run, so a second call is rejected rather than
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;

    connectView.setOnClickListener(null);
    connectView = null;

    this.target = null;
  }
}
