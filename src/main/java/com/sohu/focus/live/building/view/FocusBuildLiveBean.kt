/*
 * Holds a building's live-room listing, with current and upcoming rooms, a total count, a concern
 * flag and two page URLs, and is serializable so it can be passed between components.
 */
package com.sohu.focus.live.building.view

import com.sohu.focus.live.homepage.model.HomeLiveItem

import java.io.Serializable

data class FocusBuildLiveBean(val liverooms: List<HomeLiveItem>,
                              val upcomingLiverooms: List<HomeLiveItem>,
                              val totalCount: Int = 0,
                              val isConcern: Int = 0,
                              val webPageUrl: String,
                              val bbsUrl: String
) : Serializable
