/*
 * Pairs a list of HomeLiveItem entries with a separate total count.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class CityLiveListBean(
    val list: List<HomeLiveItem>,
    val totalCount: Int
) : Serializable
