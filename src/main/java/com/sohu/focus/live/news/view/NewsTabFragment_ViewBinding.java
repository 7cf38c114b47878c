/*
 * Binds the fragment's recycler view field and connects the retry view's click to reconnect
 * through a debounced listener. unbind clears both references and the listener.
 */
package com.sohu.focus.live.news.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class NewsTabFragment_ViewBinding implements Unbinder {
  private NewsTabFragment target;

  private View viewClickConnection;

  public NewsTabFragment_ViewBinding(final NewsTabFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'reconnect'");
    viewClickConnection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reconnect();
      }
    });
  }

  @Override
  public void unbind() {
    NewsTabFragment target = this.target;
    // A second unbind call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    viewClickConnection.setOnClickListener(null);
    viewClickConnection = null;
  }
}
