package com.sohu.focus.live.live.player.model;

/**
 * 屏幕模式
 * 
 */
public enum PlayVideoScreenMode {
        //全屏竖屏
        FULLSCREEN_PORTRAIT,
        //全屏横屏
        FULLSCREEN_LANDSCAPE,
        //调整填充屏幕
        ADJUST_MATCH_LANDSCAPE,
        //浮窗竖屏
        FLOW_PORTRAIT,
        //浮窗横屏小尺寸
        FLOW_LANDSCAPE_SMALL,
        //浮窗横屏全尺寸
        FLOW_LANDSCAPE_FULL
}
