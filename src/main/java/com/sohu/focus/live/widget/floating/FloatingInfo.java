package com.sohu.focus.live.widget.floating;

import com.sohu.focus.live.FocusApplication;
import com.sohu.focus.live.kernel.utils.StringUtils;
import com.sohu.focus.live.live.player.presenter.PlayerPresenter;
import com.sohu.focus.live.live.publisher.launcher.LiveRoomLauncher;
import com.tencent.rtmp.TXLivePlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * The player of the small floating window (FloatingView) and where it is: the room, the replay
 * part and the second it plays, which the room's player picks up again when it comes back.
 */
public class FloatingInfo {

    public String roomId = "";
    public int historyIndex;
    public int playProgress;

    private final TXLivePlayer player;
    private FloatingLoadingListener view;

    public FloatingInfo(FloatingLoadingListener view, TXCloudVideoView videoView) {
        this.view = view;
        player = new TXLivePlayer(FocusApplication.getInstance());
        player.setPlayerView(videoView);
    }

    public void bindView(FloatingLoadingListener view) {
        this.view = view;
    }

    /** While not allowed (the viewer count shows over an ended room) the player pauses. */
    public void setAllowPlay(boolean allowPlay) {
        if (allowPlay) {
            player.resume();
        } else {
            player.pause();
        }
    }

    /** The room has ended: playing stops and the panel says the anchor is away. */
    public void close() {
        player.stopPlay(true);
        if (view != null) {
            view.updateLoading(true, 1, "", true);
        }
    }

    public void destroy() {
        player.stopPlay(true);
        view = null;
    }

    /** A tap goes back into the room. */
    public void onSingleTap() {
        if (StringUtils.isNotEmpty(roomId)) {
            new LiveRoomLauncher(FocusApplication.getInstance()).launch(roomId, PlayerPresenter.PlayerParams.PLAYER_FROM_FLOATING);
        }
    }
}
