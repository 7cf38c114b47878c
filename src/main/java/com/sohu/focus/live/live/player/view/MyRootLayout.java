/*
 * Root layout whose touch handling can be switched off for every instance at once through a single
 * static flag.
 */
package com.sohu.focus.live.live.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 可全局锁定触摸事件的根布局
 */
public class MyRootLayout extends RelativeLayout {
    /**
     * Static, so setLocked affects all MyRootLayout instances, including ones created later.
     */
    private static boolean sLocked;

    public MyRootLayout(Context context) {
        super(context);
    }

    public MyRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRootLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (sLocked) {
            // While locked the layout never intercepts, so touches still reach children, and
            // onTouchEvent below consumes nothing.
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
    public boolean onTouchEvent(MotionEvent event) {
        if (sLocked) {
            return false;
        }
        return super.onTouchEvent(event);
    }

    public static void setLocked(boolean locked){
        sLocked = locked;
    }
}
