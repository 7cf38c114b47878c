/*
 * Maps a deserialized comment record, with its ratings, audit fields, author info and replies,
 * onto the list model used by building-detail comment lists. Jackson fills the bean and skips JSON
 * properties it does not know. transfer then copies each field across, turning ids, codes and
 * counts into strings and ratings into whole numbers, and converting nested discussion beans
 * through their own transfer.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.sohu.focus.live.building.model.BuildCommentListModel
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class UserCommentBean(val id: Long,
                           val pid: Int,
                           val priceRate: Float,
                           val addressRate: Float,
                           val transportRate: Float,
                           val facilitiesRate: Float,
                           val envRate: Float,
                           val projComment: String,
                           val userId: Long,
                           val createTime: Long,
                           val auditStatus: Int,
                           val auditUserId: String,
                           val auditTime: Long,
                           val status: Int,
                           val source: Int,
                           val isCream: Int,
                           var isPraised: Int,
                           var upCount: Int,
                           val personalId: Long,
                           val isVisit: Int,
                           val userDiscussList: List<UserDiscussBean>?,
                           val userInfo: UserInfo,
                           val overAllRate: String,
                           val overAllRateDesc: String,
                           val createTimeFormated: String,
                           val anonymityStatus: Int) : Serializable{

    /**
     *  楼盘详情评论列表解析后模型转换
     */
    fun transfer(): BuildCommentListModel.BuildCommentData {
        val commentBean = BuildCommentListModel.BuildCommentData()
        commentBean.id = id.toString()
        commentBean.pid = pid.toString()
        // Float ratings are truncated toward zero, not rounded: a priceRate of 4.7 becomes 4, and
        // 0.9 becomes 0.
        commentBean.priceRate = priceRate.toInt()
        commentBean.addressRate = addressRate.toInt()
        commentBean.transportRate = transportRate.toInt()
        commentBean.facilitiesRate = facilitiesRate.toInt()
        commentBean.envRate = envRate.toInt()
        commentBean.projComment = projComment
        commentBean.userId = userId.toString()
        commentBean.personalId = personalId.toString()
        commentBean.createTime = createTime
        // Numeric codes and counts become decimal strings, so an auditStatus of 1 becomes "1",
        // while createTime alone stays a Long.
        commentBean.auditStatus = auditStatus.toString()
        commentBean.auditUserId = auditUserId
        commentBean.auditTime = auditTime.toString()
        commentBean.status = status.toString()
        commentBean.source = source.toString()
        commentBean.isCream = isCream.toString()
        commentBean.upCount = upCount.toString()
        // Author name and avatar come from the display fields of userInfo, which is non-nullable
        // here.
        commentBean.nickName = userInfo.nickNameDisplay
        commentBean.avatar = userInfo.photoUrlDisplay
        commentBean.overAllScore = overAllRate
        commentBean.overAllRateDesc = overAllRateDesc
        commentBean.isPraised = isPraised.toString()
        // The list is always replaced with an empty one first, so a null or empty userDiscussList
        // yields an empty list rather than none. Otherwise each reply is converted by its own
        // transfer and appended in the original order.
        commentBean.userDiscussList = ArrayList()
        userDiscussList?.run {
            if(isNotEmpty()) {
                userDiscussList.forEach {
                    commentBean.userDiscussList.add(it.transfer())
                }
            }
        }
        return commentBean
    }
}
