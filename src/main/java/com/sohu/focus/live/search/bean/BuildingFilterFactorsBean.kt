package com.sohu.focus.live.search.bean

import java.io.Serializable

/**
 * Desc: 买房筛选条件
 */
data class BuildingFilterFactorsBean(
    val districts: List<Factors>,
    val subways: List<Factors>,
    val loopLines: List<Factors>,
    val projTypes: List<Factors>,
    val priceIntervals: List<Factors>,
    val totalPriceIntervals: List<Factors>,
    val areaIntervals: List<Factors>,
    val saleDateTypes: List<Factors>,
    val projSpecialTypes: List<Factors>,
    val bedrooms: List<Factors>,
    val sortTypes: List<Factors>,
    val saleStatuses: List<Factors>
) : Serializable
