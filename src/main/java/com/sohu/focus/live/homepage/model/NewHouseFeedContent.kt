/*
 * Data for one new-house project in the feed: name, photo path, tag lists, sale and live status
 * codes, price text, area range and optional welfare, tour, VR and preview fields.
 */
package com.sohu.focus.live.homepage.model

import java.io.Serializable

/**
 * Only promoteCollapse is a var, and it defaults to true.
 */
data class NewHouseFeedContent(
    val pid: Int,
    val projName: String,
    val projPhotoPath: String,
    val districtNames: List<String>,
    val circleDesc: List<String>,
    val constructTypesDesc: List<String>,
    val projFeatureDesc: List<String>,
    val propertyTypeDesc: List<String>,
    val saleStatus: Int,
    val openStartTime: String?,
    val priceDesc: String,
    val priceType: Int,
    val marketingInfo: String,
    val maxBuildingArea: Int,
    val minBuildingArea: Int,
    val welfareList: List<WelfareList>?,
    val kanfangtuanTitle: String?,
    val vrUrl: String?,
    val liveStatus: Int,
    val previewLiveTitle: String?,
    var promoteCollapse: Boolean = true
): Serializable
