/*
 * One news article: its id, city, publish time, link and title, plus an optional head image,
 * author info and avatar domain.
 */
package com.sohu.focus.live.homepage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Jackson skips unknown JSON fields rather than failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsItem(
    val id: String,//文章id
    val cityId: Int,
    val publishTime: String,//文章发布时间
    val url: String,
    val title: String,//文章标题
    var headImg: String?,
    val userInfo: UserInfo?,
    var domain: String?//头像域名
): Serializable {
}
