/*
 * Binds one recharge package to a row, showing its ticket count with a 房票 suffix and its price
 * with a ¥ prefix. The row is drawn as selected or unselected from the package's isSelected flag.
 */
package com.sohu.focus.live.wallet.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sohu.focus.live.R;
import com.sohu.focus.live.payment.pay.model.RechargePackageModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class RechargeItemHolder extends BaseViewHolder<RechargePackageModel.RechargePackage> {
    private TextView count;
    private TextView price;
    private LinearLayout bg;
    public RechargeItemHolder(ViewGroup parent) {
        super(parent, R.layout.holder_house_ticket);
        this.count = findView(R.id.item_ticket_count);
        this.price = findView(R.id.item_ticket_price);
        this.bg = findView(R.id.item_ticket_bg);
    }

    @Override
    public void setData(RechargePackageModel.RechargePackage rp) {
        count.setText(rp.getAndroidTicket() + "房票");
        price.setText("¥" + rp.getRmb());
        // Both branches set the background and both text colours, because a recycled holder would
        // otherwise keep the look of the package it showed before. Selected rows get white text
        // and the other rows get standard_red.
        if (rp.isSelected()) {
            bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.house_ticket_selected));
            count.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            price.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        } else {
            bg.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.house_ticket_unselected));
            count.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_red));
            price.setTextColor(ContextCompat.getColor(getContext(), R.color.standard_red));
        }
    }
}
