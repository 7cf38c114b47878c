/*
 * Placeholder pager adapter: it reports zero pages and returns null from getView, so a pager bound
 * to it shows nothing.
 */
package com.sohu.focus.live.widget.autoloopscrollpager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class BaseAutoImagePagerAdapter extends RecyclingPagerAdapter {

    private Context mContext;

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        return null;
    }
}
