package com.sohu.focus.live.building.view

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.sohu.focus.live.FocusApplication
import com.sohu.focus.live.im.model.IMChatParams
import com.sohu.focus.live.im.view.IMChatActivity
import com.sohu.focus.live.kernel.log.Logger
import com.sohu.focus.live.secondhouse.presenter.CallHelper

/**
 * What a building's screens do for the user: call its sales line, chat with an agent.
 */
object BuildingActions {

    private const val BEIJING = 1

    /** Asks before dialing the building's number. */
    fun callPhone(activity: Activity, phone: String) {
        AlertDialog.Builder(activity)
            .setMessage(phone)
            .setNegativeButton("取消", null)
            .setPositiveButton("呼叫") { _, _ -> CallHelper.callNumber(activity, phone) }
            .show()
    }

    /** Opens the chat with the agent uid, the building's name on its card. */
    fun imChat(activity: Activity, uid: String, buildName: String) {
        IMChatActivity.navToChat(activity, IMChatParams.Builder().peer(uid).buildProjectName(buildName).build())
    }

    /** Records a view of the building's detail. */
    fun onDetailTrack(data: BuildingDetailBean?) {
        Logger.getInstance().info("build_detail", "pid=" + data?.projectDetails?.projectHeader?.pid)
    }

    /** The register code of the pre-sale licences, which the Beijing housing authority publishes. */
    object Rcc {
        fun isEnabled(): Boolean = FocusApplication.getInstance().currentCityId == BEIJING
    }
}
