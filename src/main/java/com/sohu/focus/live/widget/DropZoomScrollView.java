/*
 * A ScrollView that enlarges the first child of its inner container when pulled down while at the
 * top, and animates it back when the finger lifts. The view is its own OnTouchListener, so
 * dropZoomTouch sees events before normal scrolling: false hands the event on to the ScrollView,
 * true swallows it. The child's measured size is read on the first touch where it is positive, and
 * its layout params are saved on the first zoom. applyZoom and springBack both rely on those saved
 * values.
 */
package com.sohu.focus.live.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.customview.widget.ViewDragHelper;

public class DropZoomScrollView extends ScrollView implements View.OnTouchListener {
    private ViewDragHelper mDragHelper;
    private View mContentView;
    private float dragStartY=0;
    /**
     * While a pull is running, dragStartY is kept and the scroll position check is skipped.
     */
    private Boolean isDragging =false;

    private int originalWidth;
    private int originalHeight;
    private final boolean zoomEnabled =false;
    /**
     * Down position, used to decide whether a move is mostly vertical.
     */
    private float downY=0,downX=0;
    /**
     * Layout param width and height from before any zoom, saved once and restored when the zoom
     * returns to 0.
     */
    private int originalLpWidth;
    private int originalLpHeight;
    private boolean lpSaved = false;

    /**
     * Captures a view only while no pull is running; clamping uses the defaults.
     */
    private ViewDragHelper.Callback dragCallback =new ViewDragHelper.Callback() {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return !isDragging;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            return super.clampViewPositionHorizontal(child, left, dx);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return super.clampViewPositionVertical(child, top, dy);
        }
    };

    public DropZoomScrollView(Context context) {
        super(context);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DropZoomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after inflation, when the children this setup looks for exist.
        initDragHelper();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void initDragHelper() {
        mDragHelper= ViewDragHelper.create(this,dragCallback);
        setOverScrollMode(OVER_SCROLL_NEVER );
        // The first child is cast to ViewGroup and its first child becomes the zoom target; if
        // either is missing, no touch listener is set and no zoom occurs.
        if (getChildAt(0) != null) {
            ViewGroup vg = (ViewGroup) getChildAt(0);
            if (vg.getChildAt(0) != null) {
                mContentView = vg.getChildAt(0);
                this.setOnTouchListener(this);
            }
        }
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return dropZoomTouch(event);
    }

    private boolean dropZoomTouch(MotionEvent ev) {
        // Read again on each touch while still zero, such as before the first layout.
        if (originalWidth <= 0 || originalHeight <= 0) {
            originalWidth = mContentView.getMeasuredWidth();
            originalHeight = mContentView.getMeasuredHeight();
        }

        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // 如果没记录初始位置则记录，如果已经拉动则不需要滚轴到顶端
                if (!isDragging) {
                    // A pull only starts at the top; otherwise the ScrollView scrolls as usual.
                    if (getScrollY() != 0) {
                        return false;
                    }
                    // Until a pull starts, each move resets the reference point, so the zoom is
                    // measured from the last move before the threshold was crossed.
                    dragStartY = ev.getY();
                }
                //move started.
                float verticalDis=Math.abs(downY-ev.getY());
                // A pull needs more than 8px from the down point and more vertical than horizontal
                // travel.
                if (verticalDis > 8 && Math.abs(downX - ev.getX()) < Math.abs(downY - ev.getY())) {
                    // Finger travel is damped by 0.6; example: 100px below dragStartY gives 60 and
                    // applyZoom(61). Upward travel returns false so the view scrolls.
                    int dd = (int) ((ev.getY() - dragStartY) * 0.6);
                    if (dd < 0) {
                        return false;
                    }
                    mDragHelper.processTouchEvent(ev);
                    isDragging =true;
                    applyZoom(dd+1);
                }
                // Moves at the top are swallowed even below the threshold, so small pulls do not
                // scroll the view.
                return true;
            case MotionEvent.ACTION_DOWN:
                downX=ev.getX();
                downY=ev.getY();
                // Only the down position is recorded; the ScrollView still handles the down.
                return false;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 回弹
                isDragging =false;
                // Runs even when no pull happened; the overshoot is then 0 and the animation takes
                // 0 ms.
                springBack();
                return false;
            default:
                return false;
        }
    }

    public void springBack() {
        // Overshoot is the extra width from the last layout, and the duration is 0.7 ms per pixel;
        // example: 100px takes 70 ms, with zoom values from 100 down to 0.
        final float overshoot = mContentView.getMeasuredWidth() - originalWidth;
        dragStartY = 0;
        ValueAnimator oa = ObjectAnimator.ofFloat(0, 1);
        oa.setDuration((long) (overshoot * 0.7));
        oa.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                applyZoom(overshoot - fraction * overshoot);
            }
        });
        oa.start();
    }

    public void applyZoom(float dd) {
        if (originalHeight <= 0 || originalWidth <= 0) {
            return;
        }

        // Height grows by the same factor as width to keep the aspect ratio; example: 400x200 with
        // dd 100 gives scale 1.25 and 500x250.
        float scale =  ((originalWidth + dd) / originalWidth);
        ViewGroup.LayoutParams lp = mContentView.getLayoutParams();
        if (!lpSaved) {
            originalLpWidth = lp.width;
            originalLpHeight = lp.height;
            lpSaved = true;
        }
        // At zero or below, the saved params are put back as they were, rather than the measured
        // pixel sizes.
        if (dd <= 0) {
            lp.width = originalLpWidth;
            lp.height = originalLpHeight;
        } else {
            lp.width = (int) (originalWidth + dd);
            lp.height = (int) (originalHeight * scale);
        }
        // Setting the params triggers a new layout with the new size.
        mContentView.setLayoutParams(lp);
    }
}
