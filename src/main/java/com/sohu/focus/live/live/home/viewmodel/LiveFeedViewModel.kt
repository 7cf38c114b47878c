/*
 * Loads paged live-stream feeds for seven tabs and publishes each result to that tab's own
 * LiveData slot. Callers observe liveFeed[i] and call getLiveFeed with the same index. Each new
 * result replaces the slot's previous value rather than adding to it.
 */
package com.sohu.focus.live.live.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sohu.focus.live.live.home.model.LiveFeedBean
import com.sohu.focus.live.request.BuildingFilterApi
import com.sohu.focus.live.live.home.request.getFirstTabLiveFeed
import com.sohu.focus.live.live.home.request.getLiveFeedByType
import com.sohu.focus.live.live.home.request.getSecondTabLiveFeed
import com.sohu.focus.live.request.engine.RequestResult
import kotlinx.coroutines.launch

class LiveFeedViewModel : ViewModel() {

    /**
     * One slot per tab index, 0 through 6. The position in this list is the index getLiveFeed
     * writes to.
     */
    val liveFeed =
        listOf(
            MutableLiveData<RequestResult<LiveFeedBean>>(),
            MutableLiveData<RequestResult<LiveFeedBean>>(),
            MutableLiveData<RequestResult<LiveFeedBean>>(),
            MutableLiveData<RequestResult<LiveFeedBean>>(),
            MutableLiveData<RequestResult<LiveFeedBean>>(),
            MutableLiveData<RequestResult<LiveFeedBean>>(),
            MutableLiveData<RequestResult<LiveFeedBean>>()
        )

    /**
     * viewModelScope runs on the main dispatcher, which lets the result be assigned through value.
     * Overlapping calls for one index leave whichever finishes last.
     */
    fun getLiveFeed(index: Int, cityId: Int, pageNumber: Int, pageSize: Int) =
        viewModelScope.launch {
            // Indices 0 and 1 use their own requests, and 2 and 6 map to a fixed type. 3, 4 and 5
            // fall through and pass the index itself as the type, so index 4 requests type 4 into
            // liveFeed[4].
            when (index) {
                0 -> {
                    liveFeed[0].value = BuildingFilterApi.getFirstTabLiveFeed(cityId, pageNumber, pageSize)
                }
                1 -> {
                    liveFeed[1].value = BuildingFilterApi.getSecondTabLiveFeed(cityId, pageNumber, pageSize)
                }
                2 -> {
                    liveFeed[2].value =
                        BuildingFilterApi.getLiveFeedByType(
                            1,
                            cityId,
                            pageNumber,
                            pageSize
                        )
                }
                6 -> {// index 6 requests type 7
                    liveFeed[6].value =
                        BuildingFilterApi.getLiveFeedByType(
                            7,
                            cityId,
                            pageNumber,
                            pageSize
                        )
                }
                else -> liveFeed[index].value =
                    BuildingFilterApi.getLiveFeedByType(index, cityId, pageNumber, pageSize)
            }
        }
}
