/*
 * Holds the muted-user list of a BaseModel response, where each user is hashed and compared by id
 * alone.
 */
package com.sohu.focus.live.live.publisher.model

import com.sohu.focus.live.kernel.http.BaseModel

class MuteUserInfoModel : BaseModel() {

    lateinit var data: ArrayList<MuteUserInfo>

    class MuteUserInfo @JvmOverloads constructor(
        val id: String = "",
        val nickName: String = "",
        val avatar: String = "",
        private val userType: Int = -1
    ) {
        override fun hashCode(): Int {
            return id.hashCode()
        }

        // Entries with the same id are equal even when nickName, avatar or userType differ, so
        // sets or distinct() keep just one of them.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as MuteUserInfo
            return id == other.id
        }

        override fun toString(): String {
            return "MuteUserInfo(id=$id, nickName=$nickName, avatar=$avatar, userType=$userType)"
        }
    }
}
