// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

/** Told when the connection to the (in-process) IM server opens on login and closes on logout or a forced offline. */
public interface TIMConnListener {
    void onConnected();

    void onDisconnected(int code, String desc);
}
