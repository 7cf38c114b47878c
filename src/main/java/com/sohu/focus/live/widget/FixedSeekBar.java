/*
 * Seek bar whose touch handling also sets two static lock flags, true while a finger is down or
 * moving and false on release or any other action.
 */
package com.sohu.focus.live.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

import com.sohu.focus.live.live.player.view.MyRootLayout;
import com.sohu.focus.live.uiframework.HackyViewPager;

public class FixedSeekBar extends SeekBar {
    public FixedSeekBar(Context context) {
        this(context, null);
    }

    public FixedSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean res = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                res = true;
                break;
            case MotionEvent.ACTION_MOVE:
                res = true;
                break;
            case MotionEvent.ACTION_UP:
                res = false;
                break;
            // ACTION_CANCEL falls into this branch, so a cancelled drag clears both locks the same
            // way a release does.
            default:
                res = false;
                break;
        }

        HackyViewPager.setLocked(res);
        MyRootLayout.setLocked(res);
        // The superclass still gets every event, so the thumb and progress keep working, but its
        // return value is dropped in favour of res.
        super.onTouchEvent(ev);
        return res;
    }
}
