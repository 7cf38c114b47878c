/*
 * Draws a stroked rectangle that PanelSlider drags as its selection window. The view is forced to
 * a fixed width and draws only its outline. It keeps a tick index and a pressed flag, which the
 * slider reads and writes while tracking a touch. hitTest gives a touch target larger than the
 * drawn box.
 */
package com.sohu.focus.live.live.videopublish.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

public class Panel extends View {

    private Paint paint = new Paint();
    private int measureWidth;
    private int color;
    private int strokeWidth;
    /**
     * 15 dp is converted to pixels once in the constructor; at density 3 this is 45 px.
     */
    private final int hitPadding;
    private int rangeIndex;
    private boolean pressed;

    public Panel(Context context, int width, int strokeWidth, int color) {
        super(context);
        measureWidth = width;
        this.color = color;
        this.strokeWidth = strokeWidth;

        paint.setColor(this.color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(this.strokeWidth);

        hitPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is forced to exactly the constructor's width, while height takes its size from the
        // parent's spec, also as exact.
        if (measureWidth != 0) {
            super.onMeasure(MeasureSpec.makeMeasureSpec(measureWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(MeasureSpec
                    .getSize(heightMeasureSpec), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getMeasuredWidth(), getMeasuredHeight(), paint);
    }

    // Hit area is the panel's bounds expanded by hitPadding on every side.
    public boolean hitTest(int x, int y) {
        Rect rect = new Rect();
        // getHitRect reports bounds in the parent's coordinates, which match the raw MotionEvent x
        // and y that PanelSlider passes in.
        getHitRect(rect);
        rect.left -= hitPadding;
        rect.right += hitPadding;
        rect.top -= hitPadding;
        rect.bottom += hitPadding;
        return rect.contains(x, y);
    }

    public int getRangeIndex() {
        return rangeIndex;
    }

    public void setTickIndex(int index) {
        rangeIndex = index;
    }

    /**
     * Pressed state is a plain field that replaces View's own, so changing it causes no
     * drawable-state refresh or redraw.
     */
    @Override
    public boolean isPressed() {
        return pressed;
    }

    @Override
    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
