/*
 * Shows a scrolling list of winner name strings, inflating a portrait or a landscape layout chosen
 * by a styled attribute read once at construction. The list is a MaxHeightRecyclerView fed by a
 * private adapter that keeps its own copy of the names. setWinners replaces that copy and, only in
 * landscape mode where the "more" image exists, shows the image and turns on fading when there are
 * more than 8 names. A scroll listener then fades the image as the last row scrolls into view,
 * hides it once that row is fully visible, and restores it when the first row is visible again.
 */
package com.sohu.focus.live.live.player.widget;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;

import java.util.ArrayList;

public class LotteryWinnerListView extends ConstraintLayout {

    private MaxHeightRecyclerView winnerRecyclerView;
    private ImageView moreView;
    private WinnerAdapter adapter;
    /**
     * Top of the last row the first time it was seen while scrolling; 0 means no baseline has been
     * recorded yet, and the fade is measured from this value.
     */
    private float scrollBaseTop;
    /**
     * True only when moreView exists and more than 8 winners were set; the scroll listener does
     * nothing while it is false.
     */
    private boolean showMore;

    public LotteryWinnerListView(Context context) {
        this(context, null);
    }

    public LotteryWinnerListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryWinnerListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LotteryWinnerListView);
        // 1 = portrait layout, anything else = landscape layout
        int mode = ta.getInt(0, 1);
        ta.recycle();
        if (mode == 1) {
            LayoutInflater.from(context).inflate(R.layout.layout_winner_list, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.layout_winner_list_land, this);
            // Only the landscape layout has the "more" image; in portrait moreView stays null, so
            // setWinners must null-check it and showMore stays false.
            moreView = (ImageView) findViewById(R.id.ivWinnerListMore);
        }

        winnerRecyclerView = (MaxHeightRecyclerView) findViewById(R.id.rvWinnerList);
        winnerRecyclerView.setHasFixedSize(true);

        // The adapter picks its row layout from the same mode value, but it tests for 0 rather
        // than 1.
        adapter = new WinnerAdapter(mode);
        winnerRecyclerView.setAdapter(adapter);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        winnerRecyclerView.setLayoutManager(layoutManager);
        winnerRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (showMore) {
                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                    int itemCount = layoutManager.getItemCount();
                    // Fades while the last row is partly shown. Example: baseline top 400, row
                    // height 50; after scrolling up 25 px, top is 375 and alpha is 1 - 25/50 =
                    // 0.5. scrollBaseTop being a float keeps this division fractional.
                    if (lastVisibleItemPosition == itemCount - 1) {
                        View lastView = layoutManager.findViewByPosition(lastVisibleItemPosition);
                        int height = lastView.getHeight();
                        int top = lastView.getTop();
                        if (scrollBaseTop == 0) {
                            scrollBaseTop = top;
                        }
                        moreView.setAlpha(1- (scrollBaseTop - top) / height);
                    }
                    // Overrides the fade: once the last row is fully on screen the image is hidden
                    // completely.
                    if (layoutManager.findLastCompletelyVisibleItemPosition() == (itemCount - 1)) {
                        moreView.setAlpha(0);
                    }
                    // Checked last, so when the first row is visible the image is fully shown even
                    // if the last row is visible too.
                    if (layoutManager.findFirstVisibleItemPosition() == 0) {
                        moreView.setAlpha(1);
                    }
                }
            }
        });
    }

    public MaxHeightRecyclerView getRvWinnerList() {
        return winnerRecyclerView;
    }

    /**
     * winners must not be null, since the adapter copies it with addAll. Example in landscape: 9
     * names show the image and enable fading, while 8 hide it.
     */
    public void setWinners(ArrayList<String> winners) {
        adapter.setData(winners);
        if (moreView != null && winners.size() > 8) {
            moreView.setVisibility(VISIBLE);
            showMore = true;
        } else {
            if (moreView != null) {
                moreView.setVisibility(INVISIBLE);
            }
            showMore = false;
        }
    }

    private static class WinnerAdapter extends RecyclerView.Adapter<WinnerAdapter.WinnerViewHolder> {

        /**
         * Holds the mode passed in; 0 selects the landscape row layout and any other value selects
         * the portrait row.
         */
        private int landscape;
        private ArrayList<String> winners;

        public WinnerAdapter(int mode) {
            this.landscape = mode;
            winners = new ArrayList<>();
        }

        @Override
        public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(WinnerViewHolder holder, int position) {
            bindItem(holder, position);
        }

        /**
         * Clears and copies, so later changes to the caller's list don't reach the adapter;
         * notifyDataSetChanged then rebinds every row.
         */
        public void setData(ArrayList<String> data) {
            winners.clear();
            winners.addAll(data);
            notifyDataSetChanged();
        }

        public WinnerViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            int layoutId = landscape == 0 ? R.layout.item_lottery_winner_land : R.layout.item_lottery_winner;
            View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
            return new WinnerViewHolder(itemView);
        }

        public void bindItem(WinnerViewHolder holder, int position) {
            // position comes from RecyclerView and is below getItemCount, so get() stays within
            // the copied list.
            holder.winnerText.setText(winners.get(position));
        }

        @Override
        public int getItemCount() {
            return winners.size();
        }

        private static class WinnerViewHolder extends RecyclerView.ViewHolder {

            public TextView winnerText;

            public WinnerViewHolder(View itemView) {
                super(itemView);
                // Looks up the row's text view once per holder so binding only has to set its
                // text.
                winnerText = (TextView) itemView.findViewById(R.id.tvWinner);
            }
        }
    }
}
