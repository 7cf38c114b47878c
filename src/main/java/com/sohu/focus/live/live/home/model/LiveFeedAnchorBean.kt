/*
 * Holds an anchor's nickname and avatar as two required strings.
 */
package com.sohu.focus.live.live.home.model

import java.io.Serializable

data class LiveFeedAnchorBean(val nickName: String, val avatar: String) : Serializable
