package com.sohu.focus.live.homepage.view.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of one of the home page's feeds, inside the home list's last item: it scrolls first,
 * and what it does not consume goes on to the home list (nested scrolling).
 */
public class FocusFeedRecyclerView extends RecyclerView {

    public FocusFeedRecyclerView(Context context) {
        super(context);
    }

    public FocusFeedRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusFeedRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
