/*
 * Binds the click_connection view to BuildVideoFragment.connect through a debouncing click
 * listener, and unbind removes that listener. A second unbind throws IllegalStateException.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class BuildVideoFragment_ViewBinding implements Unbinder {
  private BuildVideoFragment target;

  private View connectionView;

  public BuildVideoFragment_ViewBinding(final BuildVideoFragment target, View source) {
    this.target = target;

    // findRequiredView fails with an exception if the layout has no click_connection view.
    connectionView = Utils.findRequiredView(source, R.id.click_connection, "method 'connect'");
    connectionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connect();
      }
    });
  }

  @Override
  public void unbind() {
    BuildVideoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    connectionView.setOnClickListener(null);
    connectionView = null;
  }
}
