/*
 * Holds one agent's profile and stats as read from JSON by Jackson, which skips JSON fields not
 * declared here. Only projName, type, profileUrl and pfdUrl can change after creation, and only
 * projName, profileUrl and pfdUrl may be null.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class AgentBean(val realtorId: Int,
                     val uid: Long,
                     val name: String,
                     val avatar: String,
                     val description: String,
                     val likeCount: Int,
                     val imCount: Int,
                     val replyRate: String,
                     val cityId: Int,
                     val role: Int,
                     val liveness: Int,
                     val roleGrade: Int,
                     var projName: String?,
                     var type: Int,
                     var profileUrl: String?,
                     val isConcern: Boolean, var pfdUrl: String?) : Serializable
