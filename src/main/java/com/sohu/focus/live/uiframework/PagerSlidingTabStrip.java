/*
 * Draws a horizontally scrollable row of TextView tabs, one per page of the attached ViewPager,
 * and keeps it in step with the pager. setViewPager must come before notifyDataSetChanged and
 * setIsNeedScroolAnim's tap effect, since both read pager. While the pager moves, PageListener
 * stores the page and fraction, scrolls the strip to keep that tab centred, and redraws. onDraw
 * then blends the indicator between the current and next tab. Page selection restyles the text
 * through updateTabStyles. Each listener event is handled here first, then forwarded to the
 * optional delegate.
 */
package com.sohu.focus.live.uiframework;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A row of tabs, one per page of a ViewPager (its page titles), that follows the pager: the selected
 * tab's text takes the selected colour (and bold face), an indicator slides under it, a tap on a tab
 * turns the pager to its page.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;

    /**
     * currentPosition and currentPositionOffset follow the drag (the left-hand page and the
     * fraction toward the next) and drive only the indicator. selectedPosition changes only on
     * selection and drives only text styling.
     */
    private int currentPosition;
    private float currentPositionOffset;
    private int selectedPosition;

    private int indicatorColor = 0xFF666666;
    private int indicatorHeight;
    private int indicatorWidth;
    private int underlineColor = 0x1A000000;
    private int underlineHeight;
    private int dividerColor = 0x1A000000;
    private int dividerPadding;
    private int dividerWidth;
    private int tabPadding;
    private int textSize;
    private int textColor = 0xFF666666;
    private int selectedTextColor = 0xFF666666;
    /**
     * Colour resource ids indexed by tab. Where present they replace both selected and unselected
     * colours for that tab.
     */
    private int[] tabTextColors;
    private boolean textBold;
    private boolean selectedBold;
    private Typeface selectedTypeface;
    private int selectedTypefaceStyle = Typeface.BOLD;
    /**
     * When true, tabs share the width equally (width 0, weight 1); otherwise each tab wraps its
     * title.
     */
    private boolean shouldExpand;
    private boolean needScrollAnim = true;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // fillViewport lets the container stretch to the strip's width, which equal-width tabs
        // need. A ViewGroup skips onDraw unless willNotDraw is cleared, and the indicator is drawn
        // there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(3);
        underlineHeight = dp(1);
        dividerPadding = dp(12);
        dividerWidth = dp(1);
        tabPadding = dp(12);
        // All sizes are held in pixels, converted once from dp and sp here. The public setters
        // take pixels directly.
        textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // An adapter is required because notifyDataSetChanged reads its count and titles straight
        // away.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new PageListener());
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch, so this must be called again after the page count or
        // titles change. Each click listener captures its own index in position.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // needScrollAnim decides both whether the pager animates to the tapped page
                    // and whether the strip scrolls smoothly.
                    pager.setCurrentItem(position, needScrollAnim);
                }
            });
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tabsContainer.addView(tab, i, shouldExpand
                    ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0F)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Both positions are reset to the pager's current page, so indicator and styling match
        // before any scroll event arrives.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            boolean selected = i == selectedPosition;
            // Per-tab colours ignore selection: a tab covered by tabTextColors keeps its colour
            // whether or not it is selected. Indices past the array's end fall back to
            // selectedTextColor and textColor.
            if (tabTextColors != null && i < tabTextColors.length) {
                tab.setTextColor(ContextCompat.getColor(getContext(), tabTextColors[i]));
            } else {
                tab.setTextColor(selected ? selectedTextColor : textColor);
            }
            // A selected typeface takes precedence on the selected tab. Otherwise bold applies to
            // every tab when textBold is set, or only to the selected one when selectedBold is
            // set.
            if (selected && selectedTypeface != null) {
                tab.setTypeface(selectedTypeface, selectedTypefaceStyle);
            } else {
                tab.setTypeface(Typeface.DEFAULT, (selected && selectedBold) || textBold ? Typeface.BOLD : Typeface.NORMAL);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        View child = tabsContainer.getChildAt(position);
        if (child == null) {
            return;
        }
        // Centres the tab, shifted by offset. In a 400px strip, a tab at left 300 and 100 wide
        // with offset 0 gives 300 - (400 - 100) / 2 = 150. HorizontalScrollView clamps
        // out-of-range values, so a negative result for the first tabs stays at 0.
        int scrollX = child.getLeft() + offset - (getWidth() - child.getWidth()) / 2;
        if (needScrollAnim) {
            smoothScrollTo(scrollX, 0);
        } else {
            scrollTo(scrollX, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        // Blends toward the next tab by the drag fraction. With offset 0.25 and tab lefts 0 and
        // 200: 0.25 * 200 + 0.75 * 0 = 50. The last tab has no next tab, so it keeps its own
        // bounds.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        // A positive indicatorWidth draws a fixed-width bar centred on the blended span instead of
        // covering the whole tab.
        if (indicatorWidth > 0) {
            float center = (left + right) / 2;
            left = center - indicatorWidth / 2f;
            right = center + indicatorWidth / 2f;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        paint.setColor(underlineColor);
        // The underline spans the container's full width, which can exceed the visible strip once
        // tabs scroll.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        paint.setColor(dividerColor);
        paint.setStrokeWidth(dividerWidth);
        // Dividers sit on the right edge of every tab but the last, inset dividerPadding from the
        // top and bottom.
        for (int i = 0; i < tabsContainer.getChildCount() - 1; i++) {
            View tab = tabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), dividerPadding, tab.getRight(), height - dividerPadding, paint);
        }
    }

    private class PageListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            View tab = tabsContainer.getChildAt(position);
            if (tab != null) {
                // The offset is the same fraction of the current tab's width in pixels, so the
                // strip scrolls continuously as the page drags.
                scrollToChild(position, (int) (positionOffset * tab.getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE) {
                // When scrolling settles, the strip snaps to centre the current page's tab with no
                // partial offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Only selection restyles the text. Dragging alone moves the indicator but leaves tab
            // colours unchanged.
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setIndicatorColorResource(int resId) {
        setIndicatorColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setIndicatorHeight(int px) {
        indicatorHeight = px;
        invalidate();
    }

    public void setIndicatorWidth(int px) {
        indicatorWidth = px;
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        underlineColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setDividerColorResource(int resId) {
        dividerColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setDividerPadding(int px) {
        dividerPadding = px;
        invalidate();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Tabs are rebuilt only once a pager is attached. Before that, the flag simply waits for
        // setViewPager.
        if (pager != null) {
            notifyDataSetChanged();
        }
    }

    public void setIsNeedScroolAnim(boolean needScrollAnim) {
        this.needScrollAnim = needScrollAnim;
    }

    /**
     * Text and padding setters restyle the existing tabs at once, while the indicator setters only
     * redraw.
     */
    public void setTextSize(int px) {
        textSize = px;
        updateTabStyles();
    }

    public void setTabPaddingLeftRight(int px) {
        tabPadding = px;
        updateTabStyles();
    }

    public void setSelectedTabTextColor(int color) {
        selectedTextColor = color;
        updateTabStyles();
    }

    public void setSelectedTabTextColorResource(int resId) {
        setSelectedTabTextColor(ContextCompat.getColor(getContext(), resId));
    }

    public void setUnselectedTabTextColorResource(int resId) {
        textColor = ContextCompat.getColor(getContext(), resId);
        updateTabStyles();
    }

    public void setTabTextColors(int[] colorResIds) {
        tabTextColors = colorResIds;
        updateTabStyles();
    }

    public void setTextBold(boolean bold) {
        textBold = bold;
        updateTabStyles();
    }

    public void setSelectedBold(boolean bold) {
        selectedBold = bold;
        updateTabStyles();
    }

    public void setSelectedTypeface(Typeface typeface, int style) {
        selectedTypeface = typeface;
        selectedTypefaceStyle = style;
        updateTabStyles();
    }
}
