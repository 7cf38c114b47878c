/*
 * Wraps ProjectDetails as the root object Jackson reads, ignoring any other JSON fields.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class BuildingDetailBean(val projectDetails: ProjectDetails) : Serializable
