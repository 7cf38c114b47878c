package com.sohu.focus.live.search.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Desc: 筛选条件
 */
data class Factors(
    val fieldName: String,
    val id: Int?,
    val desc: String,
    val intervalStr: String,
    @SerializedName(value = "stations", alternate = ["circles"])
    val factors: List<Factors>?
) : Serializable
