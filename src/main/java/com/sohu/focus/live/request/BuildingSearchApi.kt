package com.sohu.focus.live.request

import com.sohu.focus.live.building.view.BuildingDetailBean
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.search.bean.BuildingSearchBean

/**
 * New houses: the filtered list of a city and a building's detail.
 */
object BuildingSearchApi {

    /** One page (from 0) of the city's buildings matching params (the filter panels' fields). */
    suspend fun searchBuild(cityId: Int, page: Int, params: HashMap<String, Any>): RequestResult<BuildingSearchBean> =
        FocusRequest(ApiConfig.GET, "api/building/search", params + mapOf("cityId" to cityId, "page" to page))
            .fetch(BuildingSearchBean::class.java)

    suspend fun getBuildingDetail(cityId: Int, pid: Int): RequestResult<BuildingDetailBean> =
        FocusRequest(ApiConfig.GET, "api/building/detail", mapOf("cityId" to cityId, "pid" to pid))
            .fetch(BuildingDetailBean::class.java)
}
