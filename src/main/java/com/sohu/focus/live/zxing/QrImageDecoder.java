/*
 * Decodes the file twice: first for its size only, then shrunk by a power of two until its longer
 * side fits the screen's longer side. The pixels are then copied out, the bitmap is freed, and
 * ZXing's QR reader runs on a binarized copy.
 */
package com.sohu.focus.live.zxing;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sohu.focus.live.zxing.analyzer.handler.ProfileQrAnalyzer;

/**
 * Reads the profile QR code in a picture picked from the album and returns the user id it names;
 * null when the picture cannot be read or holds no profile code.
 */
public class QrImageDecoder {

    public static String decode(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        int limit = Math.max(metrics.widthPixels, metrics.heightPixels);
        int sampleSize = 1;
        // Example: a 4000x3000 picture on a 1080x2340 screen. 4000 is over 2340, so the sample
        // becomes 2; 2000 fits, so it stays 2. An unreadable file reports no size, and the loop
        // does not run.
        while (limit > 0 && Math.max(options.outWidth, options.outHeight) / sampleSize > limit) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Freed as soon as the pixels are copied, since the reader works only on the array.
        bitmap.recycle();
        try {
            String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            return ProfileQrAnalyzer.userIdOf(text);
        } catch (ReaderException e) {
            return null;
        }
    }
}
