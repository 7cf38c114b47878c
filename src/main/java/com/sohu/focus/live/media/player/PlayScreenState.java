/*
 * Display sizes the controller tracks; entering IDLE resets it to NORMAL.
 */
package com.sohu.focus.live.media.player;

public enum PlayScreenState {
    FULL_SCREEN,//全屏，非全屏，***小窗播放***
    NORMAL,
    SMALL
}
