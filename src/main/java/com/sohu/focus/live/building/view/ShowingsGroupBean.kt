/*
 * Holds one deserialized showings-group record: city, pft details and application end time,
 * ignoring unknown JSON fields.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class ShowingsGroupBean(val city: CityBean?,
                             val pft: PftBean?,
                             val applyEndTime: Long) : Serializable
