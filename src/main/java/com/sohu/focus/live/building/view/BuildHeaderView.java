/*
 * Supplies a header view for a RecyclerArrayAdapter list: a spacer whose top_space child is set to
 * topSpace pixels high, with bottomSpace pixels of bottom padding. The sizes are fixed when the
 * object is built, and onBindView leaves the view as created.
 */
package com.sohu.focus.live.building.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.databinding.LayoutTopSpaceheaderBinding;
import com.sohu.focus.live.uiframework.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * The space a building's sub-list starts with (layout_top_spaceheader): its top_space view is
 * topSpace px high, below it bottomSpace px of padding.
 */
public class BuildHeaderView implements RecyclerArrayAdapter.HeaderAdapterCallback {

    private final Context context;
    private final int topSpace;
    private final int bottomSpace;

    public BuildHeaderView(Context context, int topSpace, int bottomSpace) {
        this.context = context;
        this.topSpace = topSpace;
        this.bottomSpace = bottomSpace;
    }

    @Override
    public View onCreateView(ViewGroup parent) {
        // attachToRoot is false because the list attaches the header itself; passing parent still
        // lets the root's layout params be built.
        LayoutTopSpaceheaderBinding binding = LayoutTopSpaceheaderBinding.inflate(LayoutInflater.from(context), parent, false);
        // The height is set on the params before the view is ever laid out, so the first layout
        // pass picks it up.
        binding.topSpace.getLayoutParams().height = topSpace;
        binding.getRoot().setPadding(0, 0, 0, bottomSpace);
        return binding.getRoot();
    }

    @Override
    public void onBindView(View headerView) {
    }
}
