/*
 * Binds one lottery row, setting the push label from the lottery status and from a mute status
 * held by LivePusherViewModel. The view model comes from a ViewModelProvider built on the parent's
 * context, so that context must be a ViewModelStoreOwner, and all rows under one owner share one
 * instance. For status 1 or 2 the label reads push: when the mute status is 1 it gets the ended
 * background and no listener, otherwise a tap posts an RxEvent tagged "tag_lottery_list" with the
 * item. Status 3 shows the ended text and background and clears the listener.
 */
package com.sohu.focus.live.live.publisher.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.live.lottery.model.LotteryData;
import com.sohu.focus.live.live.publisher.viewmodel.LivePusherViewModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class LotteryViewHolder extends BaseViewHolder<LotteryData> {
    private ImageView mNewsImage;
    private TextView mNewsName;
    private TextView mPushTV;
    private LivePusherViewModel pusherViewModel;

    public LotteryViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_live_lottery_list);
        mNewsImage = $(R.id.live_news_image_iv);
        mNewsName = $(R.id.live_news_name_tv);
        mPushTV = $(R.id.live_news_push_tv);

        // The cast throws ClassCastException if the parent's context is not a ViewModelStoreOwner.
        pusherViewModel = new ViewModelProvider((ViewModelStoreOwner) parent.getContext()).get(LivePusherViewModel.class);

        pusherViewModel.getMuteStatus();
    }


    @Override
    public void setData(final LotteryData lotteryModel) {
        mNewsName.setText(lotteryModel.getLotteryName());
        // A status outside 1 to 3 matches no case, so the label keeps the text, background and
        // listener left from the row's previous bind.
        switch (lotteryModel.getStatus()) {
            case 1:
            case 2:

                mPushTV.setText(R.string.push);
                // Mute status is read at bind time, so a change shows up only when rows are bound
                // again.
                if (pusherViewModel.getMuteStatus() == 1) {
                    mPushTV.setBackgroundResource(R.drawable.bg_live_host_recommend_detail_end);
                    mPushTV.setOnClickListener(null);
                } else {
                    mPushTV.setBackgroundResource(R.drawable.bg_live_host_recommend_detail_white_to_red);
                    mPushTV.setOnClickListener(v -> {
                        RxEvent event = new RxEvent();
                        event.setTag("tag_lottery_list");
                        event.addEvent("tag_lottery_list", lotteryModel);
                        RxBus.getInstance().post(event);
                    });
                }
                break;
            case 3://已结束
                mPushTV.setBackgroundResource(R.drawable.bg_live_host_recommend_detail_end);
                mPushTV.setText(R.string.end);
                mPushTV.setOnClickListener(null);
                break;
        }
        super.setData(lotteryModel);
    }

}
