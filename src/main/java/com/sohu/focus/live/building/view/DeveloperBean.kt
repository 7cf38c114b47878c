/*
 * Serializable Jackson model with a mutable developer name; unknown JSON fields are ignored.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
data class DeveloperBean(var realestateDeveloperName: String) : Serializable
