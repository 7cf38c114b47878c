/*
 * Measuring gives the content child the full row width and each menu child its own width at the
 * content's height, and adds the menu widths into menuWidth. Layout puts the children side by
 * side, so the menu lies past the right edge. A horizontal drag scrolls the view between 0 and
 * menuWidth. On release, openMenu or closeMenu starts an OverScroller animation that computeScroll
 * plays frame by frame. The static viewCache, shared by all rows, records the open row, and a
 * touch-down on another row closes it.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

/**
 * A list row whose first child is the content and whose other children are menu buttons laid to its
 * right: swiping the row left reveals them, and it settles open or closed. Only one row is open at a
 * time; {@link #getViewCache()} is the open one.
 */
public class SwipeMenuLayout extends ViewGroup {

    /**
     * Cleared when its row closes or leaves the window, so it never points at a detached view.
     */
    private static SwipeMenuLayout viewCache;

    private final OverScroller scroller;
    private final int touchSlop;
    private int menuWidth;
    private float downX;
    private float lastX;

    public SwipeMenuLayout(Context context) {
        this(context, null);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static SwipeMenuLayout getViewCache() {
        return viewCache;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        // Reset on every pass because the loop below adds to it.
        menuWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidthSpec = i == 0 ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            // The content child's height is left free, while each menu child is forced to the
            // content's height so the buttons match the row.
            child.measure(childWidthSpec, i == 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(getChildAt(0).getMeasuredHeight(), MeasureSpec.EXACTLY));
            if (i == 0) {
                height = child.getMeasuredHeight();
            } else {
                menuWidth += child.getMeasuredWidth();
            }
        }
        // The measured width is just the row width; the menu sits outside these bounds and shows
        // only by scrolling.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Example: a 1080px row with two 200px buttons puts the content at 0..1080 and the
            // buttons at 1080..1280 and 1280..1480, with menuWidth 400.
            child.layout(left, 0, left + child.getMeasuredWidth(), child.getMeasuredHeight());
            left += child.getMeasuredWidth();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                // Touching any row first closes the menu of the row that is open, so at most one
                // stays open.
                if (viewCache != null && viewCache != this) {
                    viewCache.closeMenu();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only horizontal travel is checked. Past the touch slop the row takes the gesture
                // from its children, stops any settle animation and asks the parent list not to
                // intercept, so later moves come to onTouchEvent.
                if (Math.abs(ev.getX() - downX) > touchSlop) {
                    scroller.abortAnimation();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                scroller.abortAnimation();
                // Returning true on down keeps the rest of the gesture coming here when no child
                // took it.
                return true;
            case MotionEvent.ACTION_MOVE:
                // A finger moving left increases the scroll, which reveals the menu. Example:
                // scrollX 100, lastX 500 and x 450 give 150, which is then clamped to
                // 0..menuWidth.
                int scrollX = (int) (getScrollX() + lastX - ev.getX());
                scrollTo(Math.max(0, Math.min(scrollX, menuWidth)), 0);
                lastX = ev.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A row with menuWidth 400 opens when released at 201 and closes at 200.
                if (getScrollX() > menuWidth / 2) {
                    openMenu();
                } else {
                    closeMenu();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void openMenu() {
        viewCache = this;
        scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    public void closeMenu() {
        // The cache is cleared only when it holds this row, so closing one row never forgets a
        // different open row.
        if (viewCache == this) {
            viewCache = null;
        }
        scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        // Each frame applies the scroller's position and schedules the next frame, until the
        // animation ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewCache == this) {
            viewCache = null;
        }
        super.onDetachedFromWindow();
    }
}
