package com.sohu.focus.live.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * A tappable stretch of text drawn in the given colour, without underline; the subclass says what a
 * tap does. Used with LinkMovementHelper.
 */
public abstract class ClickableLinkSpan extends ClickableSpan {

    private final int color;

    public ClickableLinkSpan(int color) {
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(color);
        ds.setUnderlineText(false);
    }
}
