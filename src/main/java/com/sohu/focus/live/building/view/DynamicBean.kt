/*
 * Holds one dynamic post of a project as a serializable Jackson data class, so unknown JSON fields
 * are skipped instead of failing.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(
    ignoreUnknown = true
)
/**
 * picNames and projectCard are typed Any?, so Jackson binds whatever JSON shape arrives.
 */
data class DynamicBean(
    var id: Int, var projectId: Int, var cityId: Int
    , var title: String,
    var dynamicAbstract: String, var content: String
    , val category: Int, var categoryDetail: String?, var uid: Long,
    var publishTime: String
    , var createTime: String, var timeStrInTitle: String
    , var picNames: Any?, var url: String, var status: Int
    , var projectCard: Any?, var projectName: String
) : Serializable {
}
