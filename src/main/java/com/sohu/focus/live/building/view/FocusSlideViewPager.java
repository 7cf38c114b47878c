package com.sohu.focus.live.building.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The header pager of a building's detail: paging by touch can be switched off (one page only).
 * Dragging on past the last page pulls in a side view and reports how far it was dragged.
 */
public class FocusSlideViewPager extends ViewPager {

    private boolean enableSlide = true;
    private View leftView;
    private DragListener listener;
    private float downX;
    private float dragDistance;

    /**
     * Told the distance (px, negative to the left) a drag past the last page has gone.
     */
    public interface DragListener {
        void onDrag(float distance);
    }

    public FocusSlideViewPager(Context context) {
        super(context);
    }

    public FocusSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableSlide(boolean enableSlide) {
        this.enableSlide = enableSlide;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return enableSlide && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return enableSlide && super.onTouchEvent(ev);
    }

    /**
     * The view pulled in beside the last page while it is dragged on.
     */
    public void setLeftView(View leftView) {
        this.leftView = leftView;
    }

    public void setListener(DragListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                dragDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                boolean onLast = getAdapter() != null && getCurrentItem() == getAdapter().getCount() - 1;
                float distance = ev.getX() - downX;
                if (enableSlide && onLast && distance < 0) {
                    dragDistance = distance;
                    if (listener != null) {
                        listener.onDrag(distance);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragDistance = 0;
                invalidate();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (leftView == null || dragDistance == 0) {
            return;
        }
        int width = (int) -dragDistance;
        if (leftView.getWidth() != width || leftView.getHeight() != getHeight()) {
            leftView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.EXACTLY));
            leftView.layout(0, 0, width, getHeight());
        }
        canvas.save();
        canvas.translate(getScrollX() + getWidth() - width, 0);
        leftView.draw(canvas);
        canvas.restore();
    }
}
