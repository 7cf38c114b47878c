/*
 * Describes one room with its host, tags and optional building; every nested type is also
 * Serializable, so the whole room can be serialized.
 */
package com.sohu.focus.live.live.home.model

import java.io.Serializable

/**
 * Only building may be null; status, type, scheduledTime and duration are plain numbers with no
 * meaning given here.
 */
data class LiveFeedRoomBean(val id: String,
                            val hostId: String,
                            val chatroomId: String,
                            val status: Int,
                            val type: Int,
                            val scheduledTime: Long,
                            val title: String,
                            val imageUrl: String,
                            val duration: Int,
                            val host: LiveFeedAnchorBean,
                            val tagEntities: MutableList<LiveFeedLabelBean>,
                            val building: LiveFeedBuildingBean?): Serializable
