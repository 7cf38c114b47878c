/*
 * Binds one finished uploaded video to a swipeable list row. setData fills the cover, duration,
 * title and creation time. It shows the first building and the first tag only when those lists are
 * non-empty. It also rewires three click handlers for the bound item: delete reports the id to the
 * listener passed in at construction, modify opens the video editor and closes the swipe menu, and
 * tapping the row body opens the video's live room via jumpToVideoRoom.
 */
package com.sohu.focus.live.me.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.videoedit.view.EditVideoActivity;
import com.sohu.focus.live.me.model.VideoUploadModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.widget.SwipeMenuLayout;
import com.umeng.analytics.MobclickAgent;

public class VideoUploadDoneHolder extends BaseViewHolder<VideoUploadModel.DataBean.LiveroomsBean> {
    private ImageView cover;
    private TextView duration;
    private TextView title;
    private TextView createTime;
    private TextView tag;
    private TextView buildName;
    private Button delete;
    private View blurView;
    private Button modify;

    private LinearLayout layout;
    private SwipeMenuLayout container;
    /**
     * May be null. In that case delete clicks do nothing, including the analytics event.
     */
    private OnItemDeleteListener mListener;

    public VideoUploadDoneHolder(ViewGroup parent, OnItemDeleteListener listener) {
        super(parent, R.layout.holder_upload_done_item);

        cover = $(R.id.my_video_upload_cover);
        duration = $(R.id.my_video_upload_duration);
        title = $(R.id.my_video_upload_title);
        createTime = $(R.id.my_video_upload_createTime);
        tag = $(R.id.my_video_upload_tag);
        buildName = $(R.id.my_video_upload_build);
        delete = $(R.id.video_delete);
        modify = $(R.id.video_modifiy);
        layout = $(R.id.my_video_upload_done_layout);
        container = $(R.id.upload_done_container);
        blurView = $(R.id.blur_view);
        mListener = listener;
    }

    @Override
    public void setData(VideoUploadModel.DataBean.LiveroomsBean bean) {
        // Applied on every bind, giving the blur overlay rounded bottom corners with radius 4.
        CornerUtils.setCorner(blurView, CornerType.BOTTOM, 4);
        ((RequestBuilder) Glide.with(getContext())
                .load(bean.getImageUrl())
                .placeholder(R.drawable.icon_placeholder_220_165)).into(cover);

        duration.setText(TimeUtils.formatDuration(bean.getDuration()));
        title.setText(bean.getTitle());
        // With this pattern, a creation time renders like "2020/01/05 09:30".
        createTime.setText(TimeUtils.format(bean.getCreateTime(), "yyyy/MM/dd HH:mm"));

        // Only the first entry is shown. The view is hidden rather than left alone when the list
        // is empty, so a reused row never shows another video's building.
        if(StringUtils.isNotEmpty(bean.getBuildings())) {
            buildName.setVisibility(View.VISIBLE);
            buildName.setText(bean.getBuildings().get(0).getProjName());
        } else {
            buildName.setVisibility(View.GONE);
        }

        if(StringUtils.isNotEmpty(bean.getTagEntities())) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(bean.getTagEntities().get(0).getName());
        } else {
            tag.setVisibility(View.GONE);
        }

        // All three listeners are set again on each bind so their lambdas capture the current
        // bean. Otherwise a reused row would act on the item it showed earlier.
        delete.setOnClickListener(view -> {
            if (mListener != null) {
                MobclickAgent.onEvent(getContext(), "xiugaiship_shanchu_click");
                mListener.deleteItem(bean.getId());
            }
        });
        modify.setOnClickListener(view -> {
            MobclickAgent.onEvent(getContext(), "wodeshipin_xiugai_click");
            EditVideoActivity.editVideo(getContext(), 0, bean.getId());
            // Closes the swipe menu after starting the editor. The delete handler leaves menu
            // state to the listener.
            container.closeMenu();
        });
        layout.setOnClickListener(view -> {
            jumpToVideoRoom(bean);
        });
    }

    /**
     * Copies the list item's fields into a RoomModel.RoomData for the launcher. Numeric fields are
     * turned into strings by concatenation, so a type of 3 becomes "3".
     */
    private void jumpToVideoRoom(VideoUploadModel.DataBean.LiveroomsBean bean) {
        LiveRoomLauncher launcher = new LiveRoomLauncher(getContext());
        RoomModel.RoomData data = new RoomModel.RoomData();
        data.setType(bean.getType() + "");
        data.setScheduledTime(bean.getScheduledTime() + "");
        data.setTitle(bean.getTitle());
        data.setId(String.valueOf(bean.getId()));
        data.setHostId(bean.getHostId() + "");
        data.setStatus(bean.getStatus());
        launcher.launch(data);
    }

    /**
     * Implemented by the owner of the list. It receives the id of the video whose delete button
     * was pressed.
     */
    public interface OnItemDeleteListener {
       void deleteItem(String id);
    }
}
