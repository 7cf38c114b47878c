/*
 * Carries a commenter's id, raw name and avatar plus the display variants that
 * UserDiscussBean.transfer copies; Jackson skips unknown JSON keys when reading it.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserInfo(
        val uid: Long,
        val nickName: String,
        val avatar: String,
        val nickNameDisplay: String,
        val photoUrlDisplay: String
) : Serializable
