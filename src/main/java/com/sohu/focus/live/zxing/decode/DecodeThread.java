/*
 * Decodes camera frames on its own looper thread. A DECODE message carries one frame's bytes and
 * size, which a single reused MultiFormatReader reads. Each frame sends one reply to the capture
 * handler: DECODE_SUCCEEDED with the Result, or a bare DECODE_FAILED, on which that handler
 * requests the next frame. QUIT stops the looper.
 */
package com.sohu.focus.live.zxing.decode;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.sohu.focus.live.zxing.camera.CameraManager;

import java.util.Collection;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * The thread frames are decoded on, with ZXing's reader limited to QR codes unless the screen
 * names other formats; each result goes back to the capture handler.
 */
final class DecodeThread extends HandlerThread {

    private final Handler captureHandler;
    private final MultiFormatReader reader = new MultiFormatReader();
    private Handler handler;

    DecodeThread(Handler captureHandler, Collection<BarcodeFormat> decodeFormats, String characterSet) {
        super("qr-decode");
        this.captureHandler = captureHandler;
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        // A null or empty format list means QR codes only. A charset hint is added only when one
        // is given.
        hints.put(DecodeHintType.POSSIBLE_FORMATS,
                decodeFormats == null || decodeFormats.isEmpty() ? EnumSet.of(BarcodeFormat.QR_CODE) : decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        reader.setHints(hints);
    }

    /**
     * The handler is built lazily on this thread's looper. Synchronized, so every caller shares
     * one handler. getLooper waits until the started thread has prepared its looper.
     */
    synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(getLooper()) {
                @Override
                public void handleMessage(Message message) {
                    if (message.what == CaptureActivityHandler.DECODE) {
                        // arg1 and arg2 are the frame's width and height as CameraManager put them
                        // in the message.
                        decode((byte[]) message.obj, message.arg1, message.arg2);
                    } else if (message.what == CaptureActivityHandler.QUIT) {
                        quit();
                    }
                }
            };
        }
        return handler;
    }

    private void decode(byte[] data, int width, int height) {
        Result result = null;
        try {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                    CameraManager.get().buildLuminanceSource(data, width, height)));
            // decodeWithState keeps the hints set in the constructor instead of setting them again
            // for each frame.
            result = reader.decodeWithState(bitmap);
        } catch (ReaderException | IllegalArgumentException ignored) {
            // no code in this frame
        } finally {
            // Runs after every frame, whether a code was found or not, so no reader state carries
            // over.
            reader.reset();
        }
        // Exactly one reply per frame keeps the capture handler's request-next-frame loop going.
        if (result != null) {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_SUCCEEDED, result).sendToTarget();
        } else {
            Message.obtain(captureHandler, CaptureActivityHandler.DECODE_FAILED).sendToTarget();
        }
    }
}
