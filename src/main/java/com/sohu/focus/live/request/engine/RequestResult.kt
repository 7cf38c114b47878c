package com.sohu.focus.live.request.engine

/**
 * What a suspending API call gives its view model: Success with the answer's data, Failure with the
 * server's error message (a code other than 200), Error with the exception when no answer came.
 */
sealed class RequestResult<out T> {
    data class Success<out T>(val data: T) : RequestResult<T>()
    data class Failure(val error: String?) : RequestResult<Nothing>()
    data class Error(val exception: Throwable) : RequestResult<Nothing>()
}
