package com.sohu.focus.live.live.publisher.launcher;

import android.content.Context;
import android.content.Intent;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.http.callback.HttpCallback;
import com.sohu.focus.live.kernel.toast.ToastUtil;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.model.PlayVideoScreenMode;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.player.view.ForeshowPorActivity;
import com.sohu.focus.live.live.player.view.LivePlayerActivity;
import com.sohu.focus.live.live.publisher.model.RoomModel;
import com.sohu.focus.live.live.publisher.request.RoomDetailRequest;
import com.sohu.focus.live.live.publisher.view.LivePublisherActivity;
import com.sohu.focus.live.live.publisher.view.LivePublisherLandActivity;
import com.sohu.focus.live.network.RequestManager;
import com.sohu.focus.live.user.AccountManager;

import java.util.HashMap;
import java.util.Map;

/**
 * The way into a live room. A room not started yet (status 2) opens its trailer page (the live
 * player, waiting for the anchor, once that page hands it on at its start), a living room (1) the
 * live player, a finished one with its replay (4) the player on the replay; the anchor of a room
 * not finished enters it as its publisher. A room known by id alone is read with RoomDetailRequest
 * first.
 */
public class LiveRoomLauncher {

    public static final int STATUS_UPCOMING = 2;
    public static final int STATUS_LIVING = 1;
    public static final int STATUS_REPLAY = 4;

    private final Context context;

    public LiveRoomLauncher(Context context) {
        this.context = context;
    }

    /** Opens the room with the given id; from is PlayerParams.from (1 from the trailer page, 3 from a push or a link). */
    public void launch(String roomId, final int from) {
        if (StringUtils.isEmpty(roomId)) {
            ToastUtil.show(context.getString(R.string.get_room_detail_error));
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", roomId);
        RoomDetailRequest request = new RoomDetailRequest();
        request.setParams(params);
        request.setTag("live_room_launcher");
        RequestManager.getInstance().execute(request, new HttpCallback<RoomModel>() {
            @Override
            public void onSuccess(RoomModel model, String msg) {
                launch(model.getData(), from);
            }

            @Override
            public void onFailure(RoomModel model, String msg) {
                ToastUtil.show(StringUtils.isNotEmpty(msg) ? msg : context.getString(R.string.get_room_detail_error));
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(context.getString(R.string.get_room_detail_error));
            }
        });
    }

    public void launch(RoomModel.RoomUnit unit, int from) {
        if (unit == null || unit.getLiveroom() == null) {
            ToastUtil.show(context.getString(R.string.get_room_detail_error));
            return;
        }
        launch(unit.getLiveroom(), from);
    }

    public void launch(RoomModel.RoomData room) {
        if (room.getStatus() == 0) {
            launch(room.getId(), PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
            return;
        }
        launch(room, PlayerPresenter.PlayerParams.PLAYER_FROM_NORMAL);
    }

    private void launch(RoomModel.RoomData room, int from) {
        boolean isHost = AccountManager.INSTANCE.isLogin()
                && StringUtils.isNotEmpty(room.getHostId())
                && room.getHostId().equals(AccountManager.INSTANCE.getUserId());
        if (isHost && (room.getStatus() == STATUS_UPCOMING || room.getStatus() == STATUS_LIVING)) {
            launch(context, room.getId(), room.getType(), room.getScheduledTime(), room.getStatus(), room.getHostRtmpUrl());
        } else if (room.getStatus() == STATUS_UPCOMING && from != PlayerPresenter.PlayerParams.PLAYER_FROM_UPCOMING) {
            ForeshowPorActivity.naviToForeShow(context, room.getId());
        } else if (room.getStatus() == STATUS_UPCOMING || room.getStatus() == STATUS_LIVING || room.getStatus() == STATUS_REPLAY) {
            PlayerPresenter.PlayerParams params = new PlayerPresenter.PlayerParams();
            params.roomId = room.getId();
            params.isLive = room.getStatus() != STATUS_REPLAY;
            params.from = from;
            params.coverUrl = room.getImageUrl();
            params.screenMode = "2".equals(room.getType())
                    ? PlayVideoScreenMode.ADJUST_MATCH_LANDSCAPE : PlayVideoScreenMode.FULLSCREEN_PORTRAIT;
            LivePlayerActivity.naviToLivePlayer(context, params,
                    context instanceof android.app.Activity ? 0 : Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            ToastUtil.show("直播间已失效");
        }
    }

    /** The anchor into the publisher of his room: portrait (type "1") or landscape. */
    public static void launch(Context context, String roomId, String type, String scheduledTime, int status, String hostRtmpUrl) {
        Intent intent = new Intent(context, "1".equals(type) || StringUtils.isEmpty(type)
                ? LivePublisherActivity.class : LivePublisherLandActivity.class);
        intent.putExtra("room_id", roomId);
        intent.putExtra("screen_type", StringUtils.defaultIfEmpty(type, "1"));
        intent.putExtra("room_schedule_time", scheduledTime);
        intent.putExtra("room_status", status);
        intent.putExtra("publish_url", hostRtmpUrl);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** A push about the anchor's room or certification: its message, or the status when it has none. */
    public void showStatus(int status, String msg) {
        ToastUtil.show(StringUtils.isNotEmpty(msg) ? msg : String.valueOf(status));
    }
}
