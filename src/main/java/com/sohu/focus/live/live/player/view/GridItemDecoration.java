/*
 * Spaces grid items apart and can paint a divider into the gaps. getItemOffsets reserves spaceSize
 * above every item and to the right of all but the last column. onDraw, when a divider is set,
 * fills those strips.
 */
package com.sohu.focus.live.live.player.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable mDivider;
    private int spanCount;
    private int lineCount;
    private int spaceSize;

    private GridItemDecoration(Builder builder) {
        mDivider = builder.divider;
        spanCount = builder.spanCount;
        lineCount = builder.lineCount;
        spaceSize = builder.spaceSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // rows holds the column index: with spanCount 3, position 4 is column 1 and gets a right
        // gap, while position 5 is column 2 and gets none. spanCount must be positive, since % 0
        // throws ArithmeticException.
        int itemPosition = parent.getChildAdapterPosition(view);
        int rows = itemPosition % spanCount;
        int lines = itemPosition / spanCount;

        if (rows < spanCount - 1){
            outRect.right = spaceSize;
        }
        outRect.top = spaceSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider != null){
            drawHorizontal(c, parent);
            drawVertical(c, parent);
        }
    }

    private void drawHorizontal(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            // A strip spaceSize tall directly above the child, from x 0 to the child's right edge.
            mDivider.setBounds(0, child.getTop() - spaceSize, child.getRight(), child.getTop());
            mDivider.draw(c);
        }
    }

    private void drawVertical(Canvas c, RecyclerView parent) {
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The column here comes from the child's index among attached children, not from its
            // adapter position.
            int rows = i % spanCount;
            final View child = parent.getChildAt(i);
            if (rows < spanCount - 1){
                // A strip spaceSize wide at the child's right edge, from y 0 down to its bottom.
                mDivider.setBounds(child.getRight() - spaceSize, 0, child.getRight(), child.getBottom());
                mDivider.draw(c);
            }
        }
    }

    static final class Builder {
        private Drawable divider;
        private int spanCount;
        private int lineCount;
        private int spaceSize;


    }
}
