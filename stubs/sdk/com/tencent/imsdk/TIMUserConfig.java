// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

/** The listeners of the logged-in user, handed to TIMManager.setUserConfig. */
public class TIMUserConfig {
    private TIMUserStatusListener userStatusListener;
    private TIMConnListener connectionListener;

    public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
        userStatusListener = listener;
        return this;
    }

    public TIMUserConfig setConnectionListener(TIMConnListener listener) {
        connectionListener = listener;
        return this;
    }

    TIMUserStatusListener getUserStatusListener() {
        return userStatusListener;
    }

    TIMConnListener getConnectionListener() {
        return connectionListener;
    }
}
