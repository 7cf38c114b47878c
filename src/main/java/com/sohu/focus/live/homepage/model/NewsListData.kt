/*
 * Holds the news items, and that list may be null.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class NewsListData(
    val list: List<NewsItem>?
): Serializable
