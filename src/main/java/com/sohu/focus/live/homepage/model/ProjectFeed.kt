/*
 * Wraps a mutable, Java-serializable list of NewHouseFeedContent items; items must serialize too.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

data class ProjectFeed(val content: MutableList<NewHouseFeedContent>) : Serializable
