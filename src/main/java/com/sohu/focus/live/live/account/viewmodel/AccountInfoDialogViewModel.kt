/*
 * Holds the state for a user-info dialog. setData stores the user and context flags, builds the
 * accreditation label and flag, then resets the display fields to their defaults. Callers then
 * fill counts, follow state and location directly, set age through setAge, and call updateUser to
 * rebuild the label after the role list changes.
 */
package com.sohu.focus.live.live.account.viewmodel

import android.content.DialogInterface
import androidx.lifecycle.ViewModel
import com.sohu.focus.live.kernel.utils.NumberUtils
import com.sohu.focus.live.live.chat.model.SimpleUserInfo
import java.util.Calendar

class AccountInfoDialogViewModel : ViewModel() {

    /**
     * Unset until setData runs, so reading it earlier, or calling updateUser earlier, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var user: SimpleUserInfo
        private set
    var chatRoomId: String? = null
        private set
    var roomId: String? = null
        private set
    var isHost = false
        private set
    var isAnchor = false
        private set
    var isFromLive = false
        private set
    lateinit var accreditRole: String
        private set
    var isAccredit = false
        private set
    var wechat: String? = null
    var isSelf = false
    var isMuted = false
    var listener: DialogInterface.OnDismissListener? = null
        private set

    var nickname = "焦点网友"
        private set
    var fansCount = "0"
    var followCount = "0"
    var liveCount = "0"

    var age = "保密"
        private set
    var location = "保密"

    var isFollowed = false

    fun setAge(time: Array<String>) {
        age = calculateAge(time)
    }

    @JvmOverloads
    fun setData(
        info: SimpleUserInfo,
        chatRoomId: String? = null,
        roomId: String? = null,
        isHost: Boolean = false,
        isAnchor: Boolean = false,
        isFromLive: Boolean = false,
        listener: DialogInterface.OnDismissListener? = null
    ) {

        user = info

        this.chatRoomId = chatRoomId
        this.roomId = roomId
        this.isHost = isHost
        this.isAnchor = isAnchor
        this.isFromLive = isFromLive
        this.listener = listener

        this.accreditRole = getAccreditRoleDisplay(info.accreditRoleTypeList)
        // Accredited only when the list is non-empty and the label is too; a list of "1" then "99"
        // leaves an empty label and so counts as not accredited.
        this.isAccredit = info.accreditRoleTypeList?.isNotEmpty() == true && this.accreditRole.isNotEmpty()
        initSomeData()

    }

    /**
     * Rebuilds the label and flag from the current user's list in the same way as setData, leaving
     * the other fields untouched.
     */
    fun updateUser() {
        accreditRole = getAccreditRoleDisplay(user.accreditRoleTypeList)
        isAccredit = user.accreditRoleTypeList?.isNotEmpty() == true && accreditRole.isNotEmpty()
    }

    private fun initSomeData() {
        wechat = null
        isSelf = false
        isMuted = false
        isFollowed = false
        fansCount = "0"
        followCount = "0"
        liveCount = "0"
        age = "保密"
        location = "保密"
        // A 12-character name becomes its first 10 characters plus "..."; names of 10 or fewer
        // stay whole.
        nickname = if (user.nickName.length > 10) "${user.nickName.substring(0, 10)}..."
        else user.nickName
    }

    private fun calculateAge(time: Array<String>): String {
        // Needs at least three parts (year, month, day), each with its unit suffix stripped first;
        // 1970, 1 and 1 are passed as fallbacks.
        var y = NumberUtils.parseInt(time[0].replace("年", ""), 1970)
        var m = NumberUtils.parseInt(time[1].replace("月", ""), 1)
        var d = NumberUtils.parseInt(time[2].replace("日", ""), 1)
        val bir = Calendar.getInstance()
        val curY = bir[Calendar.YEAR]
        // Calendar months are zero-based, the parsed month is one-based
        val curM = bir[Calendar.MONTH] + 1
        val curD = bir[Calendar.DAY_OF_MONTH]
        // Starts one below the year gap and adds it back once this year's birthday is reached: a
        // gap of 34, current month 3, birth month 6 gives 33.
        y = curY - y - 1
        if (curM > m || curM == m && curD >= d) {
            y += 1
        }
        return "" + y.toString()
    }

    // Unknown role codes reset the text built so far
    private fun getAccreditRoleDisplay(accreditRoleTypeList: ArrayList<String>?): String {
        val sb = StringBuilder()
        if (accreditRoleTypeList?.isNotEmpty() == true) {
            sb.append("认证： ")
            for (role in accreditRoleTypeList) {
                when (role) {
                    "1" -> sb.append("开发商 ")
                    "1000" -> sb.append("主播 ")
                    "10000" -> sb.append("直销经纪人 ")
                    "3", "4", "5", "6", "7" -> sb.append("自媒体 ")
                    "21", "22", "23", "24", "25" -> sb.append("家居公司 ")
                    "301" -> sb.append("工长 ")
                    "302" -> sb.append("设计师 ")
                    else -> sb.clear()
                }
            }
        } else {
            // This placeholder is non-empty, so isAccredit depends on the list check to stay false
            // here.
            sb.append("这家伙很懒，还没有认证")
        }
        return sb.toString()
    }

}
