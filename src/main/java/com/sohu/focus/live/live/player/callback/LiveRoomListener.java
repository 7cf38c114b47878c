package com.sohu.focus.live.live.player.callback;

/**
 * What PlayerPresenter tells the screen showing the player (the player activity, the floating
 * player) about the stream.
 */
public interface LiveRoomListener {

    void onShowLiveLoading();

    void onShowVodLoading();

    void onShowNotArrive();

    void onShowVideoView();

    void updateProgress(int progress, int duration);

    void onResetProgress(boolean visible);

    void onScreenSize(int width, int height);

    void onNetSpeed(int speedKB);

    /** The player view moves out of (false) or back into (true) the floating window. */
    void onChangePlayerViewParent(boolean isAdd);
}
