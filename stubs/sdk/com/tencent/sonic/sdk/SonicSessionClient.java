// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): the app's side of a session, which owns the WebView.
// When the client is ready the session has it load the page; no resource is served from a Sonic cache here, so every
// request goes to the network as usual.
package com.tencent.sonic.sdk;

import android.os.Bundle;

public abstract class SonicSessionClient {
    private SonicSession session;

    void bindSession(SonicSession session) {
        this.session = session;
    }

    public void clientReady() {
        if (session != null) {
            session.onClientReady();
        }
    }

    public void pageFinish(String url) {
    }

    public Object requestResource(String url) {
        return null;
    }

    public void destroy() {
        session = null;
    }

    public abstract void loadUrl(String url, Bundle extraData);
}
