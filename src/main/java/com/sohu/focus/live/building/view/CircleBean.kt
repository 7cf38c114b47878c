/*
 * Serializable Jackson model holding a circle name; unknown JSON fields are ignored.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class CircleBean(val circleName: String) : Serializable
