package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * Ad made of text inputs, images and links.
 */
data class AdItem(
    val input: List<AdInputItem>,
    val img: List<AdImgItem>,
    val adFlag: Int,
    val link: List<AdLinkItem>,
    val index: Int
) : Serializable
