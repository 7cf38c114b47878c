// Stand-in for Tencent LiteAV (com.tencent.rtmp; the served 9.1 AAR needs Android native code): a live player's
// buffering and message settings; nothing buffers here, so they are only kept.
package com.tencent.rtmp;

public class TXLivePlayConfig {
    float cacheTime = 5;
    float minAutoAdjustCacheTime = 1;
    float maxAutoAdjustCacheTime = 5;
    boolean autoAdjustCacheTime = true;
    boolean enableAec;
    boolean enableMessage;

    public void setCacheTime(float seconds) {
        cacheTime = seconds;
    }

    public void setAutoAdjustCacheTime(boolean auto) {
        autoAdjustCacheTime = auto;
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
        minAutoAdjustCacheTime = seconds;
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
        maxAutoAdjustCacheTime = seconds;
    }

    public void enableAEC(boolean enable) {
        enableAec = enable;
    }

    public void setEnableMessage(boolean enable) {
        enableMessage = enable;
    }
}
