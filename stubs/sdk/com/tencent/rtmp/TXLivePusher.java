// Stand-in for Tencent LiteAV (com.tencent.rtmp; the served 9.1 AAR needs Android native code): a camera pusher. A
// device here with a front and a back camera (only the back one has a flash, zoom 1 to 8): the preview reports the
// camera open (1003), startPusher succeeds for any URL and reports connected and push begin (1001, 1002) to the
// listener on the main thread.
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private static final int PUSH_EVT_CONNECT_SUCC = 1001;
    private static final int PUSH_EVT_PUSH_BEGIN = 1002;
    private static final int PUSH_EVT_OPEN_CAMERA_SUCC = 1003;
    private static final int MAX_ZOOM = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TXBeautyManager beautyManager = new TXBeautyManager();
    private ITXLivePushListener listener;
    private TXLivePushConfig config = new TXLivePushConfig();
    private TXCloudVideoView preview;
    private boolean frontCamera = true;
    private boolean mirror;
    private int renderRotation;
    private int zoom = 1;
    private String url;
    private boolean paused;

    public TXLivePusher(Context context) {
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
        frontCamera = config.frontCamera;
    }

    public TXBeautyManager getBeautyManager() {
        return beautyManager;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        preview = view;
        report(PUSH_EVT_OPEN_CAMERA_SUCC);
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        preview = null;
    }

    /** @return 0 when pushing starts, -1 for an empty URL */
    public int startPusher(String url) {
        if (TextUtils.isEmpty(url)) {
            return -1;
        }
        this.url = url;
        paused = false;
        report(PUSH_EVT_CONNECT_SUCC);
        report(PUSH_EVT_PUSH_BEGIN);
        return 0;
    }

    public void stopPusher() {
        handler.removeCallbacksAndMessages(null);
        url = null;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    /** No background music is playing, so there is nothing to pause or resume. */
    public boolean pauseBGM() {
        return true;
    }

    public boolean resumeBGM() {
        return true;
    }

    /** Not capturing the screen. */
    public void stopScreenCapture() {
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
        config.frontCamera = frontCamera;
    }

    /** @return false on the front camera, which has no flash */
    public boolean turnOnFlashLight(boolean on) {
        return !frontCamera;
    }

    public boolean setMirror(boolean mirror) {
        this.mirror = mirror;
        return true;
    }

    public int getMaxZoom() {
        return MAX_ZOOM;
    }

    public boolean setZoom(int value) {
        if (value < 1 || value > MAX_ZOOM) {
            return false;
        }
        zoom = value;
        return true;
    }

    private void report(int event) {
        handler.post(() -> {
            if (listener != null) {
                Bundle param = new Bundle();
                param.putString("EVT_MSG", "push event " + event);
                listener.onPushEvent(event, param);
            }
        });
    }
}
