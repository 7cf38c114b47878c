package com.sohu.focus.live.live.home.request

import com.sohu.focus.live.kernel.http.HttpResult
import com.sohu.focus.live.live.home.model.LiveFeedBean
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.request.BuildingFilterApi
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.request.engine.await

/** The answer of a live-feed page: the rooms under data.liverooms. */
class LiveFeedModel : HttpResult<LiveFeedBean>()

/**
 * One page of the live tab's feed of a city: "recommend" (tab 0), "upcoming" (tab 1) or "category"
 * with the category number of the other tabs.
 */
class LiveFeedRequest(kind: String, cityId: Int, pageNumber: Int, pageSize: Int) :
    ApiConfig(GET, "api/live/feed/$kind", LiveFeedModel::class.java) {
    init {
        putParam("cityId", cityId)
        putParam("page", pageNumber)
        putParam("pageSize", pageSize)
    }

    fun category(category: Int) = apply { putParam("category", category) }

    suspend fun feed(): RequestResult<LiveFeedBean> =
        when (val result = await<LiveFeedModel>()) {
            is RequestResult.Success -> RequestResult.Success(result.data.data)
            is RequestResult.Failure -> result
            is RequestResult.Error -> result
        }
}

suspend fun BuildingFilterApi.getFirstTabLiveFeed(cityId: Int, pageNumber: Int, pageSize: Int) =
    LiveFeedRequest("recommend", cityId, pageNumber, pageSize).feed()

suspend fun BuildingFilterApi.getSecondTabLiveFeed(cityId: Int, pageNumber: Int, pageSize: Int) =
    LiveFeedRequest("upcoming", cityId, pageNumber, pageSize).feed()

suspend fun BuildingFilterApi.getLiveFeedByType(type: Int, cityId: Int, pageNumber: Int, pageSize: Int) =
    LiveFeedRequest("category", cityId, pageNumber, pageSize).category(type).feed()
