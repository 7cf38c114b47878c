/*
 * A drum picker that draws its item rows itself. rebuildItems fills a private LinearLayout with
 * the rows around currentItem, and onDraw shifts it by scrollingOffset so the current row sits in
 * the middle band. Drags, flings (an OverScroller stepped by flingStep) and scroll() animations
 * all feed pixel deltas into doScroll. doScroll moves currentItem a row at a time, tells the
 * change listeners, and keeps the remaining offset under a row. When motion ends, justify animates
 * to the nearest item, and finishScrolling clears the offset and tells the scroll listeners.
 */
package com.sohu.focus.live.uiframework.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of items (from an AbstractWheelTextAdapter) that the user scrolls or flings; it
 * comes to rest on one item, the current one, shown in the middle of {@link #visibleItems} rows
 * between two fading shadows. {@link #displayMode} 2 marks the middle row with two lines, any other
 * mode with a light band.
 */
public class WheelView extends View {

    /**
     * Static, so shared by all wheels; each wheel copies it into rows when built, so a change
     * affects only wheels created afterwards.
     */
    public static int visibleItems = 5;
    /**
     * Also static, but read on each draw, so a change shows on every wheel's next draw.
     */
    public static int displayMode = 1;

    /**
     * Offsets of this many pixels or fewer skip the settling animation in justify.
     */
    private static final int MIN_DELTA_FOR_SCROLLING = 1;

    private AbstractWheelTextAdapter adapter;
    private int currentItem;
    private int itemHeight;
    /**
     * Pixel shift of the rows from rest; positive moves them down, toward earlier items. doScroll
     * keeps it under a row, and at the ends at most half a row past the end item.
     */
    private int scrollingOffset;
    private boolean scrolling;
    private final int rows = visibleItems;

    /**
     * Not added to any parent here: layoutItems sizes and places it, and onDraw draws it by hand.
     */
    private final LinearLayout itemsLayout;
    /**
     * Adapter rows taken out of itemsLayout, handed back to the adapter as convertView.
     */
    private final List<View> recycled = new ArrayList<>();
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();

    private final GestureDetector gestureDetector;
    private final OverScroller scroller;
    private ValueAnimator animator;
    /**
     * Last absolute value read from the scroller or animator, which turns their absolute values
     * into the deltas doScroll takes; reset to 0 before each run.
     */
    private int lastScrollY;

    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;
    private final Paint centerPaint = new Paint();

    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            // If the list shrank below the current item, the wheel moves to the last one, or to 0
            // when the list is empty.
            if (adapter != null && currentItem >= adapter.getItemsCount()) {
                currentItem = Math.max(adapter.getItemsCount() - 1, 0);
            }
            rebuildItems();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsLayout = new LinearLayout(context);
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                stopScrolling();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is old minus new position, so a downward drag gives a positive delta
                // and moves toward earlier items.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                // Starting at 0 with near-unbounded limits, the fling never stops at an end by
                // itself; doScroll clamps instead.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7FFFFFFF, 0x7FFFFFFF);
                postOnAnimation(flingStep);
                return true;
            }
        });
        setShadowColor(0xFF111111, 0x00AAAAAA, 0x00AAAAAA);
        centerPaint.setColor(0x22000000);
        centerPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            // Each frame feeds the change since the last frame; when the fling is over, the wheel
            // settles on an item.
            if (scroller.computeScrollOffset()) {
                int y = scroller.getCurrY();
                doScroll(y - lastScrollY);
                lastScrollY = y;
                postOnAnimation(this);
            } else {
                justify();
            }
        }
    };

    public void setViewAdapter(AbstractWheelTextAdapter viewAdapter) {
        if (adapter != null) {
            adapter.unregisterDataSetObserver(dataObserver);
        }
        adapter = viewAdapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataObserver);
        }
        // Rows of the previous adapter are dropped and the item height is measured again, since
        // the new rows may differ. requestLayout follows because the wheel's height depends on
        // that item height.
        recycled.clear();
        itemsLayout.removeAllViews();
        itemHeight = 0;
        requestLayout();
        rebuildItems();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void setShadowColor(int start, int middle, int end) {
        int[] colors = {start, middle, end};
        topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
        bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, colors);
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            scrollingOffset = 0;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            rebuildItems();
            invalidate();
        }
    }

    /**
     * Scrolls the wheel by the given number of items in the given time (ms).
     */
    public void scroll(int itemsToScroll, int time) {
        stopScrolling();
        startScrolling();
        // Positive counts move to later items; subtracting the current offset makes the run end
        // exactly on a row. Example: 2 items, row height 40 and offset 10 give -90.
        int distance = -itemsToScroll * getItemHeight() - scrollingOffset;
        lastScrollY = 0;
        animator = ValueAnimator.ofInt(0, distance);
        animator.setDuration(time);
        animator.addUpdateListener(a -> {
            int y = (int) a.getAnimatedValue();
            doScroll(y - lastScrollY);
            lastScrollY = y;
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                finishScrolling();
            }
        });
        animator.start();
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingStarted(this);
            }
        }
    }

    private void finishScrolling() {
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : scrollingListeners) {
                listener.onScrollingFinished(this);
            }
        }
        // Any remainder, such as the 1 pixel justify ignores, is dropped so the rows rest exactly.
        scrollingOffset = 0;
        invalidate();
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        removeCallbacks(flingStep);
        if (animator != null) {
            // Listeners are removed before cancel, which would otherwise run onAnimationEnd and
            // finish a scroll that is being replaced.
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    /** Brings the wheel to rest on the nearest item. */
    private void justify() {
        if (Math.abs(scrollingOffset) > MIN_DELTA_FOR_SCROLLING) {
            int height = getItemHeight();
            int offset = scrollingOffset;
            // Past half a row the wheel goes on to the neighbour, else it springs back. Example,
            // row 40: offset -25 targets -40 and animates -15 more; offset -15 animates 15 back to
            // 0.
            int target = Math.abs(offset) > height / 2 ? (offset < 0 ? -height : height) : 0;
            // A negative offset heads for the next item, a positive one for the previous; with no
            // item there the wheel springs back.
            if (target != 0 && !canMove(offset < 0 ? 1 : -1)) {
                target = 0;
            }
            lastScrollY = 0;
            animator = ValueAnimator.ofInt(0, target - offset);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                int y = (int) a.getAnimatedValue();
                doScroll(y - lastScrollY);
                lastScrollY = y;
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    finishScrolling();
                }
            });
            animator.start();
        } else {
            finishScrolling();
        }
    }

    private boolean canMove(int items) {
        int next = currentItem + items;
        return adapter != null && next >= 0 && next < adapter.getItemsCount();
    }

    private void doScroll(int delta) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        scrollingOffset += delta;
        int height = getItemHeight();
        // Whole rows passed; integer division truncates toward zero, so the rest keeps the sign of
        // the offset. Example, row 40 at item 5: offset 50 gives count 1, item 4 and remainder 10.
        int count = scrollingOffset / height;
        int pos = currentItem - count;
        int itemCount = adapter.getItemsCount();
        if (pos < 0) {
            count = currentItem;
            pos = 0;
            // Past the first item the offset is capped at half a row beyond it. Example, row 40 at
            // item 1: offset 100 is cut to 60, ending at item 0 with 20.
            scrollingOffset = Math.min(scrollingOffset, count * height + height / 2);
        } else if (pos >= itemCount) {
            count = currentItem - itemCount + 1;
            pos = itemCount - 1;
            scrollingOffset = Math.max(scrollingOffset, count * height - height / 2);
        }
        int offset = scrollingOffset;
        if (pos != currentItem) {
            int old = currentItem;
            currentItem = pos;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
            rebuildItems();
        }
        scrollingOffset = offset - count * height;
        invalidate();
    }

    private int getItemHeight() {
        // a row as the adapter gives it: the blank rows past either end take their height from here
        if (itemHeight == 0 && adapter != null && adapter.getItemsCount() > 0) {
            View child = adapter.getItem(0, null, itemsLayout);
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = child.getMeasuredHeight();
        }
        // Before any item is measured, this is an equal share of the view height, and at least 1
        // so doScroll never divides by zero.
        return itemHeight > 0 ? itemHeight : Math.max(getHeight() / rows, 1);
    }

    /** Lays out the rows around the current item: the visible ones and one more at each end. */
    private void rebuildItems() {
        for (int i = itemsLayout.getChildCount() - 1; i >= 0; i--) {
            View child = itemsLayout.getChildAt(i);
            // the adapter's rows carry their holder; the empty rows past either end are not reused
            if (child.getTag() != null) {
                recycled.add(child);
            }
        }
        itemsLayout.removeAllViews();
        if (adapter == null) {
            return;
        }
        // With 5 visible rows half is 3, so 7 rows are laid out: the extra one at each end fills
        // the gap while scrolling shifts the rows by up to a row.
        int half = rows / 2 + 1;
        for (int i = currentItem - half; i <= currentItem + half; i++) {
            View cached = recycled.isEmpty() ? null : recycled.remove(recycled.size() - 1);
            View view = adapter.getItem(i, cached, itemsLayout);
            // Indexes outside the list give a blank row of item height, so the current item stays
            // in the middle at either end; the unused cached view goes back to the pool.
            if (view == null) {
                if (cached != null) {
                    recycled.add(cached);
                }
                view = new View(getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getItemHeight()));
            }
            itemsLayout.addView(view);
        }
        layoutItems();
    }

    private void layoutItems() {
        int width = getWidth();
        if (width == 0) {
            return;
        }
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        itemsLayout.layout(0, 0, width, itemsLayout.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The wheel is exactly as tall as rows items, unless the parent's measure spec limits it.
        int height = getItemHeight() * rows;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        layoutItems();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getItemHeight();
        // The middle band's top. Example, height 200 and row 40: top is 80, and the rows move by
        // 80 - 3*40 + offset, so the current row, fourth laid out, lands at 80 + offset.
        int top = (getHeight() - height) / 2;
        canvas.save();
        // the first row laid out is the item (rows / 2 + 1) above the current one
        canvas.translate(0, top - (rows / 2 + 1) * height + scrollingOffset);
        itemsLayout.draw(canvas);
        canvas.restore();
        if (displayMode == 2) {
            canvas.drawLine(0, top, getWidth(), top, centerPaint);
            canvas.drawLine(0, top + height, getWidth(), top + height, centerPaint);
        } else {
            canvas.drawRect(0, top, getWidth(), top + height, centerPaint);
        }
        // Each shadow covers a row and a half from its edge and is drawn over the rows and the
        // band; both run from the first colour at the edge to the last toward the middle.
        int shadow = (int) (height * 1.5);
        topShadow.setBounds(0, 0, getWidth(), shadow);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadow, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || adapter == null) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            // Keeps a scrolling parent from taking over the drag once it moves.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        boolean handled = gestureDetector.onTouchEvent(event);
        // Checked after the detector, so a fling started by this UP has the scroller running and
        // settles in flingStep instead; an UP after a plain drag settles here.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished() && animator == null) {
            justify();
        }
        return handled || true;
    }
}
