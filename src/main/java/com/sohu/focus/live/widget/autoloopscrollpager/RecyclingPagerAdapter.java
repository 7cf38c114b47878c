package com.sohu.focus.live.widget.autoloopscrollpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Pager adapter whose pages are views built like a list's rows: a page that leaves the pager is
 * kept and handed back to getView as the view to reuse for the next page.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /**
     * Told which page was tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ArrayList<View> scrapViews = new ArrayList<>();

    /**
     * The scrapped views belong to the old data: a change drops them.
     */
    @Override
    public void notifyDataSetChanged() {
        scrapViews.clear();
        super.notifyDataSetChanged();
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View convertView = scrapViews.isEmpty() ? null : scrapViews.remove(scrapViews.size() - 1);
        View view = getView(position, convertView, container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        scrapViews.add(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * The view of the page at the position; convertView is a former page's view to reuse, or null.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    /**
     * The number of real items; a looping adapter reports more pages than that and overrides this.
     */
    public int getSize() {
        return getCount();
    }
}
