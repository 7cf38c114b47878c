/*
 * Wires HeadlineFragment to its layout. It looks up the float button and the recycler list by id
 * into the fragment's fields, and attaches debouncing click listeners that call floatButtonClick
 * and connect. The two clickable views are kept so unbind can remove their listeners as well as
 * clear the fields. unbind can run only once.
 */
package com.sohu.focus.live.headline.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class HeadlineFragment_ViewBinding implements Unbinder {
  private HeadlineFragment target;

  private View floatButtonView;
  private View connectView;

  public HeadlineFragment_ViewBinding(final HeadlineFragment target, View source) {
    this.target = target;

    // One lookup serves both the mFloatButton field and its click handler, which is why the
    // message names both.
    View view = Utils.findRequiredView(source, R.id.headline_float_button, "field 'mFloatButton' and method 'floatButtonClick'");
    target.mFloatButton = Utils.castView(view, R.id.headline_float_button, "field 'mFloatButton'", TextView.class);
    floatButtonView = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling through to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.floatButtonClick(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.headline_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    // click_connection has no field in the fragment, only the connect handler; it is kept in
    // connectView only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    connectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.connect();
      }
    });
  }

  @Override
  public void unbind() {
    HeadlineFragment target = this.target;
    // A second unbind throws, since the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFloatButton = null;
    target.mRecyclerView = null;

    // Removing the listeners stops the views from holding on to the fragment through the target
    // captured by the anonymous listeners.
    floatButtonView.setOnClickListener(null);
    floatButtonView = null;
    connectView.setOnClickListener(null);
    connectView = null;
  }
}
