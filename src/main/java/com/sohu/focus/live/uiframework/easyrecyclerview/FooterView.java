/*
 * Gives RecyclerArrayAdapter a blank footer of fixed pixel height spanning the list's width. The
 * one-argument constructor converts the 50dp default to pixels. onBindView has nothing to fill.
 */
package com.sohu.focus.live.uiframework.easyrecyclerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * An empty footer that keeps the given height of space below the last item, 50dp by default.
 */
public class FooterView implements RecyclerArrayAdapter.HeaderAdapterCallback {

    private static final int DEFAULT_HEIGHT_DP = 50;

    private final Context context;
    private final int height;

    public FooterView(Context context) {
        // applyDimension scales 50dp by the display density, e.g. 150 px at density 3, and the int
        // cast truncates any fraction.
        this(context, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_HEIGHT_DP,
                context.getResources().getDisplayMetrics()));
    }

    public FooterView(Context context, int height) {
        this.context = context;
        this.height = height;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        View view = new View(context);
        // The width matches the parent and the height is the fixed pixel value.
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return view;
    }

    @Override
    public void onBindView(View headerView) {
    }
}
