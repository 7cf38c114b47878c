/*
 * Binds reply entries (CommentUserDiscussData) into list rows of avatar, nickname, reply text and
 * formatted time, using one holder type for every position.
 */
package com.sohu.focus.live.building.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.building.model.BuildCommentListModel;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class BuildCommentReplyListAdapter extends RecyclerArrayAdapter {
    public BuildCommentReplyListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new InformationViewHolder(parent);
    }

    private class InformationViewHolder extends BaseViewHolder<BuildCommentListModel.CommentUserDiscussData> {
        ImageView mArchImg;
        TextView mNickName;
        TextView mCommentContent;
        TextView mCommentTime;

        public InformationViewHolder(ViewGroup parent) {
            super(parent, R.layout.activity_build_comment_reply_item);
            mArchImg = $(R.id.arch_img);
            mNickName = $(R.id.nick_name);
            mCommentContent = $(R.id.comment_content);
            mCommentTime = $(R.id.comment_time);
        }

        @Override
        public void setData(final BuildCommentListModel.CommentUserDiscussData data) {
            if (data != null) {
                // An empty avatar URL sets the default avatar directly; otherwise Glide loads the
                // URL with that same default as both placeholder and error image.
                if (StringUtils.isNotEmpty(data.getAvatar())) {
                    Glide.with(mContext).load(data.getAvatar()).placeholder(R.drawable.icon_user_no_avatar).error(R.drawable.icon_user_no_avatar).into(mArchImg);
                } else {
                    mArchImg.setImageDrawable(mContext.getResources().getDrawable(R.drawable.icon_user_no_avatar));
                }
                // Nicknames longer than 8 characters are cut to 8 plus "...", so a 10-character
                // name shows its first 8 characters and "...". An empty name shows a fixed default
                // name instead.
                if (!"".equals(data.getNickName())) {
                    String nickName = data.getNickName();
                    if (nickName.length() > 8) {
                        nickName = nickName.substring(0, 8) + "...";
                    }
                    mNickName.setText(nickName);
                } else {
                    mNickName.setText("蓝鲸网友");
                }
                mCommentContent.setText(data.getUserDiscuss());
                // The creation time is formatted by TimeUtils.formatTime, the same call the
                // comment list uses.
                mCommentTime.setText(TimeUtils.formatTime(data.getCreateTime()));
            }
        }
    }
}
