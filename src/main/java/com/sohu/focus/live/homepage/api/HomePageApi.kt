/*
 * Describes requests for parts of a city's home page and runs them as suspend calls. Each model
 * subclass fixes HttpResult's body type. A HomePageRequest carries a path, a model and paging, and
 * its fetch awaits the answer and returns only the body on success. The extension functions each
 * pair one path with its model, so callers get a RequestResult of the body type.
 */
package com.sohu.focus.live.homepage.api

import com.sohu.focus.live.homepage.model.HomeFitmentFeed
import com.sohu.focus.live.homepage.model.HomePageAdBean
import com.sohu.focus.live.homepage.model.HomePageDirectoryAndHouseBean
import com.sohu.focus.live.homepage.model.HomePageLiveBean
import com.sohu.focus.live.homepage.model.HomePageNewsBean
import com.sohu.focus.live.homepage.model.NewHouseFeedBean
import com.sohu.focus.live.kernel.http.HttpResult
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.request.BuildingFilterApi
import com.sohu.focus.live.request.BuildingSearchApi
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.request.engine.await

/**
 * Each class pins HttpResult's type argument, so its Class object names the body type the answer
 * is read into, which HttpResult's own Class object cannot.
 */
class HomePageAdModel : HttpResult<HomePageAdBean>()
class HomePageDirectoryModel : HttpResult<HomePageDirectoryAndHouseBean>()
class NewHouseFeedModel : HttpResult<NewHouseFeedBean>()
class HomePageLiveModel : HttpResult<HomePageLiveBean>()
class HomePageNewsModel : HttpResult<HomePageNewsBean>()
class HomeFitmentFeedModel : HttpResult<HomeFitmentFeed>()

/** A part of the home page of a city (its ads, entrances, or a page of one of its four feeds). */
class HomePageRequest(path: String, model: Class<out HttpResult<*>>, cityId: Int, pageNo: Int = 1, pageSize: Int = 20) :
    ApiConfig(GET, path, model) {
    /**
     * Every request sends the city, page and page size; the ads and entrances keep the defaults,
     * page 1 of 20.
     */
    init {
        putParam("cityId", cityId)
        putParam("page", pageNo)
        putParam("pageSize", pageSize)
    }

    /**
     * The caller's T must be the body type of the model given to the constructor. A Success is
     * unwrapped twice, first to its HttpResult and then to that result's body, while a Failure or
     * Error is returned unchanged.
     */
    suspend fun <T> fetch(): RequestResult<T> =
        when (val result = await<HttpResult<T>>()) {
            is RequestResult.Success -> RequestResult.Success(result.data.data)
            is RequestResult.Failure -> result
            is RequestResult.Error -> result
        }
}

suspend fun BuildingFilterApi.adList(cityId: Int): RequestResult<HomePageAdBean> =
    HomePageRequest("api/home/ads", HomePageAdModel::class.java, cityId).fetch()

suspend fun BuildingFilterApi.directoryAndHouse(cityId: Int): RequestResult<HomePageDirectoryAndHouseBean> =
    HomePageRequest("api/home/directory", HomePageDirectoryModel::class.java, cityId).fetch()

suspend fun BuildingFilterApi.homeFitmentFeed(cityId: Int, pageNo: Int, pageSize: Int): RequestResult<HomeFitmentFeed> =
    HomePageRequest("api/home/feed/fitment", HomeFitmentFeedModel::class.java, cityId, pageNo, pageSize).fetch()

/**
 * Only the page is passed here, so this feed always asks for 20 items.
 */
suspend fun BuildingSearchApi.newHouseFeed(cityId: Int, page: Int): RequestResult<NewHouseFeedBean> =
    HomePageRequest("api/home/feed/newhouse", NewHouseFeedModel::class.java, cityId, page).fetch()

suspend fun BuildingSearchApi.liveFeed(cityId: Int, pageNumber: Int, pageSize: Int): RequestResult<HomePageLiveBean> =
    HomePageRequest("api/home/feed/live", HomePageLiveModel::class.java, cityId, pageNumber, pageSize).fetch()

suspend fun BuildingSearchApi.newsFeed(cityId: Int, pageNo: Int, pageSize: Int): RequestResult<HomePageNewsBean> =
    HomePageRequest("api/home/feed/news", HomePageNewsModel::class.java, cityId, pageNo, pageSize).fetch()
