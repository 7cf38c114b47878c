package com.sohu.focus.live.live.player.listener;

/**
 * What the replay's seek bar (LiveSeekControllView) asks of the player.
 */
public interface ILiveSeekControlListener extends PlayStateListener {

    void onLivePlay();

    void onLivePause();

    void onLiveReplay();

    void onLiveStop();

    void onLiveSeek(int progress);
}
