// Stands in for the Tencent IM SDK (com.tencent.imsdk), whose served build needs Android native libraries and a server.
package com.tencent.imsdk;

/** Told when the logged-in user is put offline by the server (see TIMManager.forceOffline). */
public interface TIMUserStatusListener {
    void onForceOffline();
}
