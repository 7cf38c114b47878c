// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): lets the app supply the connection a session loads
// its page through.
package com.tencent.sonic.sdk;

import android.content.Intent;

public abstract class SonicSessionConnectionInterceptor {
    public abstract SonicSessionConnection getConnection(SonicSession session, Intent intent);
}
