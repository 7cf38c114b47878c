/*
 * Carries an id and its concern flag as a serializable value.
 */
package com.sohu.focus.live.building.view

import java.io.Serializable

data class FocusBuildCollectBean(
        val id: String,
        val isConcern: Int
) : Serializable
