/*
 * Shows exchange offers as RecyclerView rows, each with a ticket amount and a coin-price button.
 * The button is enabled only while that price is at or below the balance given through setCoins.
 * ExchangeHolder reads each offer from the shared list by position. A tap passes that row's price
 * to the registered OnExchangeClickListener once ClickThrottle lets it through.
 */
package com.sohu.focus.live.wallet.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.R;
import com.sohu.focus.live.album.ClickThrottle;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.wallet.model.GetExchangeModel;

import java.util.ArrayList;

public class ExchangeAdapter extends RecyclerView.Adapter<ExchangeAdapter.ExchangeHolder> {
    /**
     * The caller's list itself, not a copy, so a change to it shows in the rows only after a
     * notify call.
     */
    private final ArrayList<GetExchangeModel.ExchangeModel.ListBean> mList;
    /**
     * Balance compared with each row's price; it stays zero until setCoins runs, so until then
     * every row with a positive price is disabled.
     */
    private int mCoins;
    private OnExchangeClickListener mOnButtonClickListener;

    public ExchangeAdapter(ArrayList<GetExchangeModel.ExchangeModel.ListBean> list) {
        this.mList = list;
    }

    public void setCoins(int coins) {
        mCoins = coins;
        // Rebinds every row so each button's enabled state is worked out again against the new
        // balance.
        notifyDataSetChanged();
    }

    public void setOnButtonClickListener(OnExchangeClickListener onButtonClickListener) {
        mOnButtonClickListener = onButtonClickListener;
    }

    @Override
    public ExchangeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(FocusApplication.getInstance(), R.layout.item_exchange_coins, null);
        return new ExchangeHolder(view);
    }

    @Override
    public void onBindViewHolder(ExchangeHolder holder, int position) {
        holder.bindHolderView(position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ExchangeHolder extends BaseViewHolder {
        private TextView itemExchangeTicket;
        private TextView itemExchangeCoins;
        private View itemExchangeLine;

        ExchangeHolder(View view) {
            super(view);
            this.itemExchangeTicket = (TextView) findView(R.id.item_exchange_ticket);
            this.itemExchangeCoins = (TextView) findView(R.id.item_exchange_coins);
            this.itemExchangeLine = (View) findView(R.id.item_exchange_line);
        }

        void bindHolderView(int position) {
            GetExchangeModel.ExchangeModel.ListBean bean = mList.get(position);
            itemExchangeTicket.setText(bean.getTicket());
            itemExchangeCoins.setText(String.format("%s金币", bean.getGold()));
            // Parsed once and captured by the click listener; Integer.valueOf throws
            // NumberFormatException if the gold text is not a decimal integer. Example: gold "120"
            // with mCoins 100 gives a disabled button, and with mCoins 150 an enabled one.
            final int gold = Integer.valueOf(bean.getGold());
            itemExchangeCoins.setEnabled(gold <= mCoins);
            itemExchangeCoins.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps that ClickThrottle reports as too fast are dropped before the listener
                    // runs.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    // With no listener registered, a tap that passes the throttle does nothing.
                    if (mOnButtonClickListener != null) {
                        mOnButtonClickListener.onExchangeClick(gold);
                    }
                }
            });
            // Hides the divider under the last row only: with three offers, position 2 >= 2 gives
            // GONE, while positions 0 and 1 stay VISIBLE.
            itemExchangeLine.setVisibility(position >= mList.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnExchangeClickListener {
        void onExchangeClick(int gold);
    }
}
