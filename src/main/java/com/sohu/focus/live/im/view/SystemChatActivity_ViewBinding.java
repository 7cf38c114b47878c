/*
 * Binds SystemChatActivity's title and listView fields to views found in the given source view,
 * and clears them on unbind. The title is looked up through the im module's R and the list through
 * the app's R, matching the activity's annotations.
 */
package com.sohu.focus.live.im.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.im.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class SystemChatActivity_ViewBinding implements Unbinder {
  private SystemChatActivity target;

  public SystemChatActivity_ViewBinding(SystemChatActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
    target.listView = Utils.findRequiredViewAsType(source, com.sohu.focus.live.R.id.im_sys_chat_list, "field 'listView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SystemChatActivity target = this.target;
    // Unbinding works once: the first call clears target, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.listView = null;
  }
}
