// Stand-in for Tencent Sonic (com.tencent.sonic.sdk, not served): loading one URL into a bound client's WebView.
package com.tencent.sonic.sdk;

public class SonicSession {
    private final String url;
    private final SonicSessionConfig config;
    private SonicSessionClient client;
    private boolean destroyed;

    SonicSession(String url, SonicSessionConfig config) {
        this.url = url;
        this.config = config;
    }

    public boolean bindClient(SonicSessionClient client) {
        if (destroyed || this.client != null) {
            return false;
        }
        this.client = client;
        client.bindSession(this);
        return true;
    }

    public SonicSessionClient getSessionClient() {
        return client;
    }

    void onClientReady() {
        if (!destroyed && client != null) {
            client.loadUrl(url, null);
        }
    }

    /**
     * Only marks the session and unbinds it, since this stub starts no fetch or session thread
     * that would need stopping.
     */
    public void destroy() {
        destroyed = true;
        SonicEngine.getInstance().removeSession(this);
        client = null;
    }
}
