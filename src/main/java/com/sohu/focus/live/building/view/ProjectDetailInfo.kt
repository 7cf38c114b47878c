/*
 * Holds one building project's detail record, deserialized by Jackson, with prices as numbers plus
 * display strings, tag lists, address and nested circle and developer entries.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Unknown JSON fields are skipped instead of failing; the six list fields are nullable, so callers
 * must handle null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProjectDetailInfo(
    val pid: Long,
    val cityId: Int,
    val priceType: Int,
    val priceTypeTxt: String,
    val priceUnit: String,
    val avgPrice: Float,
    val avgPriceDisplay: String,
    val lowPrice: Float,
    val lowPriceDisplay: String,
    val highPriceDisplay: String,
    val saleStatus: Int,
    val priceDesc: String,
    val constructTypesList: List<String>?,
    val projFeaturesList: List<String>?,
    val propertyTypesList: List<String>?,
    val projDecorationsList: List<String>?,
    val openingFormated: String,
    val projName: String,
    val projCoverPhoto: String,
    val projAddress: String,
    val webPageUrl: String,
    val districtName: String,
    val circleInfos: List<CircleBean>?,
    val realestateDeveloperList: List<DeveloperBean>?

) : Serializable
