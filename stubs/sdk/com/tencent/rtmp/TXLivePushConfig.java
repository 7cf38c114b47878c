// Stand-in for Tencent LiteAV (com.tencent.rtmp; the served 9.1 AAR needs Android native code): a camera pusher's
// capture and encoding settings. Nothing is captured or encoded here: TXLivePusher reads the camera side, the rest is
// only kept.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    boolean frontCamera = true;
    int customModeType;
    int videoFps = 20;
    int videoBitrate;
    int videoResolution;
    int homeOrientation = 1;
    int hardwareAcceleration;
    int localVideoMirrorType;
    int pauseFlag;
    Bitmap pauseImg;
    boolean touchFocus = true;
    boolean nearestIp;
    boolean ans;
    boolean aec;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setCustomModeType(int type) {
        customModeType = type;
    }

    public void setVideoFPS(int fps) {
        videoFps = fps;
    }

    public void setVideoBitrate(int kbps) {
        videoBitrate = kbps;
    }

    public void setVideoResolution(int resolution) {
        videoResolution = resolution;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setLocalVideoMirrorType(int type) {
        localVideoMirrorType = type;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setPauseImg(Bitmap image) {
        pauseImg = image;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }

    public void enableNearestIP(boolean enable) {
        nearestIp = enable;
    }

    public void enableANS(boolean enable) {
        ans = enable;
    }

    public void enableAEC(boolean enable) {
        aec = enable;
    }
}
