package com.sohu.focus.live.request

import com.sohu.focus.live.building.view.FocusBuildCollectBean
import com.sohu.focus.live.building.view.FocusBuildConcernBean
import com.sohu.focus.live.building.view.FocusBuildLiveBean
import com.sohu.focus.live.building.view.FocusReceiveWelfareBean
import com.sohu.focus.live.building.view.FocusShareDetailBean
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.search.bean.BuildingFilterFactorsBean

/**
 * A city's filter factors, and what a user does with a building: share, follow, its lives, offers.
 */
object BuildingFilterApi {

    suspend fun getBuildingFilterFactors(cityId: Int): RequestResult<BuildingFilterFactorsBean> =
        FocusRequest(ApiConfig.GET, "api/building/filter_factors", mapOf("cityId" to cityId))
            .fetch(BuildingFilterFactorsBean::class.java)

    suspend fun getShareInfo(buildingId: String): RequestResult<FocusShareDetailBean> =
        FocusRequest(ApiConfig.GET, "api/building/share", mapOf("buildingId" to buildingId))
            .fetch(FocusShareDetailBean::class.java)

    /** operate 1 follows the building, 0 stops following it. */
    suspend fun collectBuilding(buildingId: String, operate: Int): RequestResult<FocusBuildCollectBean> =
        FocusRequest(ApiConfig.POST, "api/building/collect", mapOf("buildingId" to buildingId, "operate" to operate))
            .fetch(FocusBuildCollectBean::class.java)

    suspend fun checkBuildConcern(buildingId: String): RequestResult<FocusBuildConcernBean> =
        FocusRequest(ApiConfig.GET, "api/building/concern", mapOf("buildingId" to buildingId))
            .fetch(FocusBuildConcernBean::class.java)

    suspend fun getBuildingLiveList(params: Map<String, String>): RequestResult<FocusBuildLiveBean> =
        FocusRequest(ApiConfig.GET, "api/building/lives", params).fetch(FocusBuildLiveBean::class.java)

    suspend fun receiveWelfare(
        telephone: String,
        subplanId: Long,
        subplanChannel: String,
        activityId: Long,
        activityChannel: String
    ): RequestResult<FocusReceiveWelfareBean> =
        FocusRequest(
            ApiConfig.POST, "api/building/welfare/receive", mapOf(
                "telephone" to telephone, "subplanId" to subplanId, "subplanChannel" to subplanChannel,
                "activityId" to activityId, "activityChannel" to activityChannel
            )
        ).fetch(FocusReceiveWelfareBean::class.java)
}
