/*
 * Groups home page ads into six lists by slot; only carouselAd may be null, so callers must
 * null-check it.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class HomePageAdBean(
        val videoAd: List<AdItem>,
        val textLineAd: List<AdItem>,
        val preRollsAd: List<AdItem>,
        val carouselAd: List<AdItem>?,
        val feedAd: List<AdItem>,
        val columnAd: List<AdItem>
        ): Serializable
