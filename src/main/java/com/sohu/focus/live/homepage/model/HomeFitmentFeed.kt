/*
 * Jackson binds a feed list into this, and the list may be null.
 */
package com.sohu.focus.live.homepage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Unrecognised JSON fields are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeFitmentFeed(
    val list: List<HomeFitmentFeedList>?
) : Serializable
