/*
 * Connects a MyCoinsFragment to its layout. The constructor looks up eight required views by id
 * and stores them, cast to TextView, in the fragment's fields. For four of them it attaches
 * debounced click listeners that call the matching fragment method with the clicked view. Those
 * four clicked views are also kept in this binding so unbind can remove their listeners. unbind
 * clears every field it set and every listener it added. It must run at most once, because a
 * second call throws IllegalStateException.
 */
package com.sohu.focus.live.wallet.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class MyCoinsFragment_ViewBinding implements Unbinder {
    private MyCoinsFragment target;

    private View coinsRuleView;

    private View coinsToCashView;

    private View coinsToHouseTicketView;

    private View coinsServiceView;

    public MyCoinsFragment_ViewBinding(final MyCoinsFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view that is not a TextView throws at bind time, with a message naming
        // the field.
        target.coinsTotalTv = Utils.findRequiredViewAsType(source, R.id.coins_total_tv, "field 'coinsTotalTv'", TextView.class);
        target.coinsAvailableTv = Utils.findRequiredViewAsType(source, R.id.coins_available_tv, "field 'coinsAvailableTv'", TextView.class);
        // The clickable views are found once, cast into the fragment field, and the same reference
        // is saved for unbind.
        view = Utils.findRequiredView(source, R.id.coins_rule_tv, "field 'coinsRuleTv' and method 'coins_rule_tv'");
        target.coinsRuleTv = Utils.castView(view, R.id.coins_rule_tv, "field 'coinsRuleTv'", TextView.class);
        coinsRuleView = view;
        // The clicked view v is passed through because each fragment handler takes a View
        // parameter. The debouncing listener drops a rapid second tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coins_rule_tv(v);
            }
        });
        target.coinsEarningsTotalTv = Utils.findRequiredViewAsType(source, R.id.coins_earnings_total_tv, "field 'coinsEarningsTotalTv'", TextView.class);
        target.coinsEarningsDailyTv = Utils.findRequiredViewAsType(source, R.id.coins_earnings_daily_tv, "field 'coinsEarningsDailyTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.coins_to_cash_tv, "field 'coinsToCashTv' and method 'coins_to_cash_tv'");
        target.coinsToCashTv = Utils.castView(view, R.id.coins_to_cash_tv, "field 'coinsToCashTv'", TextView.class);
        coinsToCashView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coins_to_cash_tv(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coins_to_house_ticket_tv, "field 'coinsToHouseTicketTv' and method 'coins_to_house_ticket_tv'");
        target.coinsToHouseTicketTv = Utils.castView(view, R.id.coins_to_house_ticket_tv, "field 'coinsToHouseTicketTv'", TextView.class);
        coinsToHouseTicketView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coins_to_house_ticket_tv(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.coins_service_tv, "field 'coinsServiceTv' and method 'coins_service_tv'");
        target.coinsServiceTv = Utils.castView(view, R.id.coins_service_tv, "field 'coinsServiceTv'", TextView.class);
        coinsServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.coins_service_tv(v);
            }
        });
    }

    @Override
    public void unbind() {
        MyCoinsFragment target = this.target;
        // target is nulled before the fields are cleared, so any later unbind call fails at this
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coinsTotalTv = null;
        target.coinsAvailableTv = null;
        target.coinsRuleTv = null;
        target.coinsEarningsTotalTv = null;
        target.coinsEarningsDailyTv = null;
        target.coinsToCashTv = null;
        target.coinsToHouseTicketTv = null;
        target.coinsServiceTv = null;

        // Each listener is detached before its view reference is dropped, so the views stop
        // holding listeners that capture the fragment.
        coinsRuleView.setOnClickListener(null);
        coinsRuleView = null;
        coinsToCashView.setOnClickListener(null);
        coinsToCashView = null;
        coinsToHouseTicketView.setOnClickListener(null);
        coinsToHouseTicketView = null;
        coinsServiceView.setOnClickListener(null);
        coinsServiceView = null;
    }
}
