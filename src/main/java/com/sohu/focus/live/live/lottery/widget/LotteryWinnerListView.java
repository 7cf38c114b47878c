/*
 * Wraps a vertical RecyclerView of winner name strings. setWinners copies the names into the
 * adapter's own list and refreshes every row. getRvWinnerList exposes the recycler so a parent can
 * read its measured and laid-out height.
 */
package com.sohu.focus.live.live.lottery.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.R;

import java.util.ArrayList;

public class LotteryWinnerListView extends ConstraintLayout {

    private MaxHeightRecyclerView rvWinnerList;
    private WinnerListAdapter winnerListAdapter;

    public LotteryWinnerListView(@NonNull Context context) {
        this(context, null);
    }

    public LotteryWinnerListView(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryWinnerListView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.layout_winner_list, this);

        rvWinnerList = findViewById(R.id.rvWinnerList);
        rvWinnerList.setHasFixedSize(true);
        winnerListAdapter = new WinnerListAdapter();
        rvWinnerList.setAdapter(winnerListAdapter);
        // A LinearLayoutManager built from just a context lays the rows out vertically, top to
        // bottom.
        rvWinnerList.setLayoutManager(new LinearLayoutManager(context));
    }

    public MaxHeightRecyclerView getRvWinnerList() {
        return rvWinnerList;
    }

    public void setWinners(ArrayList<String> winners) {
        winnerListAdapter.setWinners(winners);
    }

    private static class WinnerListAdapter extends RecyclerView.Adapter<WinnerListAdapter.WinnerListViewHolder> {

        /**
         * Owned by the adapter and never replaced; it is only cleared and refilled.
         */
        private ArrayList<String> winners;

        WinnerListAdapter() {
            winners = new ArrayList<>();
        }

        /**
         * Copies the caller's list instead of keeping it, so later edits to that list do not reach
         * the rows. A null list throws from addAll, and an empty one yields no rows.
         */
        public void setWinners(ArrayList<String> winners) {
            this.winners.clear();
            this.winners.addAll(winners);
            // Rebinds every row, since the whole content may have changed.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public WinnerListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_winner
                    , parent, false);
            return new WinnerListViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull WinnerListViewHolder holder, int position) {
            // position is always below getItemCount, so get stays within the current list.
            holder.tvWinner.setText(winners.get(position));
        }

        @Override
        public int getItemCount() {
            return winners.size();
        }

        private static class WinnerListViewHolder extends RecyclerView.ViewHolder {

            public TextView tvWinner;

            public WinnerListViewHolder(@NonNull View itemView) {
                super(itemView);

                // Looked up once per holder, so binding does not search the item view again.
                this.tvWinner = itemView.findViewById(R.id.tvWinner);
            }
        }
    }
}
