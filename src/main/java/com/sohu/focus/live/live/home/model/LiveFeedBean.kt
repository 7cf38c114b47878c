/*
 * Wraps a nullable, mutable room list, so readers must handle null.
 */
package com.sohu.focus.live.live.home.model

import java.io.Serializable

data class LiveFeedBean(val liverooms: MutableList<LiveFeedRoomBean>?) : Serializable
