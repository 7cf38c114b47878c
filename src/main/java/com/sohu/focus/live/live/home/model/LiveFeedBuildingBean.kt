/*
 * Carries the project name used by a room's optional building field.
 */
package com.sohu.focus.live.live.home.model

import java.io.Serializable

data class LiveFeedBuildingBean(val projName: String): Serializable
