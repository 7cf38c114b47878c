/*
 * Binds one news row: Glide loads the item's image URL, the title fills the name view, and tapping
 * the push label posts an RxEvent tagged "tag_news_info" carrying the bound item on the RxBus
 * singleton. Views are looked up once in the constructor; setData runs on each bind and ends by
 * handing the item to the base class.
 */
package com.sohu.focus.live.live.publisher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.live.publisher.model.LiveNewsListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class NewsViewHolder extends BaseViewHolder<LiveNewsListModel.LiveNewsInfoData> {
    private ImageView mNewsImage;
    private TextView mNewsName;
    private TextView mPushTV;

    public NewsViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_live_news_list);
        mNewsImage = $(R.id.live_news_image_iv);
        mNewsName = $(R.id.live_news_name_tv);
        mPushTV = $(R.id.live_news_push_tv);

    }


    @Override
    public void setData(final LiveNewsListModel.LiveNewsInfoData item) {
        Glide.with(getContext()).load(item.getImageUrl()).into(mNewsImage);
        mNewsName.setText(item.getTitle());
        // The listener is replaced on every bind, so a recycled row posts the item it now shows.
        mPushTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxEvent event = new RxEvent();
                event.setTag("tag_news_info");
                event.addEvent("tag_news_info", item);
                RxBus.getInstance().post(event);
            }
        });
        super.setData(item);
    }

}
