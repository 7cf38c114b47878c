package com.sohu.focus.live.homepage.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sohu.focus.live.databinding.LayoutTopSpaceheaderBinding;

/**
 * The blank band at the top of the home page's list, under its search bar (type 0, so it sorts
 * first).
 */
public class TopSpaceHeaderView extends BaseHeaderView {

    private final Context context;

    public TopSpaceHeaderView(Context context) {
        this.context = context;
    }

    @Override
    public View createView(ViewGroup parent) {
        return LayoutTopSpaceheaderBinding.inflate(LayoutInflater.from(context), parent, false).getRoot();
    }
}
