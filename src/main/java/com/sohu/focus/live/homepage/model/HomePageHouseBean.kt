/*
 * One house card: title, description, picture, link url, an integer type and tag strings.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class HomePageHouseBean(
    val title: String,
    val desc: String,
    val picUrl: String,
    val type: Int,
    val url: String,
    val tags: List<String>
) : Serializable {

}
