/*
 * Wraps a list of BuildingContent as one Serializable object.
 */
package com.sohu.focus.live.search.bean

import java.io.Serializable

data class BuildingContentWrapper(val content: List<BuildingContent>) : Serializable
