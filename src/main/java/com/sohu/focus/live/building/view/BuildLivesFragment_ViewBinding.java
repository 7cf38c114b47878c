/*
 * Connects BuildLivesFragment to its inflated layout through ButterKnife. The constructor looks up
 * the grid and the no-network layout by id, stores them in the fragment's fields, and wires the
 * refresh, back and share buttons to connect, back and share through debounced click listeners.
 * unbind may run only once; it clears the fragment's fields and detaches the three listeners.
 */
package com.sohu.focus.live.building.view;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BuildLivesFragment_ViewBinding implements Unbinder {
  private BuildLivesFragment target;

  /**
   * The clicked views are kept here so that unbind can remove their listeners, since the fragment
   * has no fields for them.
   */
  private View viewRefresh;

  private View viewBack;

  private View viewShare;

  public BuildLivesFragment_ViewBinding(final BuildLivesFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup: a missing id or a view of another type fails here at bind time instead of
    // leaving the field null.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.build_lives_view, "field 'easyRecyclerView'", EasyRecyclerView.class);
    target.noNetWorkView = Utils.findRequiredViewAsType(source, R.id.rlNoNetwork, "field 'noNetWorkView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btnRefresh, "method 'connect'");
    viewRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.connect();
      }
    });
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
  }

  @Override
  public void unbind() {
    BuildLivesFragment target = this.target;
    // A second unbind throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
    target.noNetWorkView = null;

    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
  }
}
