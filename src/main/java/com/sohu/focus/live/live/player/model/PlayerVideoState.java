package com.sohu.focus.live.live.player.model;

/**
 * 观看视频状态
 * 
 */
public enum  PlayerVideoState {
    //网络等错误
    ERROR,
    //默认状态
    IDLE,
    //加载中
    LOADING,
    //正在播放
    PLAYING,
    //系统自动暂停
    PAUSE_BY_SYSTEM,
    //用户暂停
    PAUSE_BY_USER,
    //跳转时停止
    STOP_BY_JUMP,
    //结束播放
    FINISH,
}
