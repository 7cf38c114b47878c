/*
 * Holds one building project's listing fields and is Serializable so whole instances, list fields
 * included, can be written with Java serialization; vrUrl is the only nullable field.
 */
package com.sohu.focus.live.search.bean

import java.io.Serializable

data class BuildingContent(
    val pid: Int,
    val projName: String,
    val projPhotoPath: String,
    val districtNames: List<String>,
    val circleDesc: List<String>,
    val constructTypesDesc: List<String>,
    val projFeatureDesc: List<String>,
    val propertyTypeDesc: List<String>,
    val saleStatus: Int,
    val priceDesc: String,
    val priceType: Int,
    val maxBuildingArea: Int,
    val minBuildingArea: Int,
    val vrUrl: String?,
    val liveStatus: Int
) : Serializable
