/*
 * Holds one home-page live entry as an immutable record, carrying raw numbers such as times and
 * counts alongside ready-made display strings, with nothing in the class keeping each pair
 * consistent.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * As a data class, its equality, hashing and copy cover every constructor property; Java
 * serialization throws NotSerializableException unless any non-null host, building, tags or
 * tagEntities value, including each list and its elements, is serializable too.
 */
data class HomeLiveItem(
        val id: String,
        val userId: String,
        val status: Int,
        val title: String,
        val imgPath: String,
        val imageUrl: String,
        val totalAudienceCount: Int,
        val host: LiveHostBean?,
        val cityId: Int,
        val createTime: Long,
        val liveStartTime: Long,
        val liveEndTime: Long,
        val scheduledTime: Long,
        val duration: Int,
        val liveUrl: String,
        val statusForDisplay: String,
        val countForDisplay: String,
        val createTimeForShow: String,
        val startTimeForShow: String,
        val scheduledTimeForShow: String,
        val chatroomId: String,
        val topicId: String,
        val type: Int,
        val videoType: Int,
        val hostRtmpUrl: String,
        val liveRtmpUrl: String,
        val liveHlsUrl: String,
        val liveFlvUrl: String,
        val playUrl: String,
        val tags: List<LiveTag>?,
        val building: LiveBuilding?,
        val cityStr: String,
        val muteStatus: Int,
        val durationForShow: String,
        val tagEntities:List<LiveTag>?
): Serializable
