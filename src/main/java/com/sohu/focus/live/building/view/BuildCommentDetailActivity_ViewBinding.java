/*
 * Binds the comment list and title views of BuildCommentDetailActivity by id.
 * findRequiredViewAsType fails if a view is missing or has the wrong type. unbind nulls both
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BuildCommentDetailActivity_ViewBinding implements Unbinder {
  private BuildCommentDetailActivity target;

  public BuildCommentDetailActivity_ViewBinding(BuildCommentDetailActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", StandardTitle.class);
  }

  @Override
  public void unbind() {
    BuildCommentDetailActivity target = this.target;
    // The target is cleared before the fields, so a repeated unbind is detected by the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.title = null;
  }
}
