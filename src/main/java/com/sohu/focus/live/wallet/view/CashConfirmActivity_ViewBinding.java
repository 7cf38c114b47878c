/*
 * Wires CashConfirmActivity's nine view fields and three click handlers to a view hierarchy, and
 * undoes that wiring on unbind. The constructor finds each view by id and expected type. For each
 * of the three clickable views it also keeps the view in a field and sets a
 * DebouncingOnClickListener that forwards to the matching activity method. unbind works once: it
 * nulls the activity fields, then removes and drops the three listeners so those views no longer
 * reach the activity.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class CashConfirmActivity_ViewBinding implements Unbinder {
  private CashConfirmActivity target;

  /**
   * Kept, like the next two fields, so unbind can still reach the clickable view after the
   * activity's own field has been nulled.
   */
  private View viewCashChangeCard;

  private View viewCashAll;

  private View viewCashConfirmNext;

  @UiThread
  public CashConfirmActivity_ViewBinding(final CashConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.cashBankIconIv = Utils.findRequiredViewAsType(source, R.id.cash_bank_icon_iv, "field 'cashBankIconIv'", ImageView.class);
    target.cashBankNameTv = Utils.findRequiredViewAsType(source, R.id.cash_bank_name_tv, "field 'cashBankNameTv'", TextView.class);
    target.cashCardNoTv = Utils.findRequiredViewAsType(source, R.id.cash_card_no_tv, "field 'cashCardNoTv'", TextView.class);
    // Finds the view untyped and casts it separately, because the untyped view also receives the
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.cash_change_card_tv, "field 'cashChangeCardTv' and method 'cash_change_card_tv'");
    target.cashChangeCardTv = Utils.castView(view, R.id.cash_change_card_tv, "field 'cashChangeCardTv'", TextView.class);
    viewCashChangeCard = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // debounced, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cash_change_card_tv(v);
      }
    });
    target.cashAmountEt = Utils.findRequiredViewAsType(source, R.id.cash_amount_et, "field 'cashAmountEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.cash_all_tv, "field 'cashAllTv' and method 'cash_all_tv'");
    target.cashAllTv = Utils.castView(view, R.id.cash_all_tv, "field 'cashAllTv'", TextView.class);
    viewCashAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cash_all_tv(v);
      }
    });
    target.cashCurrentCoinsTv = Utils.findRequiredViewAsType(source, R.id.cash_current_coins_tv, "field 'cashCurrentCoinsTv'", TextView.class);
    target.cashMaxAmountTv = Utils.findRequiredViewAsType(source, R.id.cash_max_amount_tv, "field 'cashMaxAmountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cash_confirm_next_tv, "field 'cashConfirmNextTv' and method 'cash_confirm_next_tv'");
    target.cashConfirmNextTv = Utils.castView(view, R.id.cash_confirm_next_tv, "field 'cashConfirmNextTv'", TextView.class);
    viewCashConfirmNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cash_confirm_next_tv(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CashConfirmActivity target = this.target;
    // A second unbind throws instead of returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cashBankIconIv = null;
    target.cashBankNameTv = null;
    target.cashCardNoTv = null;
    target.cashChangeCardTv = null;
    target.cashAmountEt = null;
    target.cashAllTv = null;
    target.cashCurrentCoinsTv = null;
    target.cashMaxAmountTv = null;
    target.cashConfirmNextTv = null;

    // Uses the saved view references, which nulling the activity fields above does not affect.
    viewCashChangeCard.setOnClickListener(null);
    viewCashChangeCard = null;
    viewCashAll.setOnClickListener(null);
    viewCashAll = null;
    viewCashConfirmNext.setOnClickListener(null);
    viewCashConfirmNext = null;
  }
}
