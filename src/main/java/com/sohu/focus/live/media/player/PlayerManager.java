package com.sohu.focus.live.media.player;

import android.content.Context;
import android.view.ViewGroup;

/**
 * The one FocusVideoPlayer the feeds show at a time: placed into a layout to play a URL, paused,
 * resumed and stopped from the feed's lifecycle.
 */
public class PlayerManager {
    private static final PlayerManager INSTANCE = new PlayerManager();
    private Context context;
    private FocusVideoPlayer player;

    public static PlayerManager getInstance() {
        return INSTANCE;
    }

    public PlayerManager getPlayer(Context context) {
        this.context = context;
        return this;
    }

    /**
     * Stops what plays elsewhere, then plays the URL in the layout.
     */
    public void play(ViewGroup layout, String url) {
        stop();
        player = new FocusVideoPlayer(context);
        layout.addView(player, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        player.play(url);
    }

    public VideoPlayState getPlayState() {
        return player == null ? VideoPlayState.IDLE : player.getVideoPlayState();
    }

    public void pause() {
        if (player != null) {
            player.pauseInBackground();
        }
    }

    public void resume() {
        if (player != null) {
            player.resume();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
        }
    }

    public void onPlayerReleased() {
        player = null;
    }
}
