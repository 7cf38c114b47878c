/*
 * Pairs city directory entries with positioned house blocks in one serializable payload.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class HomePageDirectoryAndHouseBean(
    val houseCityDirectories:List<HomePageDirectoryBean>,
    val opPositions:List<HomePageHouseWrapperBean>
):Serializable
