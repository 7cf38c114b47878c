/*
 * Connects DecorationAdvHeaderView's three banner fields to views in an inflated layout and later
 * releases them; ButterKnife.bind on the header finds this class by its name. The constructor
 * looks up each view by id and type and fails if one is missing or of another type. unbind nulls
 * those fields.
 */
package com.sohu.focus.live.decoration.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.widget.autoloopscrollpager.AutoScrollViewPager;
import com.sohu.focus.live.widget.autoloopscrollpager.CirclePageIndicatorB;

public class DecorationAdvHeaderView_ViewBinding implements Unbinder {
    private DecorationAdvHeaderView header;

    public DecorationAdvHeaderView_ViewBinding(DecorationAdvHeaderView header, View target) {
        this.header = header;

        header.mViewPager = Utils.findRequiredViewAsType(target, R.id.banner_viewpager, "field 'mViewPager'", AutoScrollViewPager.class);
        header.mIndicatorB = Utils.findRequiredViewAsType(target, R.id.banner_indicator, "field 'mIndicatorB'", CirclePageIndicatorB.class);
        header.mBannerLayout = Utils.findRequiredViewAsType(target, R.id.banner_layout, "field 'mBannerLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        DecorationAdvHeaderView header = this.header;
        if (header == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing this reference first makes a second unbind throw instead of nulling the fields
        // again.
        this.header = null;

        header.mViewPager = null;
        header.mIndicatorB = null;
        header.mBannerLayout = null;
    }
}
