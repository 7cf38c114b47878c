/*
 * Paints a solid line after qualifying items of a RecyclerView and reserves room for it.
 * hasDivider decides for each adapter position. getItemOffsets adds mHeight below the item, or to
 * its right in a horizontal LinearLayoutManager, and onDraw paints into that room; both ask
 * hasDivider, so the space reserved and the line drawn match. Any layout manager other than
 * LinearLayoutManager is treated as vertical.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Draws a line of the given colour and height after each item of a linear list (below it, or on
 * its right in a horizontal list), inset by the paddings. Headers and footers of a
 * RecyclerArrayAdapter get one only with setDrawHeaderFooter(true), the last item only while
 * setDrawLastItem is true.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single drawable serves every line; onDraw only moves its bounds before each draw.
     */
    private final ColorDrawable mColorDrawable;
    /**
     * Thickness in pixels, used both as the offset reserved in getItemOffsets and as the size of
     * the drawn line across the list direction.
     */
    private final int mHeight;
    /**
     * In a horizontal list the two paddings inset the line from the item's top and bottom instead
     * of its left and right.
     */
    private final int mPaddingLeft;
    private final int mPaddingRight;
    private boolean mDrawLastItem = true;
    private boolean mDrawHeaderFooter = false;

    public DividerDecoration(int color, int height) {
        this(color, height, 0, 0);
    }

    public DividerDecoration(int color, int height, int paddingLeft, int paddingRight) {
        this.mColorDrawable = new ColorDrawable(color);
        this.mHeight = height;
        this.mPaddingLeft = paddingLeft;
        this.mPaddingRight = paddingRight;
    }

    public void setDrawLastItem(boolean mDrawLastItem) {
        this.mDrawLastItem = mDrawLastItem;
    }

    public void setDrawHeaderFooter(boolean mDrawHeaderFooter) {
        this.mDrawHeaderFooter = mDrawHeaderFooter;
    }

    /**
     * Whether the item at this adapter position gets a line.
     */
    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view with no adapter position, such as one being removed, gets neither space nor line.
        if (adapter == null || position == RecyclerView.NO_POSITION) return false;
        int headerCount = 0;
        int dataCount = adapter.getItemCount();
        // For any other adapter every item counts as data and there are no headers, so only the
        // last-item rule applies.
        if (adapter instanceof RecyclerArrayAdapter) {
            headerCount = ((RecyclerArrayAdapter<?>) adapter).getHeaderCount();
            dataCount = ((RecyclerArrayAdapter<?>) adapter).getCount();
        }
        int dataEnd = headerCount + dataCount;
        // Example: 2 headers and 5 data items put data at positions 2 to 6. Position 6 gets a line
        // only if mDrawLastItem is set, while 0, 1 and 7 onward follow mDrawHeaderFooter.
        if (position >= headerCount && position < dataEnd) {
            return position < dataEnd - 1 || mDrawLastItem;
        }
        return mDrawHeaderFooter;
    }

    private static int getOrientation(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getOrientation();
        }
        return RecyclerView.VERTICAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(parent, parent.getChildAdapterPosition(view))) return;
        if (getOrientation(parent) == RecyclerView.VERTICAL) {
            outRect.bottom = mHeight;
        } else {
            outRect.right = mHeight;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        boolean vertical = getOrientation(parent) == RecyclerView.VERTICAL;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, parent.getChildAdapterPosition(child))) continue;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // The line starts past the bottom margin, inside the inset that getItemOffsets
                // added, which RecyclerView places outside the margins.
                int top = child.getBottom() + params.bottomMargin;
                mColorDrawable.setBounds(child.getLeft() + mPaddingLeft, top, child.getRight() - mPaddingRight, top + mHeight);
            } else {
                int left = child.getRight() + params.rightMargin;
                mColorDrawable.setBounds(left, child.getTop() + mPaddingLeft, left + mHeight, child.getBottom() - mPaddingRight);
            }
            mColorDrawable.draw(c);
        }
    }
}
