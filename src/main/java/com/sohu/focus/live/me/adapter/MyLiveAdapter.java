/*
 * Binds MyLiveData items to swipeable list rows that show the title, status icon, time and
 * audience count, with a delete action behind each row. The adapter's swipeLayout field is shared
 * by all holders and records the row that is currently swiped open. Each row's status listener
 * sets or clears it, and each row's pre-dispatch listener closes it when a press lands on a
 * different row. Row taps and delete taps are passed to the OnItemActionListener given through
 * setItemListener, and nothing is reported when none is set.
 */
package com.sohu.focus.live.me.adapter;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.me.model.MyLiveModel;
import com.sohu.focus.live.uiframework.SwipeListLayout;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyLiveAdapter extends RecyclerArrayAdapter<MyLiveModel.MyLiveData> {
    /**
     * The row last reported as open, or null once that row closes or is closed through
     * closeOpenedLayout.
     */
    private SwipeListLayout swipeLayout;

    private OnItemActionListener itemListener;

    public SwipeListLayout getSwipeLayout() {
        return swipeLayout;
    }

    public void setSwipeLayout(SwipeListLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    public MyLiveAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same holder, built from item_me_live_list.
        return new MyLiveViewHolder(parent);
    }

    class MyLiveViewHolder extends BaseViewHolder<MyLiveModel.MyLiveData> {
        TextView titleView  = $(R.id.title);
        TextView liveTimeView = $(R.id.live_time);
        TextView numView = $(R.id.num);
        TextView liveSeeView = $(R.id.live_see);
        ImageView statusView = $(R.id.live_status);

        private SwipeListLayout itemSwipeLayout = $(R.id.sll);
        private ImageView deleteView = $(R.id.conversation_del);
        private RelativeLayout contentLayout = $(R.id.content_layout);

        public MyLiveViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_me_live_list);
        }

        @Override
        public void setData(final MyLiveModel.MyLiveData data) {
            titleView.setText(data.getTitle());
            // Statuses 1 and 4 show the audience count. Statuses 2 and 6 hide it and show the
            // scheduled time. Any other status clears the icon and time and hides the count, so a
            // recycled holder shows nothing from its previous bind.
            if (data.getStatus() == 1) {
                statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_live_ing));
                liveSeeView.setText("观看");
                numView.setText(data.getTotalAudienceCount());
                liveSeeView.setVisibility(View.VISIBLE);
                numView.setVisibility(View.VISIBLE);
                // The start time is used first, and the scheduled time when the start time parses
                // to 0. If both give 0, the time text is cleared.
                long timer = NumberUtils.parseLong(data.getLiveStartTime(), 0L);
                if (timer == 0) timer = NumberUtils.parseLong(data.getScheduledTime(), 0L);
                if (timer != 0) {
                    liveTimeView.setText(NumberUtils.formatTime(timer));
                } else {
                    liveTimeView.setText("");
                }
            } else if (data.getStatus() == 4) {
                statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_live_back));
                liveSeeView.setText("看过");
                numView.setText(data.getTotalAudienceCount());

                // Uses the same start-time then scheduled-time fallback as status 1.
                long timer = NumberUtils.parseLong(data.getLiveStartTime(), 0L);
                if (timer == 0) timer = NumberUtils.parseLong(data.getScheduledTime(), 0L);
                if (timer != 0) {
                    liveTimeView.setText(NumberUtils.formatTime(timer));
                } else {
                    liveTimeView.setText("");
                }
                liveSeeView.setVisibility(View.VISIBLE);
                numView.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 2) {
                statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_live_pre));
                liveSeeView.setVisibility(View.GONE);
                numView.setVisibility(View.GONE);
                // Unlike statuses 1 and 4, there is no fallback and no empty case here: an
                // unparsable scheduled time is passed to formatTime as 0.
                liveTimeView.setText(NumberUtils.formatTime(NumberUtils.parseLong(data.getScheduledTime(), 0L)));
            } else if (data.getStatus() == 6) {
                statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_expire));
                liveTimeView.setText(NumberUtils.formatTime(NumberUtils.parseLong(data.getScheduledTime(), 0L)));
                liveSeeView.setVisibility(View.GONE);
                numView.setVisibility(View.GONE);
            } else {
                statusView.setImageDrawable(null);
                liveTimeView.setText("");
                liveSeeView.setVisibility(View.GONE);
                numView.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind, replacing those of the item this recycled
            // holder showed before.
            itemSwipeLayout.setPreDispatchEventListener(new SwipeListLayout.PreDispatchEventListener() {

                @Override
                public void onPreDispatchEvent(SwipeListLayout swipeLayout, MotionEvent event) {
                    // Only a new press on a row other than the open one acts; presses on the open
                    // row itself, or when no row is open, pass through untouched.
                    if ((event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_POINTER_DOWN)
                            && getSwipeLayout() != null && swipeLayout != getSwipeLayout()) {
                        //当已经压下一个item时，其他的item点击任何事件都取消应该在这一步降下
                        closeOpenedLayout();
                        // After the open row has been closed, the pressed row is also told to
                        // disable its children's touch events.
                        swipeLayout.setDisableChildrenTouchEvent(true);
                    }
                }
            });

            if (data != null) {
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            itemListener.onItemClick(data);
                        }
                    }
                });
                // Open records this row as the shared open row. Any other status clears the record
                // only if it still points at this row, so a closing row cannot wipe out a
                // different row that was opened meanwhile.
                itemSwipeLayout.setOnSwipeStatusListener(new SwipeListLayout.OnSwipeStatusListener() {
                    @Override
                    public void onStatusChanged(SwipeListLayout swipeListLayout, SwipeListLayout.Status status) {
                        if (SwipeListLayout.Status.Open == status) {
                            setSwipeLayout(swipeListLayout);
                        } else {
                            if (getSwipeLayout() == swipeListLayout) {
                                setSwipeLayout((SwipeListLayout) null);
                            }
                        }
                    }

                    @Override
                    public void onSwipeStart(SwipeListLayout swipeListLayout) {

                    }

                    @Override
                    public void onSwipeEnd(SwipeListLayout swipeListLayout) {
                    }
                });

                deleteView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemListener != null) {
                            // getDataPosition is read at tap time, so the position reflects where
                            // the item sits when deleted, not where it was bound.
                            itemListener.onDeleteClick(data,getDataPosition());
                        }
                    }
                });
            }
        }

        /**
         * Closes the shared open row by setting it to Close and then forgets it, so the next press
         * elsewhere has nothing to close.
         */
        public void closeOpenedLayout() {
            if (swipeLayout != null) {
                swipeLayout.setStatus(SwipeListLayout.Status.Close, true);
                swipeLayout = null;
            }
        }
    }

    /**
     * Receives row taps and delete taps; onDeleteClick also gets the item's data position.
     */
    public interface OnItemActionListener {
        void onItemClick(MyLiveModel.MyLiveData object);
        void onDeleteClick(MyLiveModel.MyLiveData object, int pos);
    }
}
