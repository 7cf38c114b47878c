/*
 * Implements a horizontal range picker: a Panel child sits over the content, and a translucent
 * mask covers the area on each side of it. A down inside the panel's padded hit area marks it
 * pressed. Moves past the touch slop then drag it by the finger's delta, and up or cancel snaps it
 * to the nearest tick. The measured width less panelSize is split into tickCount equal steps. The
 * current index is stored on the panel and reported to a weakly held RangeListener.
 */
package com.sohu.focus.live.live.videopublish.picker;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.kernel.utils.ScreenUtil;

import java.lang.ref.WeakReference;

public class PanelSlider extends ViewGroup {

    /**
     * Default used only when the width derived from the screen comes out as zero.
     */
    private int panelWidth = 250;
    private Panel panel;
    private Paint bgPaint;
    private int minTick = 0;
    private int maxTick = 100;
    private int tickStep = 1;
    private int rangeLength;
    /**
     * Computed from the default fields as 100 ticks; setMaxTick recomputes it.
     */
    private int tickCount = (maxTick - minTick) / tickStep;
    private int strokeWidth;
    private int color;
    /**
     * startX and endX lie half a panel width in from each edge; ensureBounds fills them lazily on
     * the first drag.
     */
    private float startX;
    private float endX;
    private int downX;
    private int lastX;
    private boolean dragged = false;
    private boolean fixedWidth;
    private int touchSlop;
    private float intervalLength;
    /**
     * Held weakly, so a listener referenced nowhere else can be collected, and its callbacks then
     * stop.
     */
    private WeakReference<RangeListener> listener;
    private int panelSize;

    public PanelSlider(Context context) {
        this(context, null);
    }

    public PanelSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PanelSlider(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        int margin = getContext().getResources().getDimensionPixelOffset(R.dimen.margin_little_xxxxx);
        // Takes the screen width less both margins and splits it into six; 1080 and 20 give 173
        // px.
        int width = ((ScreenUtil.getScreenWidth(getContext()) - (margin << 1)) / 6);
        if (width != 0) {
            panelWidth = width;
        }

        final TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.PanelSlider, 0, 0);
        // Attributes are read by raw index (0 color, 1 stroke, 2 background, 3 panel size, 5 fixed
        // width), so these indices must follow the entry order of the PanelSlider styleable.
        strokeWidth = arr.getDimensionPixelSize(1, 20);
        color = arr.getColor(0, Color.WHITE);
        fixedWidth = arr.getBoolean(5, false);
        // With fixedWidth, the panel spans the computed width plus one stroke, for example 173 +
        // 20 = 193 px.
        if (fixedWidth) {
            panelSize = panelWidth + strokeWidth;
        } else {
            panelSize = arr.getDimensionPixelOffset(3, panelWidth);
        }
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

        bgPaint = new Paint();
        // The default mask is black at alpha 0xA0.
        int mask = 0xA0000000;
        int bgColor = arr.getColor(2, mask);
        arr.recycle();
        bgPaint.setColor(bgColor);

        panel = new Panel(context, panelSize, strokeWidth, color);
        addView(panel);
        // A ViewGroup skips onDraw by default; this call enables the mask drawing.
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        panel.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The panel is always laid out at x 0, so its horizontal position comes only from the
        // translation that setX applies.
        panel.layout(0, 0, panel.getMeasuredWidth(),
                panel.getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        int pw = panel.getMeasuredWidth();
        float lx = panel.getX();
        // Shades only what lies outside the panel: with width 1020 and a 170 px panel at x 300, it
        // covers 0–300 and 470–1020.
        if (lx > 0) {
            canvas.drawRect(0, 0, lx, height, bgPaint);
        }

        float rx = lx + pw;
        if (rx < width) {
            canvas.drawRect(rx, 0, width, height, bgPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                int x = (int) event.getX();
                int y = (int) event.getY();
                downX = x;
                lastX = downX;
                dragged = false;
                // A down returns true only when it grabs the panel, so later moves and the up
                // reach this view only in that case.
                if (!panel.isPressed() && panel.hitTest(x, y)) {
                    panel.setPressed(true);
                    if (listener != null && listener.get() != null) {
                        listener.get().onPanelPressed();
                    }
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                x = (int) event.getX();
                boolean handled = false;
                // lastX follows every move, even within the slop. The first drag delta counts from
                // the previous event, not from the down: a down at 100, then moves to 105 and 112
                // with slop 8, moves the panel by 7.
                if (!dragged && Math.abs(x - downX) > touchSlop) {
                    dragged = true;
                }
                if (dragged) {
                    int dx = x - lastX;
                    if (panel.isPressed()) {
                        // Keeps a scrolling parent from taking over the gesture while dragging;
                        // the up or cancel branch releases it.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        movePanel(dx);
                        invalidate();
                        handled = true;
                    }
                }
                lastX = x;
                return handled;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                dragged = false;
                downX = 0;
                lastX = 0;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (panel.isPressed()) {
                    // snapToTick clears the pressed flag, so the release callback fires once per
                    // press.
                    snapToTick();
                    invalidate();
                    if (listener != null && listener.get() != null) {
                        listener.get().onTickReleased(panel.getRangeIndex());
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    private void movePanel(int dx) {
        float panelX = panel.getX();
        float deltaX = dx;
        float moveX = panelX + deltaX;
        ensureBounds();
        // pw is the panel's candidate center. It moves only while the center stays strictly
        // between startX and endX; past the left bound it clamps to x 0 with tick 0, and past the
        // right bound it stays put.
        float pw = panel.getX() + startX + deltaX;
        if (pw > startX && pw < endX) {
            panel.setX(moveX);
            // The tick comes from the center's offset: center 400 with startX 85 gives 315 / 8.5 =
            // 37.06, which is tick 37.
            int rangeIndex = tickFromPosition(pw - startX);
            if (panel.getRangeIndex() != rangeIndex) {
                panel.setTickIndex(rangeIndex);
                notifyTickChanged();
            }
        }

        if (pw < startX) {
            panel.setX(0);
            if (panel.getRangeIndex() != 0) {
                panel.setTickIndex(0);
                notifyTickChanged();
            }
        }
    }

    private void ensureBounds() {
        // Zero means not yet computed, so both values are set only once.
        if (startX == 0 || endX == 0) {
            startX = panel.getMeasuredWidth() / 2;
            endX = getMeasuredWidth() - startX;
        }
    }

    public float getStart() {
        return startX;
    }

    private void snapToTick() {
        // The panel's left x equals its center less startX, so this is the same offset that
        // movePanel uses; x 318 at 8.5 px rounds to tick 37.
        int index = tickFromPosition(panel.getX());
        // An index above maxTick is pulled back to maxTick - 1, while an index equal to maxTick is
        // kept.
        if (index > maxTick) {
            index = maxTick - 1;
        }
        boolean update = moveToTick(index);
        if (update) {
            notifyTickChanged();
        }
        panel.setPressed(false);
    }

    private boolean moveToTick(int index) {
        // Tick 0 sits at x 0, and tick tickCount sits at the range length, which puts the panel's
        // right edge at the view's right edge.
        panel.setX(index * getIntervalLength());
        if (panel.getRangeIndex() != index) {
            panel.setTickIndex(index);
            return true;
        }
        return false;
    }

    public int tickFromPosition(float px) {
        // A zero interval gives NaN for px 0, which rounds to 0, and Infinity otherwise, which
        // rounds to Integer.MAX_VALUE.
        return Math.round(px / getIntervalLength());
    }

    private float getIntervalLength() {
        // Zero when maxTick equals minTick, which avoids a zero divisor.
        if (tickCount == 0) {
            return 0;
        }
        // Cached once non-zero; setMaxTick clears it. E.g. width 1020 and panelSize 170
        // give range 850, so 100 ticks are 8.5 px each.
        if (intervalLength == 0) {
            intervalLength = getRangeLength() / (float) tickCount;
        }
        return intervalLength;
    }

    private float getRangeLength() {
        int width = getMeasuredWidth();
        // When the view is narrower than the panel, zero is returned and nothing is cached, so a
        // later call can still compute the range.
        if (width < panelSize) {
            return 0;
        }
        // Cached once non-zero and never cleared, including by setMaxTick, so later width changes
        // do not alter it.
        if (rangeLength == 0) {
            rangeLength = width - panelSize;
        }
        return rangeLength;
    }

    private void notifyTickChanged() {
        if (listener != null && listener.get() != null) {
            listener.get().onRangeChanged(this, panel.getRangeIndex());
        }
    }

    public void setRangeChangeListener(RangeListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    /**
     * Detaches the panel child and empties the weak reference, so no further listener callbacks
     * follow.
     */
    public void reset() {
        removeAllViews();
        if (listener != null) {
            listener.clear();
        }
    }

    public int getMaxTick() {
        return maxTick;
    }

    public void setMaxTick(int maxTick) {
        this.maxTick = maxTick;
        // Integer division sets the tick count: maxTick 50 with step 1 gives 50 ticks. Zeroing
        // intervalLength forces it to be recomputed on next use.
        this.tickCount = (maxTick - minTick) / tickStep;
        this.intervalLength = 0;
    }

    /**
     * onPanelPressed fires on a down that grabs the panel. onRangeChanged fires on each tick
     * change during a drag or snap. onTickReleased gets the final index on up or cancel.
     */
    public interface RangeListener {
        void onRangeChanged(PanelSlider rangeBar, int tickIndex);

        void onPanelPressed();

        void onTickReleased(int tickIndex);
    }
}
