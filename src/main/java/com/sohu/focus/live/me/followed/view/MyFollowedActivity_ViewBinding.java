/*
 * Binds MyFollowedActivity's title field to the StandardTitle with id title in source, and clears
 * it in unbind. A missing view fails at bind time, and a second unbind throws
 * IllegalStateException.
 */
package com.sohu.focus.live.me.followed.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public class MyFollowedActivity_ViewBinding implements Unbinder {
  private MyFollowedActivity target;

  public MyFollowedActivity_ViewBinding(MyFollowedActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  public void unbind() {
    MyFollowedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
