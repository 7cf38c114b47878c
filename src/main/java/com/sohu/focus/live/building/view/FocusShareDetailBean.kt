/*
 * Holds one project's share details, including name, description, photo, page URL, price text,
 * sale status, property, feature, city and wx fields, as an immutable value that Java
 * serialization can write and read.
 */
package com.sohu.focus.live.building.view

import java.io.Serializable

/**
 * Equality, hashCode, toString and copy cover all 22 constructor values. No serialVersionUID is
 * declared, so the JVM derives one from the class shape, and adding, removing or retyping a field
 * stops older serialized copies from being read.
 */
data class FocusShareDetailBean(val pid: Long, val projName: String, val projDesc: String, val projPhotoUrl: String,
                                val webPageUrl: String, val showPriceDesc: String, val priceDesc: String, val projAddress: String,
                                val saleStatus: Int, val saleStatusName: String, val propertyTypes: String,
                                val propertyTypeDesc: String, val projFeatures: String, val projFeatureDesc: String,
                                val constructTypes: String, val constructTypeDesc: String, val cityId: Int,
                                val cityName: String, val districtName: String, val wxPath: String, val wxMp: Int, val wxMpType: Int) : Serializable
