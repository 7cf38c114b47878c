package com.sohu.focus.live.building.view

import android.app.Activity

/**
 * The sales line of the building whose detail was loaded last.
 */
object FocusBuildingConsultManager {

    var data: BuildingDetailBean? = null
        private set

    fun setData(data: BuildingDetailBean?) {
        this.data = data
    }

    fun call(activity: Activity, number: String) {
        BuildingActions.callPhone(activity, number)
    }
}
