package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * @param subplanId 方案id
 * @param subplanChannel 子方案channel,
 * @param activityId 活动id,
 * @param activityType 类型
 * @param estateId 樓盤 id
 * @param projectId 项目Id
 * @param activityChannel 活动channel
 * @param cityName 城市name
 * @param estateName 樓盤name
 * @param projectName 项目name
 * @param location 位置
 * @param projectPrice 價格
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class WelfareBean(
        val subplanId: Long,
        val subplanChannel: String,
        val activityId: Long,
        val status: Int,
        val activityType: Int,
        val estateId: Long,
        val projectId: Long,
        val recordId: Long,
        val receiveAmount: String,
        val title: String?,
        val unitPrice: Double,
        val type: Int,
        val activityChannel: String,
        val startDate: String,
        val endDate: String,
        val cityName: String,
        val estateName: String,
        val projectName: String,
        val isNew: Int,
        val location: String,
        val propertyType: String,
        val projectPrice: String
) : Serializable
