/*
 * Serializable Jackson model for a nullable city suffix; unknown JSON fields are ignored.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CityBean(val citySuffix: String?) : Serializable
