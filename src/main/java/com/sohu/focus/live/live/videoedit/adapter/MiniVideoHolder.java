/*
 * Binds one mini-video row: duration, cover, title, creation time, first tag and first building.
 * Then, by the row's status code, it sets the label and its background and decides whether the
 * delete button, the modify button and the denial reason are visible. Delete reports the video id
 * to an `ItemDeleteListener`, with a flag telling a passed video from any other. Modify opens
 * `EditVideoActivity`, and a row tap opens `VideoPlayerActivity` except while the video is being
 * cut. Because holders are reused, `setData` first resets visibility and the default listeners,
 * then lets the status branch override them.
 */
package com.sohu.focus.live.live.videoedit.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.videoedit.model.MyMiniVideoModel;
import com.sohu.focus.live.live.videoedit.view.EditVideoActivity;
import com.sohu.focus.live.live.videoedit.view.VideoPlayerActivity;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.widget.SwipeMenuLayout;
import com.umeng.analytics.MobclickAgent;

public class MiniVideoHolder extends BaseViewHolder<MyMiniVideoModel.DataBean.MiniVideosBean> {
    private TextView duration;
    private ImageView cover;
    private TextView title;
    private TextView status;
    private TextView createTime;
    private TextView buildName;
    private TextView tag;
    private TextView reason;
    private RelativeLayout reasonLayout;
    private RelativeLayout contentLayout;
    private Button delete;
    private Button modify;
    /**
     * Swipe container that holds the delete and modify buttons; modify closes it after launching
     * the editor.
     */
    private SwipeMenuLayout contaner;
    /**
     * May be null; both delete handlers check it before calling.
     */
    private ItemDeleteListener mListener;
    /**
     * Status codes compared against `data.getStatus()` in `setData`. A code matching none leaves
     * the status text and background as the reused view last had them.
     */
    private static final int DELETED = -1;
    private static final int CUT = 1;
    private static final int TRANSCODE = 2;
    private static final int REVIEW = 3;
    private static final int PASS = 4;
    private static final int CUT_FAILED = 5;
    private static final int TRANSCODE_FAILED = 6;
    private static final int BANNED = 7;

    public MiniVideoHolder(ViewGroup parent, ItemDeleteListener listener) {
        super(parent, R.layout.holder_short_video);
        duration = $(R.id.short_video_duration);
        cover = $(R.id.short_video_cover);
        title = $(R.id.short_video_title);
        status = $(R.id.short_video_status);
        createTime = $(R.id.short_video_createTime);
        tag = $(R.id.short_video_tag);
        buildName = $(R.id.short_video_build);
        reason = $(R.id.short_video_reason);
        reasonLayout = $(R.id.short_video_reason_layout);
        contentLayout = $(R.id.item_layout);
        delete = $(R.id.short_video_delete);
        modify = $(R.id.short_video_modifiy);
        contaner = $(R.id.short_video_container);
        mListener = listener;
    }

    @Override
    public void setData(final MyMiniVideoModel.DataBean.MiniVideosBean data) {
        // A zero duration is shown as the cutting label instead of a formatted time.
        duration.setText(data.getDuration() == 0 ? "剪切中" : TimeUtils.formatDuration(data.getDuration()));
        Glide.with(getContext()).load(data.getImgUrl())
                .placeholder(R.drawable.icon_placeholder_373_373)
                .into(cover);
        title.setText(data.getTitle());
        createTime.setText(TimeUtils.format(data.getCreateTime(), "yyyy/MM/dd HH:mm"));
        // Only the first tag is shown. With no tags the text is cleared, so a reused view does not
        // keep another row's tag.
        if (StringUtils.isNotEmpty(data.getTags())) {
            tag.setText(data.getTags().get(0).getName());
        } else {
            tag.setText("");
        }
        // Visibility is set in both branches because the view may have been hidden for a previous
        // row.
        if (StringUtils.isNotEmpty(data.getBuildings())) {
            buildName.setVisibility(View.VISIBLE);
            buildName.setText(data.getBuildings().get(0).getProjName());
        } else {
            buildName.setVisibility(View.GONE);
        }
        // Hidden by default; the status branches below show it. This listener reports `isPass`
        // false, and the passed branch replaces it.
        delete.setVisibility(View.GONE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getContext(), "jingxuanship_shanchu_click");
                if (mListener != null) {
                    mListener.onItemDelete(data.getId(), false);
                }
            }
        });
        modify.setVisibility(View.GONE);
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(getContext(), "jingxuanship_xiugai_click");
                // Passes the live room id, not the video id, along with the literal 2.
                EditVideoActivity.editVideo(getContext(), 2, data.getLiveroomId());
                contaner.closeMenu();
            }
        });

        // Default row action plays the video. The cutting branch replaces it with a toast, since
        // nothing can be played yet.
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VideoPlayerActivity.navi2VideoPlayer(getContext(), data.toMiniVideoBean());
            }
        });

        // Reset on every bind; only the rejected branch with a non-empty reason shows it.
        reasonLayout.setVisibility(View.GONE);
        switch (data.getStatus()) {
            case CUT:
                status.setText("剪切中");
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_blue));
                // Overrides the player listener set above for this row only; the next bind sets it
                // back.
                contentLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.show("视频正在裁剪中，无法播放");
                    }
                });
                delete.setVisibility(View.VISIBLE);
                break;
            case DELETED:
                status.setText("删除");
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_red));
                delete.setVisibility(View.VISIBLE);
                break;
            case CUT_FAILED:
                status.setText("剪切失败");
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_grey));
                delete.setVisibility(View.VISIBLE);
                break;
            case TRANSCODE:
                status.setText("转码中");
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_blue));
                break;
            case TRANSCODE_FAILED:
                status.setText("转码失败");
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_grey));
                delete.setVisibility(View.VISIBLE);
                break;
            case REVIEW:
                status.setText("审核中");
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_blue));
                break;
            case PASS:
                // A passed video whose `isDeleting` is 1 shows the deleting label and keeps the
                // delete button hidden, so it cannot be deleted twice.
                if (data.getIsDeleting() == 1) {
                    status.setText("删除中");
                    status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_grey));
                } else {
                    status.setText("审核通过");
                    status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_green));
                    delete.setVisibility(View.VISIBLE);
                    // Replaces the default delete listener so a passed video reports `isPass` true
                    // and logs its own event.
                    delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MobclickAgent.onEvent(getContext(), "jingxuanship_tankuangshanchu_click");
                            if (mListener != null) {
                                mListener.onItemDelete(data.getId(), true);
                            }
                        }
                    });
                }
                break;
            case BANNED:
                status.setText("已驳回");
                status.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.video_status_red));
                delete.setVisibility(View.VISIBLE);
                // Rejected is the only status that shows modify; the reason row appears only when
                // a denial reason is present.
                modify.setVisibility(View.VISIBLE);
                if (StringUtils.isEmpty(data.getDenyReason())) {
                    reasonLayout.setVisibility(View.GONE);
                } else {
                    reasonLayout.setVisibility(View.VISIBLE);
                    reason.setText(data.getDenyReason());
                }
                break;
        }
    }

    public interface ItemDeleteListener {
        void onItemDelete(String id, boolean isPass);
    }
}
