/*
 * Connects a CashResultActivity to its layout: the constructor finds the required next-step text
 * view, stores it on the activity and sends its debounced clicks to cash_confirm_next_tv; unbind
 * clears the field and the listener again.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class CashResultActivity_ViewBinding implements Unbinder {
  private CashResultActivity target;

  private View viewCashConfirmNextTv;

  /**
   * Utils throws if source has no view with this id, so the activity's layout must contain it.
   */
  public CashResultActivity_ViewBinding(final CashResultActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cash_confirm_next_tv, "field 'cashConfirmNextTv' and method 'cash_confirm_next_tv'");
    target.cashConfirmNextTv = Utils.castView(view, R.id.cash_confirm_next_tv, "field 'cashConfirmNextTv'", TextView.class);
    viewCashConfirmNextTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cash_confirm_next_tv(v);
      }
    });
  }

  @Override
  public void unbind() {
    CashResultActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashConfirmNextTv = null;

    viewCashConfirmNextTv.setOnClickListener(null);
    viewCashConfirmNextTv = null;
  }
}
