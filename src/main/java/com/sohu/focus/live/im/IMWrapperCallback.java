package com.sohu.focus.live.im;

/**
 * The outcome of an IM login or logout (IMClient), with the IM SDK's error code on failure.
 */
public interface IMWrapperCallback {

    void onWrapperSuccess();

    void onWrapperFailed(int code, String errorMsg);
}
