/*
 * Connects MyLiveActivity's view fields and its two click handlers to a layout, and later releases
 * them. The constructor resolves recyclerView, title and tipLayout by ID. It then wires
 * my_live_tip_close to closeTip() and click_connection to connect(), each through a
 * DebouncingOnClickListener that ignores rapid repeated clicks. unbind nulls the fields, detaches
 * both listeners, and throws if it is called a second time.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyLiveActivity_ViewBinding implements Unbinder {
  private MyLiveActivity target;

  /**
   * Held so that unbind can remove the close-tip listener.
   */
  private View viewTipClose;

  private View viewClickConnection;

  public MyLiveActivity_ViewBinding(final MyLiveActivity target, View source) {
    this.target = target;

    // One local variable serves both click views, and each is saved to its own field before the
    // next lookup overwrites it.
    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.tipLayout = Utils.findRequiredViewAsType(source, R.id.my_live_tip, "field 'tipLayout'", RelativeLayout.class);
    // Looked up as a plain View because only its click matters. A missing ID fails here during
    // binding.
    view = Utils.findRequiredView(source, R.id.my_live_tip_close, "method 'closeTip'");
    viewTipClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeTip();
      }
    });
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
    MyLiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any second unbind fails the null check above.
    this.target = null;

    target.recyclerView = null;
    target.title = null;
    target.tipLayout = null;

    viewTipClose.setOnClickListener(null);
    viewTipClose = null;
    viewClickConnection.setOnClickListener(null);
    viewClickConnection = null;
  }
}
