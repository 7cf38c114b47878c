package com.sohu.focus.live.im;

/**
 * The outcome of an IM SDK call the app wraps (login, logout).
 */
public interface IMWrapperCallback {

    void onWrapperSuccess();

    void onWrapperFailed(int code, String errorMsg);
}
