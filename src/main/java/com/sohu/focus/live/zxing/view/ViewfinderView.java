/*
 * Paints the scan overlay around CameraManager's framing square. A translucent mask covers the
 * rest of the view, an optional picture is scaled into the square, and a white outline is drawn
 * last, on top of both.
 */
package com.sohu.focus.live.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.sohu.focus.live.zxing.camera.CameraManager;

/**
 * Dims the preview outside the framing square and frames it; after a scan the last frame's
 * picture may stand in the square until the next scan clears it.
 */
public final class ViewfinderView extends View {

    private static final int MASK_COLOR = 0x60000000;
    private static final int FRAME_COLOR = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Bitmap resultBitmap;

    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Before CameraManager.init there is no manager, so nothing is drawn.
        if (CameraManager.get() == null) {
            return;
        }
        Rect frame = CameraManager.get().getFramingRect();
        int width = getWidth();
        int height = getHeight();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(MASK_COLOR);
        // Four strips cover everything outside the square without overlap: full width above and
        // below it, and side strips only the square's height. Example: on a 1080x1920 screen the
        // square spans x 202 to 877 and y 622 to 1297.
        canvas.drawRect(0, 0, width, frame.top, paint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, paint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, paint);
        canvas.drawRect(0, frame.bottom, width, height, paint);
        if (resultBitmap != null) {
            // A null source rectangle stretches the whole bitmap to fill the square.
            canvas.drawBitmap(resultBitmap, null, frame, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(FRAME_COLOR);
        canvas.drawRect(frame, paint);
    }

    public void clearResultBitmap() {
        resultBitmap = null;
        // invalidate schedules a redraw, so the square shows the live preview again.
        invalidate();
    }
}
