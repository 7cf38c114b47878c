/*
 * Holds one user reply to a comment as Jackson reads it from JSON, and transfer copies it into the
 * string-typed reply data that the comment list model uses.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.sohu.focus.live.building.model.BuildCommentListModel
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserDiscussBean(
        val id: Long,
        val commentId: Long,
        val userDiscuss: String,
        val userId: Long,
        val createTime: Long,
        val auditStatus: Int,
        val auditUserId: String,
        val auditTime: Long,
        val status: Int,
        val userInfo: UserInfo,
        val agent: AgentBean
) : Serializable {

    /**
     * Builds a new reply object on each call; every numeric field except createTime becomes its
     * decimal string (id 42 gives "42"), while createTime stays a Long.
     */
    fun transfer(): BuildCommentListModel.CommentUserDiscussData {
        val bean = BuildCommentListModel.CommentUserDiscussData()
        bean.also {
            it.id = id.toString()
            it.commentId = commentId.toString()
            it.userDiscuss = userDiscuss
            it.userId = userId.toString()
            it.createTime = createTime
            it.auditStatus = auditStatus.toString()
            it.auditUserId = auditUserId
            it.auditTime = auditTime.toString()
            it.status = status.toString()
            // Name and avatar come from the display fields of userInfo, not from its raw nickName
            // and avatar.
            it.nickName =userInfo.nickNameDisplay
            it.avatar =userInfo.photoUrlDisplay
        }
        return bean
    }

}
