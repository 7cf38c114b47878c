/*
 * Callback contract for player events, with empty default bodies so an implementer overrides only
 * the callbacks it needs.
 */
package com.sohu.focus.live.live.player.listener

interface PlayerListener {
    /**
     * Pairs each event with its numeric code through the code property.
     */
    enum class PlayEventCode(val code: Int) {
        PLAY_EVENT_CONNECT_SUCCESS(2101),// 已经成功连接到服务器
        PLAY_EVENT_PLAY_BEGIN(2102), // 播放开始
        PLAY_EVENT_PLAY_PROGRESS(2103),  // 吐流中
        PLAY_EVENT_PLAY_END(2104), // 播放结束
        PLAY_EVENT_PLAY_LOADING(2105),
        PLAY_WARNING_RECONNECT(2201),
        PLAY_ERROR_NET_DISCONNECT(2301),// 网络断连
        PLAY_MONITOR_VIDEO_SIZE(2401),// 告知外部视频分辨率发生变化
        PLAY_UNKNOWN(-1); // 未定义事件

        companion object
    }

    /**
     * Both callbacks take a nullable message, so implementations must handle missing text.
     */
    fun onPlayEvent(eventCode: PlayEventCode, msg: String?) {

    }

    fun onPlayWarning(eventCode: PlayEventCode, msg: String?) {

    }

}
