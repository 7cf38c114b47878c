/*
 * Holds one news item parsed from JSON: its text, publish times, link, view count, image and
 * author.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Unknown JSON keys are skipped rather than failing the parse; only headImg and userInfo may be
 * null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class NewsBean(val id: String,
                    val uid: String,
                    val cityId: Int,
                    val pid: String,
                    val content: String,
                    val newsAbstract: String,
                    val publishTime: String,
                    val publishTimeForShow: String,
                    val url: String,
                    val title: String,
                    //图片地址
                    val headImg: String?,
                    val viewCount: Int,
                    val userInfo: UserInfo?) : Serializable
