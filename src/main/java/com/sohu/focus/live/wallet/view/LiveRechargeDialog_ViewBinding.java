/*
 * Connects a LiveRechargeDialog to its inflated layout. The constructor finds each required view
 * by id and stores it, cast to its type, in the dialog's fields. It also attaches debounced click
 * listeners that forward taps to the dialog's payment-selection, service and recharge methods. The
 * four clicked views are also kept in this binding's own fields so that unbind can detach their
 * listeners. unbind clears the dialog's fields and those listeners, and a second call throws.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class LiveRechargeDialog_ViewBinding implements Unbinder {
    private LiveRechargeDialog target;

    private View aliPayLayoutView;

    private View wechatPayLayoutView;

    private View serviceView;

    private View rechargeView;

    public LiveRechargeDialog_ViewBinding(final LiveRechargeDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type, so a layout without any of these views fails at bind time instead of
        // later.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.live_recharge_list, "field 'recyclerView'", RecyclerView.class);
        target.payLayout = Utils.findRequiredViewAsType(source, R.id.pay_layout, "field 'payLayout'", LinearLayout.class);
        target.ticketsRemaining = Utils.findRequiredViewAsType(source, R.id.live_recharge_left, "field 'ticketsRemaining'", TextView.class);
        // For a view that is both a field and a click target, the view is found once, cast into
        // the field, and the same reference is kept for unbind.
        view = Utils.findRequiredView(source, R.id.pay_aliPay_layout, "field 'aliPayLayout' and method 'selectpayAli'");
        target.aliPayLayout = Utils.castView(view, R.id.pay_aliPay_layout, "field 'aliPayLayout'", RelativeLayout.class);
        aliPayLayoutView = view;
        // The debouncing listener drops taps that arrive in quick succession, so a double tap does
        // not call selectpayAli twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectpayAli();
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_wechat_layout, "field 'wechatPayLayout' and method 'selectPayWechat'");
        target.wechatPayLayout = Utils.castView(view, R.id.pay_wechat_layout, "field 'wechatPayLayout'", RelativeLayout.class);
        wechatPayLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.selectPayWechat();
            }
        });
        target.wechatPay = Utils.findRequiredViewAsType(source, R.id.icon_wechatPay, "field 'wechatPay'", ImageView.class);
        target.aliPay = Utils.findRequiredViewAsType(source, R.id.icon_aliPay, "field 'aliPay'", ImageView.class);
        // The service and recharge views are click targets only: the dialog has no field for them,
        // so only this binding refers to them.
        view = Utils.findRequiredView(source, R.id.live_recharge_service, "method 'live_recharge_service'");
        serviceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.live_recharge_service();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_recharge_recharge, "method 'recharge'");
        rechargeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.recharge();
            }
        });
    }

    @Override
    public void unbind() {
        LiveRechargeDialog target = this.target;
        // Clearing target first means a repeated unbind reaches this check and throws instead of
        // nulling views that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.payLayout = null;
        target.ticketsRemaining = null;
        target.aliPayLayout = null;
        target.wechatPayLayout = null;
        target.wechatPay = null;
        target.aliPay = null;

        // Listeners are removed before the references are dropped, so the views no longer hold
        // anonymous listeners that capture the dialog.
        aliPayLayoutView.setOnClickListener(null);
        aliPayLayoutView = null;
        wechatPayLayoutView.setOnClickListener(null);
        wechatPayLayoutView = null;
        serviceView.setOnClickListener(null);
        serviceView = null;
        rechargeView.setOnClickListener(null);
        rechargeView = null;
    }
}
