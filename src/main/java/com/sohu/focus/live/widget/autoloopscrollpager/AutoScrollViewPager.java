package com.sohu.focus.live.widget.autoloopscrollpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager over a looping RecyclingPagerAdapter that turns to the next page every interval while
 * auto scrolling is on; a touch pauses it until the finger is lifted. Swiping can be switched off
 * (a single banner).
 */
public class AutoScrollViewPager extends ViewPager {

    private static final long DEFAULT_INTERVAL = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = DEFAULT_INTERVAL;
    private boolean autoScrolling;
    private boolean canScroll = true;
    private boolean init = true;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem(getCurrentItem() + 1, true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /**
     * Whether the pager is still showing its first data; false asks the next startAutoScroll to
     * begin again from the first real item.
     */
    public void setInit(boolean init) {
        this.init = init;
    }

    public void startAutoScroll() {
        if (!init) {
            moveToFirst();
            init = true;
        }
        handler.removeCallbacks(next);
        autoScrolling = true;
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        handler.removeCallbacks(next);
    }

    public boolean isAutoScrolling() {
        return autoScrolling;
    }

    /**
     * Turns (without animation) to the first page at or after the current one that shows the first
     * real item.
     */
    public void moveToFirst() {
        if (!(getAdapter() instanceof RecyclingPagerAdapter)) {
            return;
        }
        int size = ((RecyclingPagerAdapter) getAdapter()).getSize();
        if (size <= 0) {
            return;
        }
        int item = getCurrentItem();
        while (item % size != 0) {
            item++;
        }
        setCurrentItem(item, false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (autoScrolling) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                handler.removeCallbacks(next);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                handler.removeCallbacks(next);
                handler.postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
