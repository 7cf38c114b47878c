package com.sohu.focus.live.util;

import android.media.MediaPlayer;

import com.sohu.focus.live.FocusApplication;

/**
 * Plays short sounds (raw resources) one at a time: a new sound stops the one playing.
 */
public class SoundPlayer {

    private MediaPlayer player;

    public void play(int rawResId) {
        release();
        player = MediaPlayer.create(FocusApplication.getInstance(), rawResId);
        if (player != null) {
            player.setOnCompletionListener(mp -> release());
            player.start();
        }
    }

    public void release() {
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
