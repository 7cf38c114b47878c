/*
 * Binds one interaction row: the title, an icon picked by item type, and an action label. The host
 * flag and an optional ILivePlayerMoreClickListener are fixed when the holder is built. Tapping
 * the label first posts an RxEvent tagged "tag_interaction_list_data" with the item on the RxBus
 * singleton, then calls onActiveSignUp on the listener if one was given. setData ends by handing
 * the item to the base class.
 */
package com.sohu.focus.live.live.publisher.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernal.bus.RxBus;
import com.sohu.focus.live.kernel.bus.RxEvent;
import com.sohu.focus.live.live.player.listener.ILivePlayerMoreClickListener;
import com.sohu.focus.live.live.publisher.model.LiveInteractionListModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class InteractionViewHolder extends BaseViewHolder<LiveInteractionListModel.LiveInteractionData> {
    private boolean mIsHost = false;
    private ILivePlayerMoreClickListener mMoreListener;

    private TextView mInteractionTitleTV;
    private TextView mSignUpTV;
    private ImageView mImageView;

    public InteractionViewHolder(ViewGroup parent, boolean isHost, ILivePlayerMoreClickListener listener) {
        super(parent, R.layout.item_live_interaction_list);
        this.mIsHost = isHost;
        this.mMoreListener = listener;
        mInteractionTitleTV = $(R.id.live_interaction_title_tv);
        mSignUpTV = $(R.id.live_interaction_sign_up_tv);
        mImageView = $(R.id.live_interaction_image);
    }


    @Override
    public void setData(final LiveInteractionListModel.LiveInteractionData item) {
        mInteractionTitleTV.setText(item.getTitle());

        if (mIsHost) {
            // Only hosts get this label text; since mIsHost never changes for a holder, a recycled
            // row never needs it reset.
            mSignUpTV.setText("推送");
        }
        if (item.getType() == 1) {//1 房源信息 2 优惠活动
            mImageView.setImageResource(R.drawable.icon_interaction_house);
        } else {
            mImageView.setImageResource(R.drawable.icon_interaction_discount);
        }
        // The listener is replaced on each bind so it captures the current item rather than one
        // from a recycled row.
        mSignUpTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxEvent event = new RxEvent();
                event.setTag("tag_interaction_list_data");
                event.addEvent("tag_interaction_list_data", item);
                RxBus.getInstance().post(event);
                // The listener is optional, so the bus event is posted even when none was
                // supplied.
                if (mMoreListener != null) {
                    mMoreListener.onActiveSignUp(item);
                }
            }
        });
        super.setData(item);
    }

}
