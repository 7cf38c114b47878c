/*
 * Holds one building project's text fields, from name and photo to price and district, as an
 * immutable Serializable record.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * Every field is a non-null String, so each of the nine must be supplied.
 */
data class LiveBuilding(val pid: String, val projName: String,
                        val projDesc: String, val projPhotoUrl: String,
                        val webPageUrl: String, val showPriceDesc: String,
                        val priceDesc: String, val projAddress: String,
                        val districtName: String) : Serializable
