package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * 楼盘图集摘要信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PhotoNumData(
        /**
         * photoTotal
         */
        val photoTotal: Int,
        /**
         * default
         */
        val default: String,
        val photoTypeNums: List<Any>) : Serializable
