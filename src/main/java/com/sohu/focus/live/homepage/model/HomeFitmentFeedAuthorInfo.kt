/*
 * Holds a feed entry's author account name, and Jackson skips any other JSON fields.
 */
package com.sohu.focus.live.homepage.model

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class HomeFitmentFeedAuthorInfo(
    val accountName: String
) : Serializable
