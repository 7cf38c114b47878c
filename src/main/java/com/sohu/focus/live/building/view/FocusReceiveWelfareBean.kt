/*
 * Carries one welfare-receiving record, and toString returns its fields as JSON through Gson
 * instead of the data-class default.
 */
package com.sohu.focus.live.building.view

import com.google.gson.Gson

import java.io.Serializable

data class FocusReceiveWelfareBean(val recordId:String,val activityId:String, val activityType: Int,val taskStatus : Int,val imagePath : String) : Serializable{
    override fun toString(): String {
        return Gson().toJson(this)
    }
}
