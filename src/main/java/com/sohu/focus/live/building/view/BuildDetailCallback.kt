package com.sohu.focus.live.building.view

/**
 * What the rows of a building's detail ask of its screen: call or chat with an agent, take an offer.
 */
interface BuildDetailCallback {
    fun onCallPhone(realtorId: String)

    fun onIMChat(uid: String)

    fun getWelfare(welfareBean: WelfareBean)
}
