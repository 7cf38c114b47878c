// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): the connection a session loads its page through, with
// the request headers the interceptor put into the intent.
package com.tencent.sonic.sdk;

import android.content.Intent;

public abstract class SonicSessionConnection {
    protected final SonicSession session;
    protected final Intent intent;

    public SonicSessionConnection(SonicSession session, Intent intent) {
        this.session = session;
        this.intent = intent == null ? new Intent() : intent;
    }

    public static class SessionConnectionDefaultImpl extends SonicSessionConnection {
        public SessionConnectionDefaultImpl(SonicSession session, Intent intent) {
            super(session, intent);
        }
    }
}
