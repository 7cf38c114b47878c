package com.sohu.focus.live.media.player;

/**
 * Drives FocusVideoPlayer overlays. Unhandled states there are only recorded.
 */
public enum VideoPlayState {
    ERROR,
    IDLE,
    PREPARING,//播放器正在初始化
    PREPARED,//播放器初始化成功
    PLAYING,//可播放,播放状态
    PAUSE_BACKGROUND,//退到后台的时候
    PAUSE_BY_USER,//用户点击暂停播放
    BUFFERING_PLAYING,//播放过程中缓冲
    BUFFERING_PAUSED,//暂停过程中缓冲
    FINISH
}
