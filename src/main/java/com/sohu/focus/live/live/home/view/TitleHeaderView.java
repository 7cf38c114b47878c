/*
 * Supplies a fixed header row, inflated from the fragment's activity, with nothing bound to it.
 * release() drops the fragment, so onCreateView must not run after it.
 */
package com.sohu.focus.live.live.home.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The featured tab's header above its room list.
 */
public class TitleHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {

    private LiveHotsFragment fragment;

    public TitleHeaderView(LiveHotsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // Passing the parent with attachToRoot false keeps the layout root's params without adding
        // the view to it.
        return LayoutInflater.from(fragment.getActivity()).inflate(R.layout.layout_live_title_header, parent, false);
    }

    @Override
    public void onBindView(View headerView) {
    }

    public void release() {
        fragment = null;
    }
}
