/*
 * Groups house cards under a title, with an integer position for placing the block.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class HomePageHouseWrapperBean(
    val position:Int,
    val title:String,
    val items:List<HomePageHouseBean>
):Serializable
