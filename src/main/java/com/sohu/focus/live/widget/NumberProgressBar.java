/*
 * Draws one row in three pieces: a done segment, the percentage text right after it, and the
 * remaining segment after the text, so the text travels with the progress. setProgress clamps the
 * value and asks for a redraw, onMeasure takes the height from the text, and onDraw works out
 * where each piece goes.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal progress bar (0..100) with the percentage written where the done part ends.
 */
public class NumberProgressBar extends View {

    private static final int MAX = 100;
    private final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both are in pixels, converted from 2dp and 4dp with the screen density.
     */
    private final float barHeight;
    private final float textGap;
    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textGap = 4 * density;
        reachedPaint.setColor(0xFFFF4D4D);
        unreachedPaint.setColor(0xFFCCCCCC);
        textPaint.setColor(0xFFFF4D4D);
        // Uses scaledDensity, so the text follows the user's font scale.
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setProgress(int progress) {
        // Clamping keeps onDraw's fraction inside the track: setProgress(150) stores 100 and
        // setProgress(-5) stores 0.
        this.progress = Math.max(0, Math.min(progress, MAX));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height is one line of text plus the vertical padding; the width is whatever the
        // parent offers, since the bar stretches.
        int height = (int) (textPaint.descent() - textPaint.ascent()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        float left = getPaddingLeft();
        // The track leaves room for the text and a gap on each side, so the text still fits at
        // 100%. Example: width 300px, no padding, text 30px and gap 8px give a track of 254px.
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - 2 * textGap;
        // Example: progress 40 on a 254px track gives reachedEnd = 101.6.
        float reachedEnd = left + width * progress / MAX;
        float centerY = getHeight() / 2f;
        canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, reachedPaint);
        float textX = reachedEnd + textGap;
        // The ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on centerY.
        canvas.drawText(text, textX, centerY - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        float unreachedStart = textX + textWidth + textGap;
        canvas.drawRect(unreachedStart, centerY - barHeight / 2, getWidth() - getPaddingRight(), centerY + barHeight / 2, unreachedPaint);
    }
}
