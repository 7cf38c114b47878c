/*
 * Binds the base list dialog's recycler view and header to its fields, and unbind clears them,
 * throwing if called twice.
 */
package com.sohu.focus.live.live.player.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class BaseRegularDataDialogFragment_ViewBinding implements Unbinder {
  private BaseRegularDataDialogFragment target;

  public BaseRegularDataDialogFragment_ViewBinding(BaseRegularDataDialogFragment target,
      View source) {
    this.target = target;

    target.mBaseEasyRecyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_fragment_base_regular_rv, "field 'mBaseEasyRecyclerView'", EasyRecyclerView.class);
    // The header is bound as a plain View; subclasses look up its children themselves.
    target.mHeaderView = Utils.findRequiredView(source, R.id.base_dialog_regular_header, "field 'mHeaderView'");
  }

  @Override
  public void unbind() {
    BaseRegularDataDialogFragment target = this.target;
    // A second unbind is an error, not a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBaseEasyRecyclerView = null;
    target.mHeaderView = null;
  }
}
