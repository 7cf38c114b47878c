/*
 * Finds the EasyRecyclerView with id wallet_detail_list in the given view and stores it in
 * WalletRecordActivity.recyclerView, failing if it is missing or of another type. unbind clears
 * that field and throws if the binding was already cleared.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class WalletRecordActivity_ViewBinding implements Unbinder {
  private WalletRecordActivity target;

  public WalletRecordActivity_ViewBinding(WalletRecordActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.wallet_detail_list, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    WalletRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
