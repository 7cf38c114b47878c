package com.sohu.focus.live.building.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The header pager of a building's detail: paging by touch can be switched off (one page only).
 */
public class FocusSlideViewPager extends ViewPager {

    private boolean enableSlide = true;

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
}
