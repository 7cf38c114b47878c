package com.sohu.focus.live.kernel.http.callback;

import com.sohu.focus.live.kernel.http.BaseMappingModel;

/**
 * An HttpCallback for a BaseMappingModel answer D: on success the screen gets D.transform(), a V.
 * Server errors and failures come as in HttpCallback, plus onServerError / onResponseError and
 * onException.
 */
public interface HttpCallback2<D, V> extends HttpCallback<D> {

    void onSuccess(V result);

    @Override
    @SuppressWarnings("unchecked")
    default void onSuccess(D data, String msg) {
        onSuccess((V) ((BaseMappingModel<?>) data).transform());
    }

    @Override
    default void onResponseFailure(D data, String msg) {
        onServerError(data, msg);
    }

    default void onServerError(D data, String msg) {
        onResponseError(data, msg);
    }

    default void onResponseError(D data, String msg) {
    }

    @Override
    default void onFailure(Throwable e) {
        onException(e);
    }

    default void onException(Throwable e) {
    }
}
