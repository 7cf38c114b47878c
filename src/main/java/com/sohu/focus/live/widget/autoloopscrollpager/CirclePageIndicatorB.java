/*
 * setViewPager listens for page changes and reads how many real items the adapter has. Because the
 * looping adapter repeats its items across pages, the selected dot is the page index modulo that
 * count. onMeasure sizes the view for count dots and the gaps between them, and onDraw centres the
 * row. The count is read only in notifyDataSetChanged, so that method must be called again
 * whenever the adapter's data changes.
 */
package com.sohu.focus.live.widget.autoloopscrollpager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * A row of dots under a looping pager, one per real item (RecyclingPagerAdapter.getSize()); the dot
 * of the item on show is filled.
 */
public class CirclePageIndicatorB extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of 3dp and gap of 6dp, both converted to pixels.
     */
    private final float radius;
    private final float gap;
    private ViewPager pager;
    private int count;
    private int selected;

    public CirclePageIndicatorB(Context context) {
        this(context, null);
    }

    public CirclePageIndicatorB(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        gap = 6 * density;
    }

    public void setViewPager(ViewPager viewPager) {
        pager = viewPager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: page 7 with 3 real items selects dot 1. The zero check avoids a modulo
                // by zero.
                selected = count == 0 ? 0 : position % count;
                invalidate();
            }
        });
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // With no pager, or an adapter that isn't a RecyclingPagerAdapter, no dots are drawn.
        count = pager != null && pager.getAdapter() instanceof RecyclingPagerAdapter
                ? ((RecyclingPagerAdapter) pager.getAdapter()).getSize() : 0;
        selected = count == 0 ? 0 : pager.getCurrentItem() % count;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 3 dots of radius 6px with 12px gaps need 36 + 24 = 60px, plus the padding.
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * gap) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = count * 2 * radius + Math.max(count - 1, 0) * gap;
        // The row is centred in the actual width, and x starts at the centre of the first dot.
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawCircle(x, y, radius, paint);
            // From one centre to the next is a diameter plus the gap.
            x += 2 * radius + gap;
        }
    }
}
