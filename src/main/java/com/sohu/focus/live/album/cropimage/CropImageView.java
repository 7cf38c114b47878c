/*
 * An ImageViewTouchBase that keeps a list of HighlightView crop frames in step with the image's
 * layout, zoom and pan, draws them over the image, and lets the user move or resize one by touch.
 * Layout and zoom reset each frame's drawMatrix from getUnrotatedMatrix, while panning shifts it
 * by the same delta. A touch picks the first frame whose hit mode is not 1 and feeds it movement
 * deltas. On release the view zooms and pans so that frame is shown large and inside the view.
 */
package com.sohu.focus.live.album.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;

public class CropImageView extends ImageViewTouchBase {

    /**
     * Kept in insertion order; touch hit-testing takes the first frame that matches.
     */
    ArrayList<HighlightView> highlights = new ArrayList<HighlightView>();

    Context context;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // When BitmapHolder.getBitmap() returns null, layout stops after the base class and the
        // frames are left as they are.
        if (BitmapHolder.getBitmap() == null)
            return;

        // change the rect of cropRect area
        if (!drawHighlights)  return;
        for (HighlightView hv : highlights) {
            // Each frame's matrix is reset from the current unrotated image matrix so its screen
            // position follows the new layout.
            hv.drawMatrix.set(getUnrotatedMatrix());
            hv.update();
            if (hv.shouldZoomToFit()) zoomToHighlight(hv);
        }
    }

    @Override
    protected void onZoom(float scale, float x, float y) {
        super.onZoom(scale, x, y);
        for (HighlightView hv : highlights) {
            hv.drawMatrix.set(getUnrotatedMatrix());
            hv.update();
        }
    }

    private boolean drawHighlights = true;

    public void setDrawHighlightOrNot(boolean val) {
        this.drawHighlights = val;
    }

    @Override
    protected void onPan(float dx, float dy) {
        super.onPan(dx, dy);
        for (HighlightView hv : highlights) {
            // Panning only shifts the image, so the frame's matrix gets the same translation
            // instead of a full reset.
            hv.drawMatrix.postTranslate(dx, dy);
            hv.update();
        }
    }

    HighlightView activeHighlight;
    private int hitMode;
    private float lastTouchX;
    private float lastTouchY;
    private int activePointerId;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are ignored while the activity reports it is saving, or when highlights are
        // turned off.
        if (((CropImageActivity)context).isSaving() || !drawHighlights) return false;

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // detect whether we are in the cropRect area
                for (HighlightView hv : highlights) {
                    int edge = hv.getHitMode(event.getX(), event.getY());
                    // Frames returning hit mode 1 are skipped; 32 selects Move and any other value
                    // selects Grow.
                    if (edge == 1) continue;

                    hitMode = edge;
                    activeHighlight = hv;
                    lastTouchX = event.getX();
                    lastTouchY = event.getY();
                    // The pointer id is kept so that moves reported for other fingers do not drive
                    // the frame.
                    activePointerId = event.getPointerId(event.getActionIndex());
                    activeHighlight.setMode(edge == 32 ? HighlightView.ModifyMode.Move : HighlightView.ModifyMode.Grow);
                    return true;
                }
                break;

            case MotionEvent.ACTION_UP:
                // zoomTo(activeHighlight) and recover the Mode
                if (activeHighlight != null) {
                    zoomToHighlight(activeHighlight);
                    activeHighlight.setMode(HighlightView.ModifyMode.None);
                }
                activeHighlight = null;
                center();
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            case MotionEvent.ACTION_MOVE:
                if (activeHighlight != null) {
                    if (event.getPointerId(event.getActionIndex()) == activePointerId) {
                        // Deltas are measured from the previous event, so each move shifts the
                        // frame by the finger's travel since then.
                        activeHighlight.handleMotion(hitMode, event.getX() - lastTouchX, event.getY() - lastTouchY);
                        lastTouchX = event.getX();
                        lastTouchY = event.getY();
                    }
                }
                if (getScale() == 1F) {
                    center();
                }
                break;
        }
        return true;
    }

    /**
     * Pans by the amount the frame sticks out of the view's bounds, taking the left and top edges
     * first when it overflows both sides. r.left = -40 with getLeft() 0 gives a pan of +40 in x.
     */
    private void keepHighlightInView(HighlightView hv) {
        Rect r = hv.cropRect;

        final int panDeltaX1 = Math.max(0, getLeft() - r.left);
        final int panDeltaX2 = Math.min(0, getRight() - r.right);
        final int panDeltaY1 = Math.max(0, getTop() - r.top);
        final int panDeltaY2 = Math.min(0, getBottom() - r.bottom);

        final int panDeltaX = panDeltaX1 != 0 ? panDeltaX1 : panDeltaX2;
        final int panDeltaY = panDeltaY1 != 0 ? panDeltaY1 : panDeltaY2;

        if (panDeltaX != 0 || panDeltaY != 0) panBy(panDeltaX, panDeltaY);
    }

    private void zoomToHighlight(HighlightView hv) {
        Rect rect = hv.cropRect;

        float cropWidth = rect.width();
        float cropHeight = rect.height();

        // The target makes the frame fill 60% of the view in its tighter dimension, relative to
        // the current scale and never below 1. A 1000x1600 view with a 500x500 frame at scale 1
        // gives min(1.2, 1.92) = 1.2.
        float scale = Math.min(getWidth() / cropWidth * 0.6F, getHeight() / cropHeight * 0.6F);
        scale = getScale() * scale;
        scale = Math.max(1F, scale);

        // Zooms only when the change is more than 10% of the target, around the frame's centre
        // mapped to view coordinates: 1.2 against 1 gives 0.167, so it zooms.
        if ((Math.abs(scale - getScale()) / scale) > 0.1) {
            float[] coordinates = new float[] {hv.displayRect.centerX(), hv.displayRect.centerY()};
            getUnrotatedMatrix().mapPoints(coordinates);
            zoomTo(scale, coordinates[0], coordinates[1], 300F);
        }

        keepHighlightInView(hv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Frames are drawn after the image so they appear on top of it.
        for (HighlightView hv : highlights) {
            hv.draw(canvas);
        }
    }

    public void addHighlightView(HighlightView hv) {
        highlights.add(hv);
        // Invalidates so the new frame is drawn on the next pass.
        invalidate();
    }
}
