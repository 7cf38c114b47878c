/*
 * Backs the building detail screen. Each public method launches a coroutine in viewModelScope,
 * makes one request call and stores its RequestResult in its own MutableLiveData for the view to
 * observe. Requests are independent, so nothing orders them. A repeated call overwrites the same
 * LiveData, so the last call to finish wins. Each method returns its Job, so a caller can cancel a
 * single request, and all of them are cancelled when the ViewModel is cleared.
 */
package com.sohu.focus.live.building.view

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sohu.focus.live.request.BuildingFilterApi
import com.sohu.focus.live.request.BuildingSearchApi
import com.sohu.focus.live.request.checkBuildConcern
import com.sohu.focus.live.request.collectBuilding
import com.sohu.focus.live.request.getBuildingDetail
import com.sohu.focus.live.request.getBuildingLiveList
import com.sohu.focus.live.request.getShareInfo
import com.sohu.focus.live.request.receiveWelfare
import com.sohu.focus.live.request.engine.RequestResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BuildingDetailViewModel : ViewModel() {
    val proDetailLD  = MutableLiveData<RequestResult<BuildingDetailBean>>()
    val shareInfoLD = MutableLiveData<RequestResult<FocusShareDetailBean>>()
    val collectLD = MutableLiveData<RequestResult<FocusBuildCollectBean>>()
    val checkConcernLD = MutableLiveData<RequestResult<FocusBuildConcernBean>>()
    val buildLiveListLD = MutableLiveData<RequestResult<FocusBuildLiveBean>>()
    val receiveWelfareLD = MutableLiveData<RequestResult<FocusReceiveWelfareBean>>()
    /**
     * These two fields hold state between calls, and nothing in this class assigns them.
     */
    var buildingData: BuildingDetailBean? = null
    var buildPrice:String ?= null
    //项目详情
    fun getBuildingDetail(cityId: Int, pid: Int) = viewModelScope.launch {
        // Assigning value directly works because viewModelScope runs on the main dispatcher;
        // setValue off the main thread would throw.
        proDetailLD.value = BuildingSearchApi.getBuildingDetail(cityId, pid)
    }
    //获取分享信息
    fun getShareInfo(buildingId:String) = viewModelScope.launch {
        shareInfoLD.value = BuildingFilterApi.getShareInfo(buildingId)
    }

    //收藏楼盘
    fun collectBuilding(buildingId: String, operate: Boolean) = viewModelScope.launch {
        // The flag maps true to 1 and false to 0, so collectBuilding(id, true) sends 1.
        collectLD.value = BuildingFilterApi.collectBuilding(buildingId, if (operate)1 else 0)
    }

    //判断是否已经关注楼盘
    fun checkBuildConcern(buildingId: String) = viewModelScope.launch {
        checkConcernLD.value = BuildingFilterApi.checkBuildConcern(buildingId)
    }

    //楼盘直播列表
    fun getBuildingLiveList(buildingId: String, pageNumber: Int): Job {
        // LinkedHashMap keeps the parameters in insertion order: buildingId, pageNumber, pageSize.
        val params: MutableMap<String, String> = LinkedHashMap()
        params["buildingId"] = buildingId
        params["pageNumber"] = pageNumber.toString()
        // The page size is always "10", so only pageNumber changes between calls.
        params["pageSize"] = "10"
        return viewModelScope.launch {
            buildLiveListLD.value = BuildingFilterApi.getBuildingLiveList(params)
        }
    }

    //领取福利
    fun receiveWelfare(
        telephone: String,
        subplanId: Long,
        subplanChannel: String,
        activityId: Long,
        activityChannel: String
    ) = viewModelScope.launch {
        receiveWelfareLD.value = BuildingFilterApi.receiveWelfare(
            telephone,
            subplanId,
            subplanChannel,
            activityId,
            activityChannel
        )
    }
}
