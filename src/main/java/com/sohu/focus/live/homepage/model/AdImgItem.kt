package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * Image entry of an [AdItem].
 */
data class AdImgItem(
    val name: String,
    val width: Int,
    val height: Int,
    val content: String,
    val type: String
) : Serializable
