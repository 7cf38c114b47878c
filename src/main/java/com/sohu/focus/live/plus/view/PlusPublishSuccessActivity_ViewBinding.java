/*
 * Binds PlusPublishSuccessActivity's title field and its goBackHome click handler. The back-home
 * view has no activity field and is kept only in viewBackHome, so unbind can detach its listener.
 */
package com.sohu.focus.live.plus.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class PlusPublishSuccessActivity_ViewBinding implements Unbinder {
  private PlusPublishSuccessActivity target;

  private View viewBackHome;

  public PlusPublishSuccessActivity_ViewBinding(final PlusPublishSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.plus_success_title, "field 'title'", StandardTitle.class);
    // The description names only the method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.plus_back_home, "method 'goBackHome'");
    viewBackHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goBackHome();
      }
    });
  }

  @Override
  public void unbind() {
    PlusPublishSuccessActivity target = this.target;
    // A second unbind call fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;

    viewBackHome.setOnClickListener(null);
    viewBackHome = null;
  }
}
