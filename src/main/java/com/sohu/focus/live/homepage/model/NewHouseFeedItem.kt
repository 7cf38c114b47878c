package com.sohu.focus.live.homepage.model

/**
 * A row of the new-house feed: its kind and what it shows (an AdItem for the ads, a
 * NewHouseFeedContent for a building).
 */
data class NewHouseFeedItem(val type: NewHouseFeedType, val content: Any?)
