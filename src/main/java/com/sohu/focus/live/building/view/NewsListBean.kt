/*
 * Wraps a list of news items; the list itself may be null.
 */
package com.sohu.focus.live.building.view

import java.io.Serializable

data class NewsListBean(val list: MutableList<NewsBean>?) : Serializable
