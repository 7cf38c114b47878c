/*
 * Lets the user drag the first child of this LinearLayout around inside it. A ViewDragHelper is
 * fed from onInterceptTouchEvent and onTouchEvent, and its callback clamps the child within the
 * padded bounds. Each move is written back into the child's margins, so the next layout pass keeps
 * the child where it was dropped. When the drag settles, the listener receives those margins.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.customview.widget.ViewDragHelper;

public class DragLayout extends LinearLayout {
    private final ViewDragHelper dragHelper;
    /**
     * Null until setDragListener is called; the idle callback checks it before use.
     */
    private DragListener dragListener;

    public DragLayout(Context context) {
        this(context, null);
    }

    public DragLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A sensitivity of 1.0f keeps the helper's default touch slop.
        dragHelper = ViewDragHelper.create(this, 1.0f, new ViewDragCallback());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        int action = ev.getAction();
        // Clearing the helper at the start or abort of a gesture drops any state left over from
        // the previous one.
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_CANCEL) {
            dragHelper.cancel();
        }

        // Returns true once the helper decides a drag has begun, which takes the rest of the
        // gesture away from the child.
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        View view = getChildAt(0);
        if (view == null) {
            return false;
        }

        // Only touches inside the first child's current box reach the helper; getX and getY
        // include translation. Returning false elsewhere, including on ACTION_DOWN, lets the event
        // fall through to whatever is under this layout.
        if (x >= view.getX() && x <= view.getX() + view.getWidth()
                && y >= view.getY() && y <= view.getY() + view.getHeight()) {

            dragHelper.processTouchEvent(event);
            return true;
        }

        return false;
    }

    private class ViewDragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return true;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // Keeps left within [paddingLeft, width - childWidth]. With paddingLeft 10, width 500
            // and a 100-wide child, -5 becomes 10 and 450 becomes 400; the vertical clamp below
            // follows the same rule.
            if (getPaddingLeft() > left) {
                return getPaddingLeft();
            }
            return Math.min(getWidth() - child.getWidth(), left);
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            if (getPaddingTop() > top) {
                return getPaddingTop();
            }
            return Math.min(getHeight() - child.getHeight(), top);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // LinearLayout children carry LinearLayout.LayoutParams, a MarginLayoutParams
                // subclass, so the cast holds for them.
                MarginLayoutParams marginLayoutParams = (MarginLayoutParams) getChildAt(0).getLayoutParams();
                if (dragListener != null) {
                    dragListener.onLayoutParamsChanged(marginLayoutParams);
                }
            }
            super.onViewDragStateChanged(state);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            // The right and bottom margins take whatever space remains: a parent 500 wide, left
            // 120 and a child 100 wide give a right margin of 280.
            int right = getMeasuredWidth() - left - changedView.getMeasuredWidth();
            int bottom = getMeasuredHeight() - top - changedView.getMeasuredHeight();
            MarginLayoutParams marginLayoutParams = (MarginLayoutParams) changedView.getLayoutParams();
            marginLayoutParams.setMargins(left, top, right, bottom);
            changedView.setLayoutParams(marginLayoutParams);
            super.onViewPositionChanged(changedView, left, top, dx, dy);
        }
    }

    public void setDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    interface DragListener {
        void onLayoutParamsChanged(MarginLayoutParams marginLayoutParams);
    }

}
