package com.sohu.focus.live.request.engine

import com.sohu.focus.live.kernel.http.callback.HttpCallback
import com.sohu.focus.live.net.ApiConfig
import com.sohu.focus.live.network.RequestManager
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Sends a request through RequestManager from a coroutine, for the suspending XxxApi calls: the
 * answer read into the request's model class as Success, the server's message (a code other than
 * 200) as Failure, the exception as Error. Cancelling the coroutine cancels the request by its tag.
 */
suspend fun <T> ApiConfig.await(): RequestResult<T> = suspendCancellableCoroutine { continuation ->
    if (tag == null) {
        tag = Any()
    }
    RequestManager.getInstance().execute(this, object : HttpCallback<T> {
        override fun onSuccess(data: T, msg: String?) {
            continuation.resume(RequestResult.Success(data))
        }

        override fun onFailure(data: T, msg: String?) {
            continuation.resume(RequestResult.Failure(msg))
        }

        override fun onError(e: Throwable) {
            continuation.resume(RequestResult.Error(e))
        }
    })
    continuation.invokeOnCancellation { RequestManager.getInstance().cancel(tag) }
}
