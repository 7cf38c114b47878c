package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * <项目头部信息模型>
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProjectHeaderInfo(val forumId: Long,
                             val pid: Long,
                             val cityId: Int,
                             val citySuffix: String,
                             val districtId: Int,
                             val originCityId: Int,
                             val originDistrictId: Int,
                             val projCoverPhotoType: Int,
                             val status: Int,
                             val saleStatus: Int,
                             val projName: String?,
                             val sign: String?,
                             val projAlias: String?,
                             val districtName: String?,
                             val originCityName: String?,
                             val originDistrictName: String?,
                             val geoLat: String?,
                             val geoLng: String?,
                             val constructTypes: String?,//建筑类型
                             val projFeatures: String?,//项目特征
                             val propertyTypes: String?,//物业类型
                             val qrcodeUrl: String?,//二维码URL
                             val projAddress: String?,
                             val projDecorations: String?,
                             val displayVdistrictIds: String?,
                             val saleStatusTxt: String?,//在售状态文案
                             val vrUrl: String?,//vrUrl
                             val projCoverPhoto: String?,//封面图片地址
                             val displayVdistrict: List<String>?,//显示区域列表
                             val projAliasList: List<String>?,//别名列表
                             val constructTypesList: List<String>?,//建筑类型列表
                             val projFeaturesList: List<String>?,//项目特征列表
                             val propertyTypesList: List<String>?,
                             val projDecorationsList: List<String>?,//装修类型列表
                             val selectionStart: String?,//楼盘精选层开始时间
                            val selectionEnd: String?,//楼盘精选层结束时间
                            val redPoint: String?,//楼盘精选层入口红点
                             val projectTheme: Int,//性质
                             val projectConcernAggre: String?,//项目关注状态
                             val isInSelectTime: Boolean//是否在精选活动期
) : Serializable
