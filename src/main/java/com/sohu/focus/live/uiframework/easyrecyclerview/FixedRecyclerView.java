/*
 * RecyclerView that, when horizontal interception is switched on, settles each drag with its
 * parent inside dispatchTouchEvent. A down event claims the gesture. Each move compares raw-screen
 * deltas since the previous event. Up or cancel hands control back to the parent. The locked flag
 * is state shared across one gesture and is pushed to HackyViewPager after every event. With the
 * option off, touch handling is plain RecyclerView.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.sohu.focus.live.uiframework.HackyViewPager;

public class FixedRecyclerView extends RecyclerView {

    /**
     * True once a move in the current gesture was at least as horizontal as vertical; cleared on
     * up or cancel.
     */
    boolean locked = false;
    /**
     * Raw coordinates of the previous event; -1 until the first down sets them.
     */
    private int lastX = -1;
    private int lastY = -1;
    private boolean needInterceptHorizontal = false;

    public FixedRecyclerView(Context context) {
        this(context, null);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNeedInterceptHorizontal(boolean needInterceptHorizontal) {
        this.needInterceptHorizontal = needInterceptHorizontal;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (!needInterceptHorizontal) {
            return super.dispatchTouchEvent(ev);
        } else {
            // Raw coordinates keep the deltas in screen space, unaffected by where this view sits
            // or scrolls.
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();

            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    lastX = x;
                    lastY = y;
                    // The parent is barred from intercepting from the start, so this view owns the
                    // gesture until a vertical move releases it.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Example: a move from (100,200) to (110,205) gives deltaX 10 and deltaY 5, so
                    // it counts as horizontal.
                    int deltaX = x - lastX;
                    int deltaY = y - lastY;
                    // A tie counts as horizontal. Once set, locked stays true for the rest of the
                    // gesture; until then a vertical move lets the parent take the drag.
                    if (Math.abs(deltaX) >= Math.abs(deltaY)) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                        locked = true;
                    } else if (!locked) {
                        getParent().requestDisallowInterceptTouchEvent(false);
                    }
                    lastX = x;
                    lastY = y;
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    locked = false;
                    getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                default:
                    break;
            }

            // This runs for every action in this mode, so HackyViewPager's static lock follows
            // this gesture's state, including the reset on up or cancel.
            HackyViewPager.setLocked(locked);
            return super.dispatchTouchEvent(ev);
        }
    }
}
