/*
 * Connects an ExchangeActivity to its layout: the constructor fills the activity's five view
 * fields from source and sends debounced clicks on the confirm view to exchangeConfirmClick. Utils
 * throws when a view is missing or has the wrong type. unbind nulls the fields and removes the
 * listener, and it can run only once.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  /**
   * Kept apart from the activity's field so that unbind can still remove the click listener after
   * it has nulled that field.
   */
  private View viewExchangeConfirm;

  public ExchangeActivity_ViewBinding(final ExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.exchangeRestTv = Utils.findRequiredViewAsType(source, R.id.exchange_rest_tv, "field 'exchangeRestTv'", TextView.class);
    target.exchangeListView = Utils.findRequiredViewAsType(source, R.id.exchange_list, "field 'exchangeListView'", RecyclerView.class);
    target.exchangeInput = Utils.findRequiredViewAsType(source, R.id.exchange_input, "field 'exchangeInput'", EditText.class);
    // One lookup serves both the exchangeConfirm field and the click handler, so the view is found
    // first and cast separately.
    view = Utils.findRequiredView(source, R.id.exchange_confirm, "field 'exchangeConfirm' and method 'exchangeConfirmClick'");
    target.exchangeConfirm = Utils.castView(view, R.id.exchange_confirm, "field 'exchangeConfirm'", TextView.class);
    viewExchangeConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchangeConfirmClick(v);
      }
    });
    target.exchangeDesc = Utils.findRequiredViewAsType(source, R.id.exchange_desc, "field 'exchangeDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // Guards against a second unbind, which would otherwise work on a target that is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exchangeRestTv = null;
    target.exchangeListView = null;
    target.exchangeInput = null;
    target.exchangeConfirm = null;
    target.exchangeDesc = null;

    // Removing the listener stops debounced clicks from reaching an activity whose fields are now
    // null.
    viewExchangeConfirm.setOnClickListener(null);
    viewExchangeConfirm = null;
  }
}
