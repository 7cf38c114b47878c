/*
 * Carries one tag name; a room holds a mutable list of these.
 */
package com.sohu.focus.live.live.home.model

import java.io.Serializable

data class LiveFeedLabelBean(val name: String): Serializable
