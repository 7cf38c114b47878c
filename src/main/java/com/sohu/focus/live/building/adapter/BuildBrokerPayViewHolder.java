/*
 * Fills a paid-broker row with avatar, name, self-description and tag visibility, and wires three
 * actions. The phone button is live only when the broker has a 400 number. A tap on the row's
 * first child view opens the broker's profile by uid. The chat button shows a toast when the
 * broker is the signed-in user and otherwise hands the broker's uid to chatListener. chatListener
 * is set from outside through setChatListener; while it is null, chat taps do nothing.
 */
package com.sohu.focus.live.building.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.BuildHomeInfoModel;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.profile.view.UserProfileActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.user.AccountManager;
import com.sohu.focus.live.util.PhoneCallUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuildBrokerPayViewHolder extends BaseViewHolder<BuildHomeInfoModel.BrokerPayData.BrokerAround> {
    private CircleImageView mHeadIconCIV;
    private TextView mNameTV;
    private TextView tag;
    private TextView desc;
    private TextView mToImTV;
    private TextView mPhoneCallTV;

    /**
     * Though the parameter is named telephone400, setData passes the broker's uid to toChat.
     */
    public ChatListener chatListener;
    public interface ChatListener {
        public void toChat(String telephone400);
    }

    public void setChatListener(ChatListener listener){
        this.chatListener = listener;
    }

    public BuildBrokerPayViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_build_broker_pay_list);
        mHeadIconCIV = $(R.id.broker_item_head_icon);
        mNameTV = $(R.id.broker_item_name_tv);
        tag = $(R.id.broker_tag);
        desc = $(R.id.broker_desc);
        mToImTV = $(R.id.broker_item_im_tv);
        mPhoneCallTV = $(R.id.broker_item_phone_call);
    }

    @Override
    public void setData(final BuildHomeInfoModel.BrokerPayData.BrokerAround broker) {
        Glide.with(getContext()).load(broker.getAvatarUrl())
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into(mHeadIconCIV);
        mNameTV.setText(broker.getUsername());
        // Only the tag view's visibility depends on tags; its text isn't set here.
        if (StringUtils.isNotEmpty(broker.getTags())){
            tag.setVisibility(View.VISIBLE);
        }else{
            tag.setVisibility(View.GONE);
        }
        desc.setText("经纪人自评："+broker.getDesc());
        // Without a 400 number the button is grayed and its listener removed, so a reused row
        // can't still dial the previous broker.
        if (!StringUtils.isNotEmpty(broker.getPhone400())) {
            mPhoneCallTV.setBackgroundResource(R.drawable.bg_tv_light_gray_corner);
            mPhoneCallTV.setOnClickListener(null);
        } else {
            mPhoneCallTV.setBackgroundResource(R.drawable.bg_tv_ligt_green_corner);
            mPhoneCallTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The cast requires the row's context to be a FragmentActivity.
                    PhoneCallUtils.call((FragmentActivity) getContext(),broker.getPhone400());
                }
            });
        }
        ((ViewGroup)itemView).getChildAt(0).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转经纪人主页
                UserProfileActivity.naviToProfileActivity(getContext(), broker.getUid());
            }
        });
        mToImTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares the signed-in user's id with the broker's uid to block chatting with
                // oneself.
                if (AccountManager.INSTANCE.getUserId().equals(broker.getUid())) {
                    ToastUtil.show(getContext().getString(R.string.im_to_self));
                } else {
                    if (chatListener != null){
                        chatListener.toChat(broker.getUid());
                    }
                }
            }
        });
        super.setData(broker);
    }
}
