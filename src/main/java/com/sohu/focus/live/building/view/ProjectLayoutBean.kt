package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import java.io.Serializable

/**
 * Unknown JSON fields are skipped instead of failing the parse, so added response fields don't
 * break reading this bean. Java serialization needs every property value to be serializable,
 * including the runtime list in layoutOrientationList. Only layoutCount and priceUnit can be
 * reassigned after construction; changing them alters equals and hashCode.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class ProjectLayoutBean(
        val layoutId: Long, // 户型id
        val pid: Int, // 楼盘id
        val bedroom: Int, // 户型室
        val kitchen: Int, // 户型厨
        val livingroom: Int, // 户型厅
        val washroom: Int, // 户型卫
        val layoutHouseNum: Int, // 房源量
        val isPrime: Int, // 是否是主力户型
        val editor: Int, // 编辑人ID
        val creator: Int, // 创建人ID
        var layoutCount: Int, // 评论总数
        val useRate: Int, // 套内面积公摊，不明实意
        val saleStatus: Int, // 在售状态：0=不在售，1=在售，2=尾盘，3=待售
        val priceType: Int, // 价格类型:0=单价,1=总价
        val layoutName: String, // 户型默认名
        val photoUrl: String, // 户型对应缩略图
        val layoutFeature: String, // 户型特点
        val layoutOrientation: String, // 户型朝向
        val layoutDesc: String, // 户型描述
        val displayPrice: String, // 展示价格 展示的价格字符串，包含单位，比如：30-80万/套 或
        // 200万-300万/套
        val priceTypeTxt: String, //  显示价格类型 单价还是 总价
        val saleStatusTxt: String,//  在售状态txt
        val totalPrice: String, // 总价 保留2位小数点
        val unitPrice: String, // 单价 保留2位小数点
        val title: String, // 户型标题
        val roomInfo: String, // 户型信息
        var priceUnit: String, // 价格单位 元/平亦或万/套
        val buildingArea: Double, // 户型建筑面积
        val insideArea: Float, // 户型内建面积
        val freeArea: Float, // 户型使用面积
        val layoutHeight: Float, //户型高度
        val avgPrice: Float, // 户型单价
        val highPrice: Float, // 户型最高价
        val lowPrice: Float, // 户型最低价
        val priceTime: Long, // 价格发布时间
        val createTime: Long, // 创建时间
        val updateTime: Long, // 更新时间
        val simpleTitle: String, // 户型标题：室厅卫
        val layoutOrientationList: List<String>? //朝向转成的集合
) : Serializable
