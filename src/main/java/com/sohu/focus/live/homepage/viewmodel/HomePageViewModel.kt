/*
 * Holds the home page's remote data in LiveData so that observers get each load result. Each get
 * method starts a coroutine in viewModelScope, waits for one call on BuildingFilterApi or
 * BuildingSearchApi, and stores the returned RequestResult in its matching LiveData. These
 * coroutines are cancelled when the ViewModel is cleared. The tab, refresh and loading fields are
 * shared state that this class only initialises and never writes.
 */
package com.sohu.focus.live.homepage.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sohu.focus.live.homepage.api.adList
import com.sohu.focus.live.homepage.api.directoryAndHouse
import com.sohu.focus.live.homepage.api.homeFitmentFeed
import com.sohu.focus.live.homepage.api.liveFeed
import com.sohu.focus.live.homepage.api.newHouseFeed
import com.sohu.focus.live.homepage.api.newsFeed
import com.sohu.focus.live.homepage.model.HomeFitmentFeed
import com.sohu.focus.live.homepage.model.HomePageAdBean
import com.sohu.focus.live.homepage.model.HomePageDirectoryAndHouseBean
import com.sohu.focus.live.homepage.model.HomePageLiveBean
import com.sohu.focus.live.homepage.model.HomePageNewsBean
import com.sohu.focus.live.homepage.model.NewHouseFeedBean
import com.sohu.focus.live.request.BuildingFilterApi
import com.sohu.focus.live.request.BuildingSearchApi
import com.sohu.focus.live.request.engine.RequestResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class HomePageViewModel : ViewModel() {
    /**
     * 广告数据
     */
    val adList = MutableLiveData<RequestResult<HomePageAdBean>>()

    /**
     * 目录及楼盘数据
     */
    val directoryAndHouse =MutableLiveData<RequestResult<HomePageDirectoryAndHouseBean>>()

    /**
     * 当前页
     */
    public var tab = 0

    /**
     * 新房数据
     */
    val newHouseFeed =MutableLiveData<RequestResult<NewHouseFeedBean>>()

    /**
     * 直播数据
     */
    val liveFeed = MutableLiveData<RequestResult<HomePageLiveBean>>()

    /**
     * 资讯数据
     */
    val newsFeed = MutableLiveData<RequestResult<HomePageNewsBean>>()

    /**
     * 家装馆数据
     */
    val homeFitmentFeed = MutableLiveData<RequestResult<HomeFitmentFeed>>()

    /**
     * 刷新标记
     */
    val refresh = MutableLiveData<Long>(0)

    /**
     * 加载状态，初始为 (0, 0)
     */
    val loading = MutableLiveData<Pair<Int, Int>>(Pair<Int, Int>(0, 0))

    /**
     * 获取广告列表
     */
    fun getAdList(cityId: Int): Job = viewModelScope.launch {
        // viewModelScope runs on the main dispatcher, so setting value directly, rather than
        // calling postValue, is allowed here. If two calls overlap, the result that finishes last
        // overwrites the earlier one.
        adList.value = BuildingFilterApi.INSTANCE.adList(cityId)
    }

    /**
     * 获取目录及楼盘数据
     */
    fun getHomePageDirectoryAndHouse(cityId: Int): Job = viewModelScope.launch {
        directoryAndHouse.value = BuildingFilterApi.INSTANCE.directoryAndHouse(cityId)
    }

    /**
     * 获取新房列表
     */
    fun getNewHouseFeed(cityId:Int,page:Int): Job = viewModelScope.launch {
        // Each page replaces the previous value rather than being appended to it. For example, a
        // result for page 2 replaces page 1, so an observer must merge pages itself.
        newHouseFeed.value = BuildingSearchApi.INSTANCE.newHouseFeed(cityId,page)
    }

    /**
     * 拉取直播列表
     * @param pageSize 页大小
     */
    fun getLiveFeed(cityId: Int, pageNumber: Int, pageSize: Int): Job =
        viewModelScope.launch{
            // The city, page number and page size are passed through unchanged and are not checked
            // here.
            liveFeed.value = BuildingSearchApi.INSTANCE.liveFeed(cityId, pageNumber,pageSize)
        }


    /**
     * 拉取资讯列表
     */
    fun getNewsFeed(cityId: Int, pageNo: Int, pageSize: Int): Job =
        viewModelScope.launch{
            newsFeed.value = BuildingSearchApi.INSTANCE.newsFeed(cityId, pageNo,pageSize)
        }

    /**
     * 拉取家装馆列表
     */
    fun getHomeFitmentFeed(cityId: Int, pageNo: Int, pageSize: Int): Job =
        viewModelScope.launch{
            // The returned Job lets a caller cancel or join this one fetch without affecting the
            // other feeds.
            homeFitmentFeed.value = BuildingFilterApi.INSTANCE.homeFitmentFeed(cityId, pageNo,pageSize)
        }
}
