/*
 * Each call builds a FocusRequest from a method, a path under api/building/ and a parameter map,
 * then fetches the answer as the given bean wrapped in a RequestResult. Every function is
 * suspending, so it must be called from a coroutine. searchBuild and getBuildingDetail extend
 * BuildingSearchApi; the others extend BuildingFilterApi. In searchBuild, params + mapOf(...)
 * builds a new map, so the caller's HashMap is left as it was. The added cityId and page replace
 * any keys of the same name in params.
 */
package com.sohu.focus.live.request

import com.sohu.focus.live.building.view.BuildingDetailBean
import com.sohu.focus.live.building.view.FocusBuildCollectBean
import com.sohu.focus.live.building.view.FocusBuildConcernBean
import com.sohu.focus.live.building.view.FocusBuildLiveBean
import com.sohu.focus.live.building.view.FocusReceiveWelfareBean
import com.sohu.focus.live.building.view.FocusShareDetailBean
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.search.bean.BuildingFilterFactorsBean
import com.sohu.focus.live.search.bean.BuildingSearchBean

/**
 * New houses: the filtered list of a city, its filter factors, a building's detail, and what a user
 * does with a building (share, follow, its lives, offers); answers read by FocusRequest.
 */

/** One page (from 0) of the city's buildings matching params (the filter panels' fields). */
suspend fun BuildingSearchApi.searchBuild(cityId: Int, page: Int, params: HashMap<String, Any>): RequestResult<BuildingSearchBean> =
    FocusRequest(ApiConfig.GET, "api/building/search", params + mapOf("cityId" to cityId, "page" to page))
        .fetch(BuildingSearchBean::class.java)

/**
 * pid names the building; both ids are sent as query parameters of a GET.
 */
suspend fun BuildingSearchApi.getBuildingDetail(cityId: Int, pid: Int): RequestResult<BuildingDetailBean> =
    FocusRequest(ApiConfig.GET, "api/building/detail", mapOf("cityId" to cityId, "pid" to pid))
        .fetch(BuildingDetailBean::class.java)

/**
 * Takes only the city id; the answer describes what the filter panels can offer.
 */
suspend fun BuildingFilterApi.getBuildingFilterFactors(cityId: Int): RequestResult<BuildingFilterFactorsBean> =
    FocusRequest(ApiConfig.GET, "api/building/filter_factors", mapOf("cityId" to cityId))
        .fetch(BuildingFilterFactorsBean::class.java)

/**
 * The building id is passed as a String here, not as the Int used by getBuildingDetail.
 */
suspend fun BuildingFilterApi.getShareInfo(buildingId: String): RequestResult<FocusShareDetailBean> =
    FocusRequest(ApiConfig.GET, "api/building/share", mapOf("buildingId" to buildingId))
        .fetch(FocusShareDetailBean::class.java)

/** operate 1 follows the building, 0 stops following it. */
suspend fun BuildingFilterApi.collectBuilding(buildingId: String, operate: Int): RequestResult<FocusBuildCollectBean> =
    FocusRequest(ApiConfig.POST, "api/building/collect", mapOf("buildingId" to buildingId, "operate" to operate))
        .fetch(FocusBuildCollectBean::class.java)

/**
 * A GET with only the building id; the answer is a FocusBuildConcernBean.
 */
suspend fun BuildingFilterApi.checkBuildConcern(buildingId: String): RequestResult<FocusBuildConcernBean> =
    FocusRequest(ApiConfig.GET, "api/building/concern", mapOf("buildingId" to buildingId))
        .fetch(FocusBuildConcernBean::class.java)

/**
 * The caller's map is sent as given, with nothing added.
 */
suspend fun BuildingFilterApi.getBuildingLiveList(params: Map<String, String>): RequestResult<FocusBuildLiveBean> =
    FocusRequest(ApiConfig.GET, "api/building/lives", params).fetch(FocusBuildLiveBean::class.java)

/**
 * A POST whose five fields go under the keys shown; the two ids are Long values, not Strings.
 */
suspend fun BuildingFilterApi.receiveWelfare(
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
