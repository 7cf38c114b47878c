/*
 * Binds one row of a user's live list. The title is always set, and the status value picks the
 * status icon, the label and audience count, and which timestamp is shown. Each status branch sets
 * the visibility of the label and count itself, because a recycled holder keeps whatever a
 * previous row left.
 */
package com.sohu.focus.live.me.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.me.model.MyLiveModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class MyLiveViewHolder extends BaseViewHolder<MyLiveModel.MyLiveData> {
    /**
     * Row views are looked up once in the constructor and reused on every setData call.
     */
    TextView titleView;

    TextView liveTimeView;

    TextView numView;

    TextView liveSeeView;

    ImageView statusView;

    /**
     * The ids read here come from the item_me_live_list layout passed to the superclass.
     */
    public MyLiveViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_me_live_list);
        titleView = (TextView) getView(R.id.title);
        liveTimeView = (TextView) getView(R.id.live_time);
        numView = (TextView) getView(R.id.num);
        liveSeeView = (TextView) getView(R.id.live_see);
        statusView = (ImageView) getView(R.id.live_status);
    }

    @Override
    public void setData(MyLiveModel.MyLiveData data) {
        titleView.setText(data.getTitle());
        // A status other than 1, 4, 2 or 6 sets only the title; the icon, time, label and count
        // keep the values of the row this holder last showed.
        if (data.getStatus() == 1) {
            // live now
            statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_live_ing));
            liveSeeView.setText("观看");
            numView.setText(data.getTotalAudienceCount());

            liveSeeView.setVisibility(View.VISIBLE);
            numView.setVisibility(View.VISIBLE);

            // fall back to the scheduled time when there is no start time
            long timeStamp = NumberUtils.parseLong(data.getLiveStartTime(), 0L);
            // parseLong returns 0 for a missing or unparsable start time, so 0 here means no
            // usable value; if both times give 0, the time view is not touched and keeps its old
            // text.
            if (timeStamp == 0) {
                timeStamp = NumberUtils.parseLong(data.getScheduledTime(), 0L);
            }
            if (timeStamp != 0) {
                liveTimeView.setText(TimeUtils.formatTime(timeStamp));
            }
        } else if (data.getStatus() == 4) {
            // replay
            statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_live_back));
            liveSeeView.setText("看过");
            numView.setText(data.getTotalAudienceCount());
            long timeStamp = NumberUtils.parseLong(data.getLiveStartTime(), 0L);
            if (timeStamp == 0) {
                timeStamp = NumberUtils.parseLong(data.getScheduledTime(), 0L);
            }
            if (timeStamp != 0) {
                liveTimeView.setText(TimeUtils.formatTime(timeStamp));
            }
            liveSeeView.setVisibility(View.VISIBLE);
            numView.setVisibility(View.VISIBLE);
        } else if (data.getStatus() == 2) {
            // upcoming
            statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_live_pre));
            liveSeeView.setVisibility(View.GONE);
            numView.setVisibility(View.GONE);
            // Unlike the live and replay branches, the scheduled time is formatted with no zero
            // check, so an unparsable value reaches formatTime as 0.
            liveTimeView.setText(TimeUtils.formatTime(NumberUtils.parseLong(data.getScheduledTime(), 0L)));
        } else if (data.getStatus() == 6) {
            // expired
            statusView.setImageDrawable(getContext().getResources().getDrawable(R.drawable.icon_expire));
            liveTimeView.setText(TimeUtils.formatTime(NumberUtils.parseLong(data.getScheduledTime(), 0L)));
            liveSeeView.setVisibility(View.GONE);
            numView.setVisibility(View.GONE);
        }
    }
}
