package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * 正在直播新房
 */
data class NewHouseFeedBean(val projectList: ProjectList) : Serializable
