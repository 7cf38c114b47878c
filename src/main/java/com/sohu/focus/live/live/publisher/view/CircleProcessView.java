/*
 * Draws a round progress indicator: a translucent dark disc under a red ring arc whose length
 * follows progress. The stroke width comes from styled attributes, onMeasure derives the geometry
 * from the smaller side, and setProgress redraws with the new fraction.
 */
package com.sohu.focus.live.live.publisher.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.sohu.focus.live.R;

public class CircleProcessView extends View {
    private Paint backgroundPaint;
    private Paint progressPaint;
    private RectF arcBounds;
    /**
     * Fraction of the full ring; 1.0 draws the whole circle, and the value is not clamped.
     */
    private float progress = 1.0f;
    private int diameter;
    private int radius;
    private int center;
    private int strokeWidth;

    public CircleProcessView(Context context) {
        this(context, null);
    }

    public CircleProcessView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProcessView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray attributesArray = context.obtainStyledAttributes(attrs, R.styleable.CircleProcessView
                , defStyleAttr, 0);
        // Index 0 of the CircleProcessView styleable, 0 pixels when unset.
        strokeWidth = attributesArray.getDimensionPixelSize(0, 0);
        attributesArray.recycle();
        backgroundPaint = new Paint();
        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setColor(Color.parseColor("#33000000"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(Color.parseColor("#FF4D4D"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Geometry fills a square of the smaller side from the top-left corner, e.g. 100x80 with
        // stroke 8 gives diameter 80, center 40, radius 32 and arc bounds 4 to 76, so the stroke
        // on radius 36 spans 32 to 40, meeting the disc inside and the square's edge outside.
        diameter = Math.min(getMeasuredWidth(), getMeasuredHeight());
        center = diameter / 2;
        radius = center - strokeWidth;
        arcBounds = new RectF(center - radius - strokeWidth / 2,
                center - radius - strokeWidth / 2,
                center + radius + strokeWidth / 2,
                center + radius + strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(center, center, radius, backgroundPaint);
        // Starts at the top (270 degrees) and runs counterclockwise because the sweep is negative.
        canvas.drawArc(arcBounds, 270.0f, -360f * progress, false, progressPaint);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
