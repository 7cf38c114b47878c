/*
 * Fills a broker list row with avatar, nickname, grade and level icon, and hands phone and chat
 * taps to the BrokerActionListener given to the constructor. Calls go by realtor id and chats by
 * uid. A chat with the signed-in user's own uid shows a toast instead, and with a null listener
 * both taps do nothing.
 */
package com.sohu.focus.live.building.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.VO.BuildBrokerListItemVO;
import com.sohu.focus.live.building.view.BuildingViewListeners;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.user.AccountManager;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuildBrokerViewHolder extends BaseViewHolder<BuildBrokerListItemVO> {
    private CircleImageView mHeadIconCIV;
    private LinearLayout mInfoAreaLL;
    /**
     * 名字
     */
    private TextView mNameTV;
    /**
     * 分数
     */
    private TextView mScoreTV;
    /**
     * 等级
     */
    private ImageView mLevelIV;
    private TextView mToImTV;

    private BuildingViewListeners.BrokerActionListener mListener;
    private TextView mPhoneCallTV;

    public BuildBrokerViewHolder(ViewGroup parent, BuildingViewListeners.BrokerActionListener mListener) {
        super(parent, R.layout.item_build_broker_list);
        mHeadIconCIV = $(R.id.broker_item_head_icon);
        mInfoAreaLL = $(R.id.broker_item_info_area);
        mNameTV = $(R.id.broker_item_name_tv);
        mScoreTV = $(R.id.broker_item_score_tv);
        mLevelIV = $(R.id.broker_item_level_iv);
        mToImTV = $(R.id.broker_item_im_tv);
        mPhoneCallTV = $(R.id.broker_item_phone_call);
        this.mListener = mListener;
    }

    @Override
    public void setData(final BuildBrokerListItemVO broker) {
        Glide.with(getContext()).load(broker.getAvatar())
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into(mHeadIconCIV);
        mNameTV.setText(broker.getNickName());
        mScoreTV.setText(broker.getGrade());
        // getLevel is used directly as a drawable resource id.
        mLevelIV.setImageResource(broker.getLevel());
        // The analytics event fires on every bind, including rebinds of reused rows, not on a tap
        // of the call button.
        MobclickAgent.onEvent(getContext(), "xinfang_gengduojingjiren_call");
        // Unlike the paid-broker row, the call button always gets the active background here, with
        // no check for a phone number.
        mPhoneCallTV.setBackgroundResource(R.drawable.bg_tv_ligt_green_corner);
        mPhoneCallTV.setOnClickListener(view -> {
            // The call is identified by the broker's realtor id, while chat below uses the uid.
            if (null != mListener) mListener.phoneCallToBroker(broker.getRealtorId());
        });
        mToImTV.setOnClickListener(view -> {
            if (AccountManager.INSTANCE.getUserId().equals(broker.getUid())) {
                ToastUtil.show(getContext().getString(R.string.im_to_self));
            } else {
                if (null != mListener) mListener.clickChat(broker.getUid());
            }
        });
        super.setData(broker);
    }
}
