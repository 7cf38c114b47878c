package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * Link entry of an [AdItem].
 */
data class AdLinkItem(
    val name: String,
    val content: String
) : Serializable
