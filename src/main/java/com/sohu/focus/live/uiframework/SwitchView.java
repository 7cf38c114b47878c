/*
 * Draws an on/off switch as a rounded track with a white knob, and handles taps on it. The click
 * handler set in the constructor either flips the state itself or asks the listener. With a
 * listener, the state changes only if the listener calls setOpened. setOpened stores the state and
 * invalidates, so onDraw repaints the track colour and the knob's side.
 */
package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An on/off switch. A tap asks its listener to turn it on or off (toggleToOn / toggleToOff) and the
 * listener decides by calling setOpened; with no listener the tap turns it over itself.
 */
public class SwitchView extends View {

    public interface OnStateChangedListener {
        void toggleToOn(SwitchView view);

        void toggleToOff(SwitchView view);
    }

    private static final int COLOR_ON = 0xFF4CD864;
    private static final int COLOR_OFF = 0xFFE3E3E3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener listener;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener the tap flips the state directly. Otherwise the listener is
                // asked for the opposite of the current state.
                if (listener == null) {
                    setOpened(!opened);
                } else if (opened) {
                    listener.toggleToOff(SwitchView.this);
                } else {
                    listener.toggleToOn(SwitchView.this);
                }
            }
        });
    }

    public boolean isOpened() {
        return opened;
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        // Without invalidate the new state would not show until some other redraw.
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 48x28 dp, e.g. 96x56 px at density 2. resolveSize takes the spec's
        // size when it is exact and caps the default at the spec's size when it is at most.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        rect.set(0, 0, w, h);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        // A corner radius of h/2 turns both ends of the track into semicircles.
        canvas.drawRoundRect(rect, h / 2, h / 2, paint);
        paint.setColor(0xFFFFFFFF);
        // The knob is smaller than the track by h/14 on each side, e.g. h=56 gives radius 28-4=24.
        float radius = h / 2 - h / 14;
        // The knob's centre sits h/2 from the left edge when off and w-h/2 when on, centring it in
        // the track's end semicircle.
        canvas.drawCircle(opened ? w - h / 2 : h / 2, h / 2, radius, paint);
    }
}
