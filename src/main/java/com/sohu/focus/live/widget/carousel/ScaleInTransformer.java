/*
 * Scales ViewPager2 pages by their scroll offset, so the centred page is full size and its
 * neighbours shrink toward mMinScale. The pager calls transformPage for each visible page with
 * that page's offset, and the only state kept is the minimum scale.
 */
package com.sohu.focus.live.widget.carousel;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * @des ViewPager切换动画
 */
public class ScaleInTransformer implements ViewPager2.PageTransformer {

    private static final float DEFAULT_CENTER = 0.5f;
    private float mMinScale = 0.85f;

    public ScaleInTransformer() {
    }

    public ScaleInTransformer(float minScale) {
        mMinScale = minScale;
    }

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        page.setPivotY(page.getHeight() >> 1);
        page.setPivotX(pageWidth >> 1);
        // A page more than one width to the left stays at minimum scale with its pivot at the
        // right edge, the same values the [-1,0) branch gives at -1, so nothing jumps at the
        // boundary.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
            page.setPivotX(pageWidth);
        } else if (position <= 1) { // [-1,1]
            if (position < 0) { // [-1,0)
                // Example with mMinScale 0.85 and position -0.5: scale is 0.5*0.15+0.85 = 0.925,
                // and pivot X is width*(0.5+0.25) = 0.75 width, so the page shrinks toward its
                // right side, nearer the centre.
                float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                page.setPivotX(pageWidth * (DEFAULT_CENTER - position * DEFAULT_CENTER));
            } else { // [0,1]
                float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
                page.setScaleX(scaleFactor);
                page.setScaleY(scaleFactor);
                // Example with position 0.5: pivot X is 0.25 width, so the page shrinks toward its
                // left side. At position 1 the pivot is 0 and the scale is mMinScale, matching the
                // off-screen-right branch.
                page.setPivotX(pageWidth * ((1 - position) * DEFAULT_CENTER));
            }
        } else {
            // This page is way off-screen to the right.
            page.setPivotX(0);
            page.setScaleX(mMinScale);
            page.setScaleY(mMinScale);
        }
    }
}
