/*
 * Binds one of the user's own live sessions into a swipeable list row and routes taps from it.
 * setData fills in the title, duration, cover and status badge, and picks which timestamp to show
 * from the status code. It also shows the first tag and the first building, and rebinds the three
 * click listeners to the current item on every call. A row tap goes to the anchor room launcher
 * for status 1 or 2, to the player for status 4, or shows a toast for 6. The swipe menu either
 * opens the video editor or hands the item id to the delete listener.
 */
package com.sohu.focus.live.me.adapter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.CornerType;
import com.sohu.focus.live.kernel.utils.CornerUtils;
import com.sohu.focus.live.kernel.utils.NumberUtils;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.kernel.utils.TimeUtils;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.sohu.focus.live.live.videoedit.view.EditVideoActivity;
import com.sohu.focus.live.me.model.MyLiveModel;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.BaseViewHolder;
import com.sohu.focus.live.widget.SwipeMenuLayout;

public class MyLiveHolder extends BaseViewHolder<MyLiveModel.MyLiveData> {
    private RelativeLayout layout;
    private TextView title, duration, status, createTime, tag, build;
    private ImageView cover;
    private TextView modify;
    private TextView delete;
    private SwipeMenuLayout container;
    private View blurView;
    /**
     * Receives the id of the row whose delete button was tapped; it may be null, in which case
     * delete taps do nothing.
     */
    private OnItemDeleteListener mListener;

    /**
     * Implemented by the list owner, which does the actual removal; the holder only reports the
     * video id.
     */
    public interface OnItemDeleteListener {
        void onItemDelete(String videoId);
    }

    public MyLiveHolder(ViewGroup parent, OnItemDeleteListener listener) {
        super(parent, R.layout.holder_my_live);
        layout = $(R.id.my_live_layout);
        title = $(R.id.my_live_title);
        duration = $(R.id.my_live_duration);
        status = $(R.id.my_live_status);
        createTime = $(R.id.my_live_create_time);
        tag = $(R.id.my_live_tag);
        build = $(R.id.my_live_build);
        cover = $(R.id.my_live_cover);
        modify = $(R.id.my_live_modifiy);
        delete = $(R.id.my_live_delete);
        container = $(R.id.my_live_container);
        blurView = $(R.id.blur_view);
        mListener = listener;
    }

    @Override
    public void setData(final MyLiveModel.MyLiveData data) {
        // Corner shapes are reapplied on every bind, all four corners on the badge and only the
        // bottom two on the blur strip, both with radius 4.
        CornerUtils.setCorner(status, CornerType.ALL, 4);
        CornerUtils.setCorner(blurView, CornerType.BOTTOM, 4);
        title.setText(data.getTitle());
        duration.setText(TimeUtils.formatDuration(data.getDuration()));


        Glide.with(getContext()).load(data.getImageUrl()).into(cover);
        // Hidden first because the holder is reused: only status 4 turns the edit button back on,
        // so a rebound row would otherwise keep it from an earlier replay item.
        modify.setVisibility(View.GONE);
        switch (data.getStatus()) {
            case 1:
                status.setText("直播中");
                // Each badge background uses the text colour's RGB with alpha 0x17 (about 9%
                // opacity), e.g. #17FF605F behind #FF605F text.
                status.setBackgroundColor(Color.parseColor("#17FF605F"));
                status.setTextColor(Color.parseColor("#FF605F"));
                // If liveStartTime is missing or won't parse (parseLong falls back to 0), use the
                // scheduled time instead. If both are 0, createTime is cleared.
                long start = NumberUtils.parseLong(data.getLiveStartTime(), 0);
                if (start == 0) {
                    start = NumberUtils.parseLong(data.getScheduledTime(), 0);
                }
                if (start != 0) {
                    createTime.setText(TimeUtils.formatDateTime(start));
                } else {
                    createTime.setText("");
                }
                break;
            case 2:
                status.setText("预告中");
                status.setBackgroundColor(Color.parseColor("#17558FFF"));
                status.setTextColor(Color.parseColor("#558FFF"));
                // Unlike status 1 there is no fallback to the start time, so an unparsable
                // scheduled time reaches formatDateTime as 0.
                createTime.setText(TimeUtils.formatDateTime(NumberUtils.parseLong(data.getScheduledTime(), 0)));
                break;
            case 4:
                status.setText("看回放");
                status.setBackgroundColor(Color.parseColor("#17FEA90F"));
                status.setTextColor(Color.parseColor("#FEA90F"));
                modify.setVisibility(View.VISIBLE);
                // Same start-then-scheduled fallback as status 1.
                long createAt = NumberUtils.parseLong(data.getLiveStartTime(), 0);
                if (createAt == 0) {
                    createAt = NumberUtils.parseLong(data.getScheduledTime(), 0);
                }
                if (createAt != 0) {
                    createTime.setText(TimeUtils.formatDateTime(createAt));
                } else {
                    createTime.setText("");
                }
                break;
            case 6:
                status.setText("已过期");
                status.setBackgroundColor(Color.parseColor("#178C8C8C"));
                status.setTextColor(Color.parseColor("#8C8C8C"));
                createTime.setText(TimeUtils.formatDateTime(NumberUtils.parseLong(data.getScheduledTime(), 0)));
                break;
        }

        // Only the first tag and the first building are shown; an empty tag list clears the text,
        // while an empty building list hides the view entirely.
        if (StringUtils.isNotEmpty(data.getTagEntities())) {
            tag.setText(data.getTagEntities().get(0).getName());
        } else {
            tag.setText("");
        }
        if (StringUtils.isNotEmpty(data.getBuildings())) {
            build.setVisibility(View.VISIBLE);
            build.setText(data.getBuildings().get(0).getProjName());
        } else {
            build.setVisibility(View.GONE);
        }

        // Listeners are replaced on every bind so each closure captures this row's current data
        // rather than the item the recycled holder showed before.
        modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditVideoActivity.editVideo(getContext(), 0, data.getId());
                // Closes the swipe menu so the row is back in its normal state when the user
                // returns from the editor.
                container.closeMenu();
            }
        });
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemDelete(data.getId());
                }
            }
        });
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 and 2 both open the anchor room launcher, 4 opens playback, 6 only
                // shows a toast, and any other code ignores the tap.
                if (data.getStatus() == 1) {
                    jumpToAnchor(data);
                } else if (data.getStatus() == 4) {
                    jumpToPlayer(data);
                } else if (data.getStatus() == 2) {
                    jumpToAnchor(data);
                } else if (data.getStatus() == 6) {
                    ToastUtil.show("该直播已过期！");
                }
            }
        });

    }

    private void jumpToPlayer(MyLiveModel.MyLiveData data) {
        // Only the status 4 branch of setData calls this, so isLive ends up false there; for
        // status 2 the method does nothing, and any other status besides 1 and 4 gets the toast.
        if (data.getStatus() == 1 || data.getStatus() == 4) {
            PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();
            params.isLive = data.getStatus() == 1;
            // Type "2" plays in the landscape-fit mode; every other type plays full-screen
            // portrait.
            if (data.getType().equals("2")) {
                params.screenMode = PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE;
            } else {
                params.screenMode = PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
            }
            params.chatRoomId = data.getChatroomId();
            params.roomId = data.getId();
            LivePlayerActivity.naviToLivePlayer(getContext(), params, 0);
        } else if (data.getStatus() != 2) {
            ToastUtil.show("直播间已失效");
        }
    }

    private void jumpToAnchor(MyLiveModel.MyLiveData data) {
        // Forwards the id, type, scheduled time, status and host RTMP URL as they are; the
        // scheduled time stays an unparsed string here.
        LiveRoomLauncher.launch(getContext(), data.getId(), data.getType(), data.getScheduledTime(), data.getStatus(), data.getHostRtmpUrl());
    }
}
