/*
 * Binds one followed user into a list row with the title, name, avatar and a gender icon, and
 * wires the message button to open a chat with that user.
 */
package com.sohu.focus.live.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.im.model.IMChatParams;
import com.sohu.focus.live.im.view.IMChatActivity;
import com.sohu.focus.live.me.model.VO.FollowVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class FollowerViewHolder extends BaseViewHolder<FollowVO.FollowUserVO> {

    boolean showArrowOrNot = true;

    TextView title;

    TextView name;

    ImageView avatar;

    ImageView arrow;

    LinearLayout interestMessageBtnLayout;

    public FollowerViewHolder(ViewGroup parent) {
        super(parent, R.layout.layout_item_follower);

        title = findView(R.id.title);
        name = findView(R.id.name);
        avatar = findView(R.id.avatar);
        arrow = findView(R.id.arrow);
        interestMessageBtnLayout = findView(R.id.interest_message_layout);
    }

    public void setShowArrowOrNot(boolean showArrowOrNot) {
        this.showArrowOrNot = showArrowOrNot;
    }

    @Override
    public void setData(final FollowVO.FollowUserVO vo) {
        title.setText(vo.title);
        // An empty or null title hides the view, so rows without a title collapse.
        title.setVisibility(TextUtils.isEmpty(vo.title) ? View.GONE : View.VISIBLE);
        name.setText(vo.name);
        Glide.with(getContext())
                .load(vo.avatarUrl)
                .placeholder(R.drawable.icon_user_no_avatar)
                .error(R.drawable.icon_user_no_avatar)
                .into(avatar);
        // The icon is drawn to the right of the name. A gender matching neither constant clears
        // it, so a recycled row does not keep the previous item's icon.
        if (vo.gender == FollowVO.FollowUserVO.GENDER_MAN) {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.user_profile_gender_man), null);
        } else if (vo.gender == FollowVO.FollowUserVO.GENDER_WOMEN) {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, getContext().getResources().getDrawable(R.drawable.user_profile_gender_woman), null);
        } else {
            name.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        // The listener is replaced on every bind and captures the final vo, so a recycled row
        // always opens the chat for the uid of the item it currently shows.
        interestMessageBtnLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IMChatActivity.navToChat(getContext(), new IMChatParams.Builder().peer(vo.uid).build());
            }
        });
    }
}
