/*
 * Connects BuildCommentListFragment to its layout. It finds the comment list and the write-comment
 * button by id and assigns them to the fragment's fields. It also sends clicks on the back, share
 * and refresh views to back, share and reconnect through debouncing listeners. unbind undoes all
 * of this and may run only once.
 */
package com.sohu.focus.live.building.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BuildCommentListFragment_ViewBinding implements Unbinder {
  private BuildCommentListFragment target;

  private View viewBack;

  private View viewShare;

  private View viewRefresh;

  public BuildCommentListFragment_ViewBinding(final BuildCommentListFragment target, View source) {
    this.target = target;

    View view;
    // These required lookups throw if an id is missing or the view has another type, so the layout
    // must contain all five views.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    target.commentBtn = Utils.findRequiredViewAsType(source, R.id.front_write_comment_iv, "field 'commentBtn'", MaterialButton.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'share'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'reconnect'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reconnect();
      }
    });
  }

  @Override
  public void unbind() {
    BuildCommentListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.commentBtn = null;

    // Removing the listeners stops these views from calling into the fragment.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
