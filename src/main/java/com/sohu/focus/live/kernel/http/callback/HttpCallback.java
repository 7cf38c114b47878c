package com.sohu.focus.live.kernel.http.callback;

/**
 * What a request answers with, on the main thread. The screens override one method of each group
 * under the name they use; the others hand on to it.
 * <ul>
 * <li>success: onSuccess(model, msg), the server answered code 200;</li>
 * <li>server error: onFailure / onFailed / onError / onFail / onResponseFailure (model, msg), the server
 * answered another code, with its message;</li>
 * <li>failure: onError / onFailure (throwable), no answer or one that could not be read.</li>
 * </ul>
 */
public interface HttpCallback<T> {

    default void onSuccess(T data, String msg) {
        onResponseSuccess(data, msg);
    }

    default void onResponseSuccess(T data, String msg) {
    }

    default void onFailure(T data, String msg) {
        onFailed(data, msg);
    }

    default void onFailed(T data, String msg) {
        onError(data, msg);
    }

    default void onError(T data, String msg) {
        onFail(data, msg);
    }

    default void onFail(T data, String msg) {
        onResponseFailure(data, msg);
    }

    default void onResponseFailure(T data, String msg) {
    }

    default void onError(Throwable e) {
        onFailure(e);
    }

    default void onFailure(Throwable e) {
    }
}
