package com.sohu.focus.live.homepage.view;

import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * A header of the home page's list. Its type orders the headers (1 the banner, 2 the entrances, 3
 * the headlines, 4 the big ad, 5 the marketing groups) and picks them out; its position is its
 * index among the list's headers, -1 while it is not installed. A header builds its view in
 * createView (or onCreateView) and fills it in onViewAttached (or onViewCreated) on each bind.
 */
public abstract class BaseHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback, Comparable<BaseHeaderView> {

    private int type;
    private int position = -1;

    public BaseHeaderView() {
    }

    public BaseHeaderView(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        return createView(parent);
    }

    public View createView(ViewGroup parent) {
        throw new UnsupportedOperationException(getClass().getName() + " builds no view");
    }

    @Override
    public void onBindView(View headerView) {
        onViewCreated(headerView);
    }

    public void onViewCreated(View view) {
        onViewAttached(view);
    }

    public void onViewAttached(View view) {
    }

    /** Taken off the list: its data goes. */
    protected void onClear() {
    }

    protected void onRecycle() {
    }

    protected void onDestroy() {
    }

    @Override
    public int compareTo(BaseHeaderView other) {
        return Integer.compare(type, other.type);
    }
}
