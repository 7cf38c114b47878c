/*
 * Wraps the news list payload with an optional photo domain.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class NewsList(
    val newsListData: NewsListData,
    val photoDomain: String?
):Serializable
