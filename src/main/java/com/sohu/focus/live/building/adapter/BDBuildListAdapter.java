/*
 * Feeds a ViewPager from a list of ready-made views. Each page's key object is the View itself,
 * which is why isViewFromObject is an identity check.
 */
package com.sohu.focus.live.building.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.sohu.focus.live.kernel.utils.StringUtils;

import java.util.ArrayList;

/**
 * 楼盘画报列表adapter
 */

public class BDBuildListAdapter extends PagerAdapter {

    private ArrayList<View> mViewList;

    public void setViewList(ArrayList<View> viewList) {
        // Passing a different list empties the old one in place, so a caller still holding it sees
        // it cleared; passing the same list keeps its contents.
        if (mViewList != viewList && StringUtils.isNotEmpty(mViewList)) {
            mViewList.clear();
        }
        mViewList = viewList;
    }

    @Override
    public int getCount() {
        return mViewList != null ? mViewList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Assumes setViewList has set a list that covers position; the same View is both added to
        // the container and returned as the page key.
        container.addView(mViewList.get(position), 0);
        return mViewList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(mViewList.get(position));
    }
}
