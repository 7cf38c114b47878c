/*
 * Gives each item of a list or grid its share of a fixed space through getItemOffsets. A
 * horizontal LinearLayoutManager gets only left and right space between its data items. Otherwise
 * the span count from a grid layout manager (1 for a vertical list) splits each row's side space
 * between columns. Each data item gets the space below it, and the first row gets it above when
 * paddingStart is on.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Even space between the items of a vertical list or grid: the columns share the space so every
 * cell keeps the same width. By default the outer edges, the top of the first row and the
 * headers and footers of a RecyclerArrayAdapter get the space as well; each can be switched off.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;
    private boolean paddingHeaderFooter = false;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    public void setPaddingHeaderFooter(boolean paddingHeaderFooter) {
        this.paddingHeaderFooter = paddingHeaderFooter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view without an adapter position keeps the zero offsets RecyclerView passed in.
        if (adapter == null || position == RecyclerView.NO_POSITION) return;

        int headerCount = 0;
        int dataCount = adapter.getItemCount();
        if (adapter instanceof RecyclerArrayAdapter) {
            headerCount = ((RecyclerArrayAdapter<?>) adapter).getHeaderCount();
            dataCount = ((RecyclerArrayAdapter<?>) adapter).getCount();
        }

        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) layoutManager).getSpanCount();
        } else if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            // a horizontal row: space between the items, along the row
            if (position >= headerCount && position < headerCount + dataCount) {
                int index = position - headerCount;
                // Example with space 20 and edges on: the first item gets 20 on its left, each
                // later one 20 on its left, and the last one also 20 on its right. Headers and
                // footers of a horizontal row get nothing.
                outRect.left = index == 0 ? (paddingEdgeSide ? space : 0) : space;
                if (index == dataCount - 1 && paddingEdgeSide) outRect.right = space;
            }
            return;
        }

        // Headers and footers take no column share: just space above, plus space on both sides
        // only when edges are padded.
        if (position < headerCount || position >= headerCount + dataCount) {
            if (paddingHeaderFooter) {
                if (paddingEdgeSide) {
                    outRect.left = space;
                    outRect.right = space;
                }
                outRect.top = space;
            }
            return;
        }

        int index = position - headerCount;
        int column = index % spanCount;
        // Staggered items do not fill columns in turn, so the column the layout placed the view in
        // replaces index % spanCount.
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            column = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (paddingEdgeSide) {
            // Example, space 30 and 3 columns: left/right are 30/10, 20/20 and 10/30. Every cell
            // loses 40, and each gap between cells is 10+20 or 20+10 = 30, the same as the edges;
            // integer division can leave a pixel's difference.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
        } else {
            // Without edges the same 3 columns get 0/20, 10/10 and 20/0: every cell loses 20 and
            // the gaps stay 30.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
        }
        if (index < spanCount) {
            outRect.top = paddingStart ? space : 0;
        }
        // Every row gets the space below it, the last row included, so rows stand space apart.
        outRect.bottom = space;
    }
}
