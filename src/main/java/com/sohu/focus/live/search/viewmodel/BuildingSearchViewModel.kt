/*
 * Holds the state of a building search screen. Each launcher starts a coroutine in viewModelScope,
 * waits for one request and puts its RequestResult into a LiveData for observers. The three plain
 * fields hold list and column settings with no request behind them.
 */
package com.sohu.focus.live.search.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sohu.focus.live.request.BuildingFilterApi
import com.sohu.focus.live.request.BuildingSearchApi
import com.sohu.focus.live.request.getBuildingFilterFactors
import com.sohu.focus.live.request.searchBuild
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.search.bean.BuildingFilterFactorsBean
import com.sohu.focus.live.search.bean.BuildingSearchBean
import kotlinx.coroutines.launch

class BuildingSearchViewModel : ViewModel() {

    var threeListFirstText: List<String> = emptyList()


    val searchBuildingData = MutableLiveData<RequestResult<BuildingSearchBean>>()
    val buildingFilterFactors = MutableLiveData<RequestResult<BuildingFilterFactorsBean>>()

    val threeListColumnNum = MutableLiveData<Int>(2)
    val firstSelected = MutableLiveData<Int>(0)

    /**
     * Each call starts its own coroutine, so overlapping calls can finish in any order and the
     * last one to finish sets the value; the coroutines are cancelled when the ViewModel is
     * cleared.
     */
    fun searchBuild(cityId: Int,page: Int,params: HashMap<String, Any>) = viewModelScope.launch {
        searchBuildingData.value = BuildingSearchApi.searchBuild(cityId, page, params)
    }

    fun getBuildingFilterFactors(cityId: Int)= viewModelScope.launch {
        buildingFilterFactors.value = BuildingFilterApi.getBuildingFilterFactors(cityId)
    }
}
