/*
 * Wraps the banner image adapter so the pager sees Integer.MAX_VALUE pages, while each page view
 * still comes from the wrapped adapter. Raw positions are passed through, and the wrapped adapter
 * maps them to list indexes.
 */
package com.sohu.focus.live.decoration.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.widget.autoloopscrollpager.RecyclingPagerAdapter;

/**
 * 装饰器，设定一个很大的最大值。
 */
public class DecorationAdvPagerAdapterDecorator extends RecyclingPagerAdapter {

    private DecorationAdvImagePagerAdapter adapter;

    public DecorationAdvPagerAdapterDecorator(DecorationAdvImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        return adapter.getView(position, view,container);
    }

    @Override
    public int getCount() {
        // Fixed, whatever the wrapped adapter's size or infinite-loop flag.
        return Integer.MAX_VALUE;
    }
}
