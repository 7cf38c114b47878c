package com.sohu.focus.live.request

import com.google.gson.Gson
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.request.engine.RequestResult
import com.sohu.focus.live.request.engine.await

/**
 * A request of the suspending APIs: its answer is read as a FocusResponse, whose data fetch() turns
 * into the caller's bean with Gson.
 */
class FocusRequest(method: String, path: String, params: Map<String, Any?> = emptyMap()) :
    ApiConfig(method, path, FocusResponse::class.java) {

    init {
        params.forEach { (key, value) -> if (value != null) putParam(key, value) }
    }

    /**
     * Success with data as T for code 200; any other code is a Failure carrying the whole answer as
     * JSON (code, msg and data), which callers may read again as a FocusResponse.
     */
    suspend fun <T> fetch(type: Class<T>): RequestResult<T> =
        when (val result = await<FocusResponse>()) {
            is RequestResult.Success -> {
                val gson = Gson()
                if (result.data.code == 200) {
                    RequestResult.Success(gson.fromJson(gson.toJsonTree(result.data.data), type))
                } else {
                    RequestResult.Failure(gson.toJson(result.data))
                }
            }
            is RequestResult.Failure -> result
            is RequestResult.Error -> result
        }
}
