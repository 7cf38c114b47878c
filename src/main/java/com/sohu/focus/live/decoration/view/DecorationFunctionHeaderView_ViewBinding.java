/*
 * Assigns DecorationFunctionHeaderView's mFunctionERV from the header's inflated view and clears
 * it again on unbind. A second unbind call throws, because the header reference is nulled on the
 * first call.
 */
package com.sohu.focus.live.decoration.view;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class DecorationFunctionHeaderView_ViewBinding implements Unbinder {
  private DecorationFunctionHeaderView header;

  public DecorationFunctionHeaderView_ViewBinding(DecorationFunctionHeaderView header,
      View source) {
    this.header = header;

    // Fails with an exception naming mFunctionERV if the layout has no view with that id.
    header.mFunctionERV = Utils.findRequiredViewAsType(source, R.id.decoration_home_function_list, "field 'mFunctionERV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DecorationFunctionHeaderView header = this.header;
    if (header == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.header = null;

    header.mFunctionERV = null;
  }
}
