/*
 * Pages a ViewPager2 on a timer. One Runnable on the main-thread Handler moves to the next page
 * and reposts itself, and restart is where it is cancelled and posted again, so at most one turn
 * is waiting. Attaching to a window starts the timer; detaching and any touch-down stop it;
 * lifting the finger starts it again with a full interval. Page callbacks and adapter changes are
 * passed on to the optional indicator, so its dot count and position follow the pager.
 */
package com.sohu.focus.live.widget.carousel;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A banner: a ViewPager2 over the given adapter that turns to the next page (after the last, back to
 * the first) every auto-turning interval while it is on screen and not touched, with an
 * IndicatorView of its pages laid over it.
 */
public class Carousel extends RelativeLayout {

    /**
     * Created in the constructor and filling the whole layout; the adapter and the indicator are
     * attached to it later.
     */
    private final ViewPager2 pager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IndicatorView indicator;
    private long interval = 3000;
    /**
     * True only between onAttachedToWindow and onDetachedFromWindow; restart posts nothing while
     * it is false, so a banner off screen does not turn.
     */
    private boolean attached;

    /**
     * The modulo wraps the page: with 3 items on page 2 it goes to (2+1)%3 = 0, back to the first
     * page. With one item or none it only reposts, so the timer keeps going until there are pages
     * to turn. interval is read at each repost, so a new setAutoTurningTime value applies from the
     * next turn on.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            RecyclerView.Adapter<?> adapter = pager.getAdapter();
            if (adapter != null && adapter.getItemCount() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % adapter.getItemCount(), true);
            }
            handler.postDelayed(this, interval);
        }
    };

    public Carousel(Context context) {
        this(context, null);
    }

    public Carousel(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null) {
                    indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null) {
                    indicator.onPageSelected(position);
                }
            }
        });
    }

    /**
     * Replaces any earlier indicator and adds the new one with its own params, after the pager so
     * it is drawn on top. It is then given the current page count at once.
     */
    public Carousel setIndicator(IndicatorView indicatorView) {
        if (indicator != null) {
            removeView(indicator);
        }
        indicator = indicatorView;
        addView(indicator, indicator.getParams());
        updatePageSize();
        return this;
    }

    public Carousel setAutoTurningTime(long interval) {
        this.interval = interval;
        return this;
    }

    public Carousel setAdapter(RecyclerView.Adapter<?> adapter) {
        pager.setAdapter(adapter);
        // The dot count follows notifyDataSetChanged calls on this adapter; every call to
        // setAdapter registers a new observer on the adapter it is given. restart then gives the
        // new data a full interval before the first turn.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updatePageSize();
            }
        });
        updatePageSize();
        restart();
        return this;
    }

    private void updatePageSize() {
        if (indicator != null && pager.getAdapter() != null) {
            indicator.setPageSize(pager.getAdapter().getItemCount());
        }
    }

    /**
     * Removing first means repeated calls, one for each finger lift, still leave a single turn
     * waiting.
     */
    private void restart() {
        handler.removeCallbacks(turn);
        if (attached) {
            handler.postDelayed(turn, interval);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Checked before the children see the event, so a drag on the pager pauses turning however
        // the children handle the touch.
        if (action == MotionEvent.ACTION_DOWN) {
            handler.removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            restart();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        restart();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
