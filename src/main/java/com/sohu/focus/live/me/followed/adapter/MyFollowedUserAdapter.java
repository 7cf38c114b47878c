/*
 * Binds each followed user, a FollowUserVO, to the item_interest_person row: an optional section
 * title, the name with a broker-level badge, the avatar loaded through Glide with a no-avatar
 * placeholder, a message button and the user's latest moment. Both tap handlers report through the
 * FollowUserListener set by setMyOnClick, with action code 2 for the message button and 1 for the
 * moment row. Each bind sets every view that can stay visible, so a recycled row shows nothing
 * from its previous user.
 */
package com.sohu.focus.live.me.followed.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.me.followed.listener.FollowUserListener;
import com.sohu.focus.live.me.model.VO.FollowVO;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class MyFollowedUserAdapter extends RecyclerArrayAdapter<FollowVO.FollowUserVO> {

    /**
     * Null until setMyOnClick is called; both tap handlers check it at tap time and ignore taps
     * while it is null.
     */
    private FollowUserListener myOnClick;

    public MyFollowedUserAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent);
    }

    public class ViewHolder extends BaseViewHolder<FollowVO.FollowUserVO> {
        private TextView title = findView(R.id.title);
        private TextView name = findView(R.id.name);
        private LinearLayout nameLayout = findView(R.id.name_layout);
        private ImageView avatar = findView(R.id.avatar);
        private TextView interestMessageBtn = findView(R.id.interest_message);
        private LinearLayout interestMessageBtnLayout = findView(R.id.interest_message_layout);

        private TextView mInterestHomeNewsTitle = findView(R.id.interest_home_news_title);
        private TextView mInterestHomeNewsTime = findView(R.id.interest_home_news_time);
        private RelativeLayout mInterestNewsLayout = findView(R.id.news_layout);
        private RelativeLayout mAvatarLayout = findView(R.id.flAvatar);
        private View line =findView(R.id.underline);

        public ViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_interest_person);
        }

        @Override
        public void setData(final FollowVO.FollowUserVO data) {
            super.setData(data);
            // An empty or null title hides the header entirely instead of leaving a blank line.
            title.setVisibility(TextUtils.isEmpty(data.title) ? View.GONE : View.VISIBLE);
            title.setText(data.title);
            name.setText(data.name);
            // badge next to the name by broker level
            if(data.brokerLevel.equals("A0")){
                // Levels come in pairs: A0 and A1 share the low badge, A2 and A3 the mid one, and
                // A4 and A5 the high one.
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.broker_low_level, 0);
            }else if(data.brokerLevel.equals("A1")){
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.broker_low_level, 0);
            }else if(data.brokerLevel.equals("A2")){
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.broker_mid_level, 0);
            }else if(data.brokerLevel.equals("A3")){
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.broker_mid_level, 0);
            }else if(data.brokerLevel.equals("A4")){
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.broker_high_level, 0);
            }else if(data.brokerLevel.equals("A5")){
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.broker_high_level, 0);
            }else {
                // Any other level clears the badge, so a recycled row drops the previous user's
                // icon.
                name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
            ((RequestBuilder) ((RequestBuilder) Glide.with(getContext()).load(data.avatarUrl)
                    .placeholder(R.drawable.icon_user_no_avatar)).error(R.drawable.icon_user_no_avatar)).into(avatar);
            // The message button reports the user with action code 2. It is rebound on each bind,
            // so it always carries the current item.
            interestMessageBtnLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myOnClick != null)
                        myOnClick.onClickMessageAction(data, 2);
                }
            });
            // The news row and the underline are set as opposites in every branch: the row is
            // shown only for a type-3 moment, and the underline in all other cases.
            if (data.followLatestMoment != null) {
                String text="";
                if (StringUtils.isNotEmpty(data.followLatestMoment.title)) {
                    text=data.followLatestMoment.title;
                }else if(StringUtils.isNotEmpty(data.followLatestMoment.text)){
                    text=data.followLatestMoment.text;
                }

                mInterestHomeNewsTitle.setText(text);
                // For other moment types the title and icon are still set but the row stays
                // hidden, so only a type-3 moment is ever visible here.
                if(data.followLatestMoment.type==3){
                    mInterestHomeNewsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_ico_live,0,0,0);
                    mInterestNewsLayout.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                }else{
                    mInterestHomeNewsTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.interest_ico_news,0,0,0);
                    mInterestNewsLayout.setVisibility(View.GONE);
                    line.setVisibility(View.VISIBLE);
                }
                // Moment-row taps use action code 1, as in the new-house adapter.
                mInterestNewsLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (myOnClick != null)
                            myOnClick.onClickMessageAction(data, 1);
                    }
                });
                mInterestHomeNewsTime.setText("");
                if (StringUtils.isNotEmpty(data.followLatestMoment.timeDesc)) {
                    // Same date shaping as the new-house list: the part before the first space
                    // with dashes turned into slashes, and no date shown when that part is empty.
                    String[] str = data.followLatestMoment.timeDesc.split(" ");
                    if (StringUtils.isNotEmpty(str[0])) {
                        String s = str[0];
                        mInterestHomeNewsTime.setText(s.replaceAll("-","/"));
                    }
                }
            } else {
                // With no moment, the news row is hidden and the underline is shown instead.
                mInterestNewsLayout.setVisibility(View.GONE);
                line.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setMyOnClick(FollowUserListener myOnClick) {
        this.myOnClick = myOnClick;
    }
}
