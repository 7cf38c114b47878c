/*
 * Connects MyLookHistoryActivity's annotated fields to views found under a source view and routes
 * clicks on the go-to-live button to gotoLive. The constructor does every lookup, and unbind
 * reverses them once by clearing the fields and the click listener.
 */
package com.sohu.focus.live.me.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyLookHistoryActivity_ViewBinding implements Unbinder {
  private MyLookHistoryActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewGotoLive;

  public MyLookHistoryActivity_ViewBinding(final MyLookHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.look_history_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    // Looked up once and used both as the field and as the click target; the message names both
    // uses for a failed lookup.
    view = Utils.findRequiredView(source, R.id.my_goto_live_tip, "field 'gotoLiveBtn' and method 'gotoLive'");
    target.gotoLiveBtn = Utils.castView(view, R.id.my_goto_live_tip, "field 'gotoLiveBtn'", Button.class);
    viewGotoLive = view;
    // The debouncing listener filters rapid repeated clicks before calling gotoLive.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.gotoLive();
      }
    });
    target.mClickConnection = Utils.findRequiredViewAsType(source, R.id.click_connection, "field 'mClickConnection'", TextView.class);
  }

  @Override public void unbind() {
    MyLookHistoryActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.gotoLiveBtn = null;
    target.mClickConnection = null;

    viewGotoLive.setOnClickListener(null);
    viewGotoLive = null;
  }
}
