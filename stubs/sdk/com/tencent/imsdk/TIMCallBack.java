// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

/** Outcome of an operation without a value. */
public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
