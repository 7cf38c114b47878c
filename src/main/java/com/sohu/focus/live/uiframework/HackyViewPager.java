package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that a child can lock while it handles a horizontal drag itself (a seek bar, a
 * horizontal list), and that survives the pointer-index errors zoomable pages cause.
 */
public class HackyViewPager extends ViewPager {

    /**
     * Static, so one lock covers every pager at once and stays until setLocked(false).
     */
    private static boolean sLocked;

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sLocked) {
            return false;
        }
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (sLocked) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    public static void setLocked(boolean locked) {
        sLocked = locked;
    }
}
