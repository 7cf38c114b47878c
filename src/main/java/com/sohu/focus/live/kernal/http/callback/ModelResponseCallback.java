package com.sohu.focus.live.kernal.http.callback;

import com.sohu.focus.live.kernel.http.callback.HttpCallback2;

/**
 * The older name of HttpCallback2: a BaseMappingModel answer D handed on as its transform() V.
 */
public interface ModelResponseCallback<D, V> extends HttpCallback2<D, V> {
}
