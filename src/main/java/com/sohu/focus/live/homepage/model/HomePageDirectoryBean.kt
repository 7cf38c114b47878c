/*
 * One directory entry: id, title, image, link url and an integer hot value.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class HomePageDirectoryBean(
    val id: Int,
    val title:String,
    val imageUrl:String,
    val url:String,
    val hot:Int
):Serializable {

}
