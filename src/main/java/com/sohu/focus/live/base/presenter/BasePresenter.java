package com.sohu.focus.live.base.presenter;

import java.lang.ref.WeakReference;

/**
 * A presenter of a view of type V, held weakly so that a closed screen is not kept alive.
 */
public abstract class BasePresenter<V> {

    protected WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }
}
