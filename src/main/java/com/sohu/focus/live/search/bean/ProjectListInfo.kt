/*
 * Holds nullable search and recommendation wrappers, so callers must null-check each.
 */
package com.sohu.focus.live.search.bean

import java.io.Serializable

data class ProjectListInfo(
    val searchLoupan: BuildingContentWrapper?,
    val recommendLoupan: BuildingContentWrapper?
) : Serializable
