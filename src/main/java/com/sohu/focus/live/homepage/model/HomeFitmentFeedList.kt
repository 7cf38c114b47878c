/*
 * Describes one feed entry for Jackson to bind, ignoring unknown JSON fields; only authorInfo may
 * be null.
 */
package com.sohu.focus.live.homepage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeFitmentFeedList(
    val citySuffix: String,
    val title: String,
    val headImg: String,
    val publishTime: Long,
    val desId: String,
    val authorInfo: HomeFitmentFeedAuthorInfo?
) : Serializable
