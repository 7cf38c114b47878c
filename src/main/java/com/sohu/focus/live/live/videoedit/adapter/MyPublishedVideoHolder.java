/*
 * Binds one published-video row: cover, formatted duration, title and creation time, then the
 * first building, the first tag and a type badge. Each of these is shown or hidden on every bind,
 * so a reused holder never keeps another row's state.
 */
package com.sohu.focus.live.live.videoedit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.videoedit.model.MyPublishedVideoModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class MyPublishedVideoHolder extends BaseViewHolder<MyPublishedVideoModel.DataBean.LiveroomPublishBean> {

    private TextView duration;
    private ImageView cover;
    private TextView title;
    private TextView createTime;
    private TextView buildName;
    private TextView tag;
    private TextView type;

    public MyPublishedVideoHolder(ViewGroup parent) {
        super(parent, R.layout.holder_my_published_video);
        cover = $(R.id.my_video_upload_cover);
        duration = $(R.id.my_video_upload_duration);
        title = $(R.id.my_video_upload_title);
        createTime = $(R.id.my_video_upload_createTime);
        tag = $(R.id.my_video_upload_tag);
        buildName = $(R.id.my_video_upload_build);
        type = $(R.id.my_video_type);
    }

    @Override
    public void setData(MyPublishedVideoModel.DataBean.LiveroomPublishBean data) {
        Glide.with(getContext()).load(data.getImageUrl())
                .placeholder(R.drawable.icon_placeholder_220_165)
                .into(cover);
        // Unlike the mini-video row, a zero duration gets no special label and goes straight to
        // the formatter.
        duration.setText(TimeUtils.formatDuration(data.getDuration()));
        title.setText(data.getTitle());
        createTime.setText(TimeUtils.format(data.getCreateTime(), "yyyy/MM/dd HH:mm"));
        // Only the first building's project name is shown; the label is hidden when there are
        // none.
        if (StringUtils.isNotEmpty(data.getBuildings())) {
            buildName.setVisibility(View.VISIBLE);
            buildName.setText(data.getBuildings().get(0).getProjName());
        } else {
            buildName.setVisibility(View.GONE);
        }
        // Only the first tag entity is shown; the tag view is hidden when the list is empty.
        if (StringUtils.isNotEmpty(data.getTagEntities())) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(data.getTagEntities().get(0).getName());
        } else {
            tag.setVisibility(View.GONE);
        }
        // The type badge shows only for `videoType` 1; any other value hides it.
        if (data.getVideoType() == 1) {
            type.setVisibility(View.VISIBLE);
        } else {
            type.setVisibility(View.GONE);
        }
    }
}
