/*
 * Binds one video that is still in processing, or was deleted or rejected, to a list row. setData
 * loads the cover and title. It then styles a status badge, the title colour, a message line and a
 * re-upload button according to the item's status code. Delete and re-upload clicks pass the
 * item's id as a string to the OnUploadingActionListener given at construction. Every call to the
 * listener is skipped if it is null.
 */
package com.sohu.focus.live.me.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.me.model.VideoUploadModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;

public class VideoUploadingHolder extends BaseViewHolder<VideoUploadModel.DataBean.LiveroomsBean> {

    /**
     * Values compared against bean.getStatus() in setData. Transcoding and reviewing share one
     * display style.
     */
    private static final int STATUS_DELETED = 1;// 删除
    private static final int STATUS_UNAUDITED = 7;// 审核不通过
    private static final int STATUS_TRASCODEING = 21;// 转码中
    private static final int STATUS_REVIEWING = 22;// 审核中

    private ImageView cover;
    private TextView duration;
    private TextView title;
    private TextView status;
    private TextView msg;
    private Button delete;
    private View blurView;
    private TextView reload;

    private OnUploadingActionListener mListener;

    public VideoUploadingHolder(ViewGroup parent, OnUploadingActionListener  listener) {
        super(parent, R.layout.holder_uploading_item);

        cover = $(R.id.my_video_uploading_cover);
        duration = $(R.id.my_video_uploading_duration);
        title = $(R.id.my_video_uploading_title);
        status = $(R.id.my_video_uploading_status);
        msg = $(R.id.my_video_uploading_msg);
        delete = $(R.id.video_delete);
        blurView = $(R.id.blur_view);
        reload = $(R.id.tvReUpload);
        mListener = listener;
    }

    @Override
    public void setData(VideoUploadModel.DataBean.LiveroomsBean bean) {
        // A null item returns before anything is bound, so the row keeps whatever the previous
        // binding left in it.
        if (bean == null) {
            return;
        }
        CornerUtils.setCorner(blurView, CornerType.BOTTOM, 4);
        ((RequestBuilder) Glide.with(getContext())
                .load(bean.getImageUrl())
                .placeholder(R.drawable.icon_placeholder_220_165)).into(cover);

        title.setText(bean.getTitle());

        // Only the transcoding status clears the duration. Reviewing, rejected and deleted items
        // still show the formatted duration.
        if (bean.getStatus() == STATUS_TRASCODEING) {
            duration.setText("");
        } else {
            duration.setText(TimeUtils.formatDuration(bean.getDuration()));
        }

        // Each branch sets the badge, the title colour, the message and the re-upload visibility
        // together. Any status not listed falls to default, which changes none of them, so a
        // reused row keeps the look of its previous item.
        switch (bean.getStatus()) {
            case STATUS_DELETED:
                status.setText("已删除");
                status.setTextColor(Color.parseColor("#969696"));
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_grey));
                title.setTextColor(Color.parseColor("#ABABAB"));
                msg.setText("该视频已删除");
                reload.setVisibility(View.GONE);
                break;
            case STATUS_UNAUDITED:
                status.setText("已驳回");
                status.setTextColor(Color.parseColor("#FF6262"));
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_red));
                title.setTextColor(Color.parseColor("#1F1F1F"));
                // A rejected item shows its deny reason as the message, and it is the only status
                // that makes re-upload visible.
                msg.setText(bean.getDenyReason());
                reload.setVisibility(View.VISIBLE);
                break;
            case STATUS_TRASCODEING:
            case STATUS_REVIEWING:
                status.setText("审核中");
                status.setTextColor(Color.parseColor("#558FFF"));
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_blue));
                title.setTextColor(Color.parseColor("#1F1F1F"));
                msg.setText("预计1个工作日内完成");
                reload.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // The handlers are rebound on each call so they capture the current bean. The id is passed
        // as a string built by concatenation.
        delete.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.deleteItem(bean.getId() + "");
            }
        });

        reload.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.reUpload(bean.getId() + "");
            }
        });
    }

    /**
     * Implemented by the list's owner. Both callbacks receive the id of the row's video.
     */
    public interface OnUploadingActionListener {
        void deleteItem(String id);
        void reUpload(String id);
    }
}
