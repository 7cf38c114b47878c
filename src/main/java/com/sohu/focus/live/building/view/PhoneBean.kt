/*
 * Holds phone number strings plus pid and bffaCode as parsed from JSON.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Unknown JSON keys are ignored when parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PhoneBean(
        val number: String,
        val pid: Int,
        val bigPhone: String,
        val smallPhone: String,
        val bffaCode: Int
) : Serializable
