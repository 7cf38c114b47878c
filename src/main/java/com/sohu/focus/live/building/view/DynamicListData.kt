/*
 * Wraps a nullable list of DynamicBean items, ignoring unknown JSON fields.
 */
package com.sohu.focus.live.building.view

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(
    ignoreUnknown = true
)
data class DynamicListData(val list: MutableList<DynamicBean>?) : Serializable {
}
