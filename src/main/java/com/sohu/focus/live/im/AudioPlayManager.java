/*
 * Keeps at most one MediaPlayer in the enum singleton. play releases any current player, prepares
 * the new one asynchronously and starts it once prepared. Completion or a setup failure both
 * release it and then call onComplete.
 */
package com.sohu.focus.live.im;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;

import com.sohu.focus.live.kernel.log.Logger;

/**
 * Plays one voice message at a time; a new one stops the one playing.
 */
public enum AudioPlayManager {
    INSTANCE;

    private MediaPlayer player;

    public void play(Context context, Uri uri, Runnable onComplete) {
        stop();
        player = new MediaPlayer();
        // Release comes before onComplete, so a callback that calls play again finds no old
        // player.
        player.setOnCompletionListener(mp -> {
            stop();
            onComplete.run();
        });
        try {
            player.setDataSource(context, uri);
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            Logger.getInstance().error("AudioPlayManager", "can not play " + uri, e);
            stop();
            onComplete.run();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
