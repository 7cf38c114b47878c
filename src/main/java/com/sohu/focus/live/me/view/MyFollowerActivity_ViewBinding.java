/*
 * Connects MyFollowerActivity's view fields and its click handler to a layout, and later
 * disconnects them. The constructor looks up recyclerView, tip and title by ID. It also routes
 * clicks on click_connection to connect() through a DebouncingOnClickListener, which ignores rapid
 * repeated clicks. unbind clears those fields and the listener, and a second call throws.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyFollowerActivity_ViewBinding implements Unbinder {
  private MyFollowerActivity target;

  /**
   * Kept only so that unbind can detach its click listener.
   */
  private View viewClickConnection;

  public MyFollowerActivity_ViewBinding(final MyFollowerActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.tip = Utils.findRequiredViewAsType(source, R.id.tip_txt, "field 'tip'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    // Looked up as a plain View because only its click is needed. A missing ID fails at this point
    // rather than later.
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    viewClickConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
  }

  @Override
  public void unbind() {
    MyFollowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind hits the null check above.
    this.target = null;

    target.recyclerView = null;
    target.tip = null;
    target.title = null;

    viewClickConnection.setOnClickListener(null);
    viewClickConnection = null;
  }
}
