/*
 * Holds the anchor's live-room state as plain mutable fields with defaults; with no methods of its
 * own, screens sharing this ViewModel read and write the fields directly.
 */
package com.sohu.focus.live.live.publisher.viewmodel

import androidx.lifecycle.ViewModel

import com.sohu.focus.live.live.publisher.model.MuteUserInfoModel

/**
 * 主播直播间ViewModel
 */
class LivePusherViewModel: ViewModel() {
    /**
     * 相关id
     */
    var roomId = ""
    var chatRoomId = ""
    /**
     * 推流链接
     */
    var pushUrl = ""

    /**
     * 全体禁言状态
     */
    var muteStatus = 0

    /**
     * 已禁言用户列表
     */
    var muteUserList = arrayListOf<MuteUserInfoModel.MuteUserInfo>()

    /**
     * 直播间清晰度
     */
    var definition = 1

    /**
     * 当前直播间是否有正在进行的抽奖
     */
    var hasOngoingLottery = false

}
