/*
 * Renders a broker business-card row. The constructor looks up the card views once, bindBroker
 * copies the name, avatar, job and listing counts from a BrokerCardVO, and bindClickListener makes
 * the whole card container clickable. It extends the plain chat holder, so it has no avatar,
 * status or time-header views.
 */
package com.sohu.focus.live.im.adapter.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.adapter.holder.contract.BrokerCardView;
import com.sohu.focus.live.im.model.VO.BrokerCardVO;

public class BrokerCardHolder extends BaseChatHolder implements BrokerCardView {

    public TextView name;
    public ImageView avatar;
    public TextView job;
    public TextView rentCount;
    public TextView saleCount;
    public RelativeLayout container;
    public LinearLayout bottom;

    public BrokerCardHolder(ViewGroup parent) {
        super(parent, R.layout.im_new_broker_card);

        name = findView(R.id.im_broker_card_name);
        avatar = findView(R.id.im_broker_card_head);
        job = findView(R.id.im_broker_card_job);
        rentCount = findView(R.id.im_broker_onrent);
        saleCount = findView(R.id.im_broker_onsale);
        container = findView(R.id.im_broker_card_container);
        bottom = findView(R.id.im_broker_card_bottom);

    }

    @Override
    public void bindBroker(BrokerCardVO brokerCardVO) {

        // A null card returns before any view is touched.
        if (brokerCardVO == null) {
            return;
        }

        name.setText(brokerCardVO.name);
        Glide.with(getContext()).load(brokerCardVO.avatar).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(avatar);
        // The bottom strip is shown only for second-house brokers and is removed from layout
        // otherwise.
        if (brokerCardVO.isSecondHouse) {
            bottom.setVisibility(View.VISIBLE);
        } else {
            bottom.setVisibility(View.GONE);
        }
        job.setText(brokerCardVO.job);
        rentCount.setText(brokerCardVO.rentCount);
        saleCount.setText(brokerCardVO.saleCount);
    }

    @Override
    public void bindClickListener(View.OnClickListener clickListener) {
        // The listener is set on the container, so a tap anywhere on the card triggers it.
        container.setOnClickListener(clickListener);
    }
}
