package com.sohu.focus.live.homepage.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The home page's list: its headers, then the feeds' pager as its last item. Once it is scrolled
 * to its end, a fling it cannot use goes on to the feed list the user sees.
 */
public class FocusHomeRecyclerView extends RecyclerView {

    public FocusHomeRecyclerView(Context context) {
        super(context);
    }

    public FocusHomeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusHomeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    /** Scrolled to its end: the feeds' pager fills the screen. */
    public boolean isScrollEnd() {
        return !canScrollVertically(1);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean flung = super.fling(velocityX, velocityY);
        if (velocityY > 0 && isScrollEnd() && getAdapter() instanceof ChildRecyclerProvider) {
            FocusFeedRecyclerView child = ((ChildRecyclerProvider) getAdapter()).getCurrentChildRecyclerView();
            if (child != null) {
                return child.fling(velocityX, velocityY) || flung;
            }
        }
        return flung;
    }
}
