package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 *
 * 直播标签信息bean
 *
 */
data class LiveTag(val id: Int, val name: String) : Serializable
