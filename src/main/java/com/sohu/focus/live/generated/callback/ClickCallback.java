package com.sohu.focus.live.generated.callback;

/**
 * The click listener a data-binding layout puts on a view whose android:onClick is bound: the
 * click reaches the binding's _internalCallbackOnClick with the id of the view's binding
 * expression.
 */
public final class ClickCallback implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public ClickCallback(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
