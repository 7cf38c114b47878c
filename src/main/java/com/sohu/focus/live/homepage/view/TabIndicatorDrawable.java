/*
 * Draws a fixed-width bar centred in its bounds, using an antialiased paint whose colour comes
 * from setTint.
 */
package com.sohu.focus.live.homepage.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * The feeds' tab underline: a bar of a fixed width, centred under the selected tab, in the tint.
 */
public class TabIndicatorDrawable extends Drawable {

    private final int width;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TabIndicatorDrawable(int width) {
        this.width = width;
    }

    @Override
    public void setTint(int tintColor) {
        // The tint is applied straight to the paint, so the bar redraws in it.
        paint.setColor(tintColor);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // Half the width is taken with integer division: bounds from 0 to 100 and a width of 41
        // give left 30 and right 71.
        int left = bounds.centerX() - width / 2;
        canvas.drawRect(left, bounds.top, left + width, bounds.bottom, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because only the bar is painted, not the whole bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
