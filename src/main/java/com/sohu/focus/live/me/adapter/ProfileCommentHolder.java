/*
 * Binds one evaluation entry into a comment row: avatar, author name, formatted time, text, star
 * rating and a row of label chips. The chips are rebuilt from scratch on every bind, with getTag
 * creating one styled TextView per label.
 */
package com.sohu.focus.live.me.adapter;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.me.profile.model.UserCommentModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class ProfileCommentHolder extends BaseViewHolder<UserCommentModel.DataBean.BrokerEvaluatesBean> {
    private TextView name, time, content;
    private RatingBar rate;
    private LinearLayout tags;
    private ImageView avatar;

    public ProfileCommentHolder(ViewGroup parent) {
        super(parent, R.layout.holder_profile_comment);
        name = findView(R.id.profile_comment_name);
        time = findView(R.id.profile_comment_time);
        content = findView(R.id.profile_comment_content);
        rate = findView(R.id.profile_comment_rating);
        tags = findView(R.id.profile_comment_tags);
        avatar = findView(R.id.profile_comment_avatar);
    }

    @Override
    public void setData(UserCommentModel.DataBean.BrokerEvaluatesBean data) {
        // The no-avatar image is only a placeholder while loading; no error image is set.
        Glide.with(getContext())
                .load(data.getUserAvatar())
                .placeholder(R.drawable.icon_user_no_avatar)
                .into(avatar);

        // An empty user name shows a fixed placeholder name instead.
        name.setText(StringUtils.defaultIfEmpty(data.getUserName(), "佚名"));
        time.setText(TimeUtils.formatTime(data.getCreateTime()));
        content.setText(data.getContent());
        rate.setRating(data.getStarLevel());
        // Cleared first because the holder is reused; without this, chips from earlier items would
        // pile up.
        tags.removeAllViews();
        if (data.getLabels().size()>0){
            for (String tag: data.getLabels()) {
                tags.addView(getTag(tag));
            }
        }

    }

    /**
     * Margins and padding are raw pixels (an 8px gap to the next chip, 4px horizontal and 2px
     * vertical inner padding), while the text size of 11 is in sp.
     */
    private View getTag(String name){
        TextView view=new TextView(getContext());
        view.setText(name);
        view.setTextColor(ContextCompat.getColor(getContext(),R.color.standard_text_gray));
        view.setTextSize(11);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 8, 0);
        view.setLayoutParams(params);
        view.setGravity(Gravity.CENTER);
        view.setPadding(4, 2, 4, 2);
        view.setBackground(ContextCompat.getDrawable(getContext(),R.drawable.user_profile_comment_tag_bg));
        return view;
    }
}
