/*
 * Connects UpcomingLiveRoomActivity's annotated fields and its retry click to views found under a
 * root view, and clears them again on unbind. The constructor looks up each required view by id
 * and assigns it to the target. It also wires the click_connection view to connect through a
 * debouncing listener. unbind nulls those fields, removes that listener, and throws on any later
 * call.
 */
package com.sohu.focus.live.upcoming.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class UpcomingLiveRoomActivity_ViewBinding<T extends UpcomingLiveRoomActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener installed here.
   */
  private View viewClickConnection;

  @UiThread
  public UpcomingLiveRoomActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an error naming the field if the id is missing from the layout or the
    // view has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.buildingliveroom_recyclerview, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.tip1 = Utils.findRequiredViewAsType(source, R.id.building_empty_tip1, "field 'tip1'", TextView.class);
    target.tip2 = Utils.findRequiredViewAsType(source, R.id.building_empty_tip2, "field 'tip2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    viewClickConnection = view;
    // The debouncing listener drops clicks that arrive too close together, so connect is not run
    // twice for one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.connect();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Target is cleared at the end of the first unbind, so a second call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.title = null;
    target.tip1 = null;
    target.tip2 = null;

    viewClickConnection.setOnClickListener(null);
    viewClickConnection = null;

    this.target = null;
  }
}
