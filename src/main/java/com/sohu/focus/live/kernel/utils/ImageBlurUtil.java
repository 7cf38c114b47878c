/*
 * Blurs a shrunken copy of the bitmap with RenderScript's built-in Gaussian script and returns
 * that smaller bitmap, without scaling it back up.
 */
package com.sohu.focus.live.kernel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

/**
 * Gaussian blur of a bitmap, done on a copy scaled down by scale (cheaper and blurrier);
 * radius runs 1 to 25. Null when the blur fails.
 */
public class ImageBlurUtil {

    public static Bitmap blur(Bitmap source, Context context, float scale, int radius) {
        if (source == null) {
            return null;
        }
        // For example, scale 0.25 on 1080x720 gives 270x180. The max keeps a tiny scale from
        // giving a zero size.
        int width = Math.max(1, Math.round(source.getWidth() * scale));
        int height = Math.max(1, Math.round(source.getHeight() * scale));
        Bitmap input = Bitmap.createScaledBitmap(source, width, height, false);
        // A copy with the same size and config, used as the output buffer.
        Bitmap output = Bitmap.createBitmap(input);
        RenderScript rs = null;
        try {
            rs = RenderScript.create(context);
            ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
            Allocation in = Allocation.createFromBitmap(rs, input);
            Allocation out = Allocation.createFromBitmap(rs, output);
            // Clamped to what the script accepts: 30 becomes 25 and 0 becomes 1.
            script.setRadius(Math.max(1, Math.min(25, radius)));
            script.setInput(in);
            script.forEach(out);
            out.copyTo(output);
            return output;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Releases the RenderScript context on both success and failure.
            if (rs != null) {
                rs.destroy();
            }
        }
    }
}
