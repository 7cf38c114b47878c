package com.sohu.focus.live.live.player.helper;

import android.content.Context;
import android.view.ViewGroup;

import com.sohu.focus.live.building.view.VodVideoPlayer;
import com.sohu.focus.live.live.videoedit.model.MiniVideoModel;

/**
 * The one inline VodVideoPlayer of a video list, shared by the list and its rows: which row
 * (playPosition) plays which address (playingUrl), moving the player view between a row and the
 * full-screen container. needRefresh tells the list to rebind its rows after the player was stopped
 * or released; autoPlay makes the first row start playing when it is bound.
 */
public class VodPlayerHelper {

    public VodVideoPlayer videoPlayer;
    public int playPosition = -1;
    public String playingUrl = "";
    public boolean needRefresh = false;
    public boolean autoPlay = false;

    private Context context;

    public void bindContext(Context context) {
        this.context = context;
    }

    /**
     * A new player for the row at position: it replaces whatever the container showed and starts
     * the bean's video (type 1 is the small window).
     */
    public void playVideo(ViewGroup container, int position, MiniVideoModel.DataBean.MiniVideoBean bean,
                          int type, VodVideoPlayer.VideoPlayerCallback callback) {
        videoPlayer = new VodVideoPlayer(context);
        container.removeAllViews();
        container.addView(videoPlayer);
        playPosition = position;
        playingUrl = bean.getPlayUrl();
        needRefresh = false;
        videoPlayer.setVideoPlayerCallback(callback);
        videoPlayer.setData(bean, type);
    }

    /** The row left the screen or the list was hidden: the player leaves its row, paused. */
    public void stop() {
        if (videoPlayer != null) {
            videoPlayer.pauseWhenDetached();
            needRefresh = true;
        }
    }

    public void pausePlaying() {
        if (videoPlayer != null) {
            videoPlayer.pausePlay();
        }
    }

    /** Gives the row back its own look, then releases the player; the next play makes a new one. */
    public void releasePlayer() {
        if (videoPlayer != null) {
            videoPlayer.pauseWhenDetached();
            videoPlayer.release();
            videoPlayer = null;
            playingUrl = "";
            playPosition = -1;
            needRefresh = true;
        }
    }

    /** Puts the player (back) into a row's container, out of the one that held it. */
    public void attachContainer(ViewGroup container) {
        if (videoPlayer == null) {
            return;
        }
        if (videoPlayer.getParent() != null) {
            ((ViewGroup) videoPlayer.getParent()).removeView(videoPlayer);
        }
        container.addView(videoPlayer);
    }

    /** Shows the player in the screen's full-screen container; a video that was playing goes on. */
    public void enterFullScreen(ViewGroup container, VodVideoPlayer.QuitFullScreenListener listener) {
        if (videoPlayer == null) {
            return;
        }
        attachContainer(container);
        videoPlayer.setQuitFullScreenCallback(listener);
        if (videoPlayer.videoStatus == 2) {
            videoPlayer.resumeWhenAttached();
        }
    }

    public void exitFullScreen() {
        if (videoPlayer != null) {
            videoPlayer.quitFull();
        }
    }

    public void setLiked(boolean liked) {
        if (videoPlayer != null) {
            videoPlayer.setLikeVideo(liked);
        }
    }

    public void setLikeCount(int count) {
        if (videoPlayer != null) {
            videoPlayer.setLikeCount(count);
        }
    }
}
