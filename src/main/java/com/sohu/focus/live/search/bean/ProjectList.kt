/*
 * Pairs ProjectListInfo with a photoDomain string, both non-null in Kotlin.
 */
package com.sohu.focus.live.search.bean

import java.io.Serializable

data class ProjectList (
    val projectListInfo: ProjectListInfo,
    val photoDomain: String
) : Serializable
