package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 *
 * 直播间详情
 *
 * */
data class LiveDetailBean(val cityLiveList: CityLiveListBean) : Serializable
