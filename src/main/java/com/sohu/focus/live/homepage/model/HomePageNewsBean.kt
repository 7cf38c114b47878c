/*
 * Wraps a single NewsList in its newsList property as a Serializable bean.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class HomePageNewsBean(
        val newsList:NewsList
):Serializable
