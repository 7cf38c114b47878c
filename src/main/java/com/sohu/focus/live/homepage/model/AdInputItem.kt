package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * Text input entry of an [AdItem].
 */
data class AdInputItem(
    val name: String,
    val min_size: Int,
    val max_size: Int,
    val content: String
) : Serializable
