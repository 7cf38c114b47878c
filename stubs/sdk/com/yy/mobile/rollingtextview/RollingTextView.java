// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served): text that rolls from its old value to the new
// one; the old text slides up and out while the new one slides in from below, over the animation duration.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Only textSize and textColor are read from XML, with 14sp and black otherwise. Text is always
 * drawn from the left padding and centred vertically, with no gravity, character order or
 * per-character strategy as the library has.
 */
public class RollingTextView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private CharSequence text = "";
    private CharSequence previousText = "";
    private float progress = 1f;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
        if (attrs != null) {
            int[] textAttrs = {android.R.attr.textSize, android.R.attr.textColor};
            android.content.res.TypedArray a = context.obtainStyledAttributes(attrs, textAttrs);
            paint.setTextSize(a.getDimension(0, paint.getTextSize()));
            paint.setColor(a.getColor(1, 0xFF000000));
            a.recycle();
        }
        animator.setDuration(750);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
    }

    public CharSequence getText() {
        return text;
    }

    public void setText(CharSequence text) {
        CharSequence next = text == null ? "" : text;
        if (next.toString().equals(this.text.toString())) {
            return;
        }
        previousText = this.text;
        this.text = next;
        requestLayout();
        animator.cancel();
        progress = 0f;
        animator.start();
    }

    public void setAnimationDuration(long duration) {
        animator.setDuration(duration);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = Math.max(paint.measureText(text.toString()), paint.measureText(previousText.toString()));
        Paint.FontMetrics fm = paint.getFontMetrics();
        int w = (int) Math.ceil(width) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float height = getHeight();
        float baseline = (height - paint.descent() - paint.ascent()) / 2;
        float x = getPaddingLeft();
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), height);
        // The whole string moves as one block, whereas the library rolls each character on its
        // own.
        if (progress < 1f) {
            canvas.drawText(previousText.toString(), x, baseline - height * progress, paint);
        }
        canvas.drawText(text.toString(), x, baseline + height * (1f - progress), paint);
        canvas.restore();
    }
}
