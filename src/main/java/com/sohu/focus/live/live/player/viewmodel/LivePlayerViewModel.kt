/*
 * Keeps a player screen's room ids, stream address and mute states as plain mutable fields that
 * notify no observers when changed.
 */
package com.sohu.focus.live.live.player.viewmodel

import androidx.lifecycle.ViewModel

class LivePlayerViewModel : ViewModel() {

    /**
     * 房间Id
     */
    var roomId: String = ""

    /**
     * 聊天室id
     */
    var chatRoomId: String = ""

    /**
     * 视频流地址
     */
    var pushUrl: String = ""

    /**
     * 当前房间禁言状态
     */
    var roomMuteStatus = 0

    /**
     * 当前用户禁言状态
     */
    var personMuteStatus = 0

}
