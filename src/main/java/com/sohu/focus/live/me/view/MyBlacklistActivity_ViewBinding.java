/*
 * Binds and clears the two views of MyBlacklistActivity. The constructor finds title and
 * blacklistRecyclerView in the source view and assigns them to the activity's fields, failing if
 * either view is missing or of the wrong type. unbind sets those fields and the target to null, so
 * calling it a second time throws IllegalStateException.
 */
package com.sohu.focus.live.me.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class MyBlacklistActivity_ViewBinding implements Unbinder {
  private MyBlacklistActivity target;

  public MyBlacklistActivity_ViewBinding(MyBlacklistActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.blacklistRecyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyBlacklistActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
  }
}
