/*
 * Drives the scan loop between the main thread and DecodeThread. Construction starts the decode
 * thread and the preview, then asks for the first frame. Each DECODE_FAILED asks for another
 * frame, and DECODE_SUCCEEDED stops the loop and hands the Result to the activity. The scanning
 * flag keeps restartPreviewAndDecode from starting a second loop while one runs. quitSynchronously
 * tears everything down.
 */
package com.sohu.focus.live.zxing.decode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.sohu.focus.live.zxing.QRScanActivity;
import com.sohu.focus.live.zxing.camera.CameraManager;

import java.util.Collection;

/**
 * Runs the scan on the main thread: starts the preview and the decode thread, asks for a frame
 * after each frame that held no code, and hands a decoded code to the screen.
 */
public final class CaptureActivityHandler extends Handler {

    /**
     * These message codes are shared with DecodeThread: DECODE and QUIT go to the decode thread,
     * and the other two come back here.
     */
    static final int DECODE = 1;
    static final int DECODE_SUCCEEDED = 2;
    static final int DECODE_FAILED = 3;
    static final int QUIT = 4;

    private final QRScanActivity activity;
    private final DecodeThread decodeThread;
    private boolean scanning;

    public CaptureActivityHandler(QRScanActivity activity, Collection<BarcodeFormat> decodeFormats, String characterSet) {
        super(Looper.getMainLooper());
        this.activity = activity;
        decodeThread = new DecodeThread(this, decodeFormats, characterSet);
        // The thread must run before getHandler is called, because its looper exists only once the
        // thread has started.
        decodeThread.start();
        CameraManager.get().startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case DECODE_SUCCEEDED:
                // Clearing the flag lets a later restartPreviewAndDecode begin a new scan.
                scanning = false;
                activity.handleDecode((Result) message.obj, null);
                break;
            case DECODE_FAILED:
                CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
                break;
            default:
                break;
        }
    }

    public void restartPreviewAndDecode() {
        if (!scanning) {
            scanning = true;
            CameraManager.get().requestPreviewFrame(decodeThread.getHandler(), DECODE);
            activity.drawViewfinder();
        }
    }

    public void quitSynchronously() {
        scanning = false;
        CameraManager.get().stopPreview();
        // QUIT ends the decode thread's looper; join waits at most half a second for it.
        Message.obtain(decodeThread.getHandler(), QUIT).sendToTarget();
        try {
            decodeThread.join(500L);
        } catch (InterruptedException ignored) {
            Thread.currentThread().interrupt();
        }
        // Drops results the decode thread posted before it quit, so none reaches the activity
        // after teardown.
        removeMessages(DECODE_SUCCEEDED);
        removeMessages(DECODE_FAILED);
    }
}
