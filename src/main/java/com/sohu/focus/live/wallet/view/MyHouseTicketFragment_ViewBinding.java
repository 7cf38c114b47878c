/*
 * Connects MyHouseTicketFragment to its inflated layout. The constructor finds each required view
 * by id, stores it in the fragment's package-private fields and attaches click listeners that call
 * the fragment's handler methods. Views that carry a listener are also kept in fields here so
 * unbind can detach them. unbind clears every fragment field and listener, and may be called only
 * once per binding.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class MyHouseTicketFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null marks the binding as already cleared.
   */
  private MyHouseTicketFragment target;

  /**
   * Only views that got a click listener are held, one per handler, so unbind can remove exactly
   * those listeners.
   */
  private View checkBoxView;

  private View agreementView;

  private View payWechatView;

  private View payAliView;

  private View chargeView;

  private View consultView;

  public MyHouseTicketFragment_ViewBinding(final MyHouseTicketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type; the quoted
    // text names the field in that error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.house_ticket_list, "field 'recyclerView'", RecyclerView.class);
    target.aliPay = Utils.findRequiredViewAsType(source, R.id.icon_aliPay, "field 'aliPay'", ImageView.class);
    target.ticketCount = Utils.findRequiredViewAsType(source, R.id.house_ticket_count, "field 'ticketCount'", TextView.class);
    // A view with both a field and a click handler is looked up once, cast to the field type,
    // remembered for unbind and then given its listener.
    view = Utils.findRequiredView(source, R.id.house_ticket_agreement, "field 'agreement' and method 'showAgreement'");
    target.agreement = Utils.castView(view, R.id.house_ticket_agreement, "field 'agreement'", TextView.class);
    agreementView = view;
    // DebouncingOnClickListener ignores further clicks until the first has been handled, so a
    // quick double tap runs showAgreement once; the same applies to every handler below.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAgreement();
      }
    });
    target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
    target.chooseAmount = Utils.findRequiredViewAsType(source, R.id.choose_amount, "field 'chooseAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_wechat_layout, "field 'payWechatlayout' and method 'selectPayWechat'");
    target.payWechatlayout = Utils.castView(view, R.id.pay_wechat_layout, "field 'payWechatlayout'", RelativeLayout.class);
    payWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectPayWechat();
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_aliPay_layout, "field 'payAliLayout' and method 'selectpayAli'");
    target.payAliLayout = Utils.castView(view, R.id.pay_aliPay_layout, "field 'payAliLayout'", RelativeLayout.class);
    payAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectpayAli();
      }
    });
    target.wechatPay = Utils.findRequiredViewAsType(source, R.id.icon_wechatPay, "field 'wechatPay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.house_ticket_agreement_left, "field 'checkBox' and method 'changeCheck'");
    target.checkBox = Utils.castView(view, R.id.house_ticket_agreement_left, "field 'checkBox'", CheckBox.class);
    checkBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeCheck();
      }
    });
    // recharge and consult have no field in the fragment, so only the view holding the listener is
    // kept.
    view = Utils.findRequiredView(source, R.id.house_ticket_charge, "method 'recharge'");
    chargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recharge();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_ticket_consult, "method 'consult'");
    consultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.consult();
      }
    });
  }

  @Override
  public void unbind() {
    MyHouseTicketFragment target = this.target;
    // A second unbind throws instead of working on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so fragment code that touches them later
    // gets a NullPointerException.
    target.recyclerView = null;
    target.aliPay = null;
    target.ticketCount = null;
    target.agreement = null;
    target.payLayout = null;
    target.chooseAmount = null;
    target.payWechatlayout = null;
    target.payAliLayout = null;
    target.wechatPay = null;
    target.checkBox = null;

    // Removing the listeners stops these views from calling back into the fragment.
    agreementView.setOnClickListener(null);
    agreementView = null;
    payWechatView.setOnClickListener(null);
    payWechatView = null;
    payAliView.setOnClickListener(null);
    payAliView = null;
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
    chargeView.setOnClickListener(null);
    chargeView = null;
    consultView.setOnClickListener(null);
    consultView = null;
  }
}
