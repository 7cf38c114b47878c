/*
 * Connects a HomeRecommendFragment to its inflated views. The constructor looks up four required
 * views by id, stores them in the fragment's fields, and wires the click_connection view to
 * refreshShowProgress through a debouncing listener. unbind reverses all of this and may run only
 * once.
 */
package com.sohu.focus.live.homepage.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class HomeRecommendFragment_ViewBinding<T extends HomeRecommendFragment> implements Unbinder {

    protected T target;

    private View clickView;

    @UiThread
    public HomeRecommendFragment_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has the wrong type; the description string
        // names the failing field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_feed_list, "field 'recyclerView'", EasyRecyclerView.class);
        target.search = Utils.findRequiredView(source, R.id.home_recommend_search, "field 'search'");
        target.searchView = Utils.findRequiredView(source, R.id.search_view, "field 'searchView'");
        target.map = Utils.findRequiredView(source, R.id.home_recommend_map, "field 'map'");

        clickView = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
        // The debouncing listener drops repeated taps that arrive within a short interval.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshShowProgress();
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        final T target = this.target;
        if (target == null) {
            // A second unbind fails, because target was nulled by the first.
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.recyclerView = null;
        target.search = null;
        target.searchView = null;
        target.map = null;

        // Clearing the listener drops its reference to the fragment.
        clickView.setOnClickListener(null);
        clickView = null;

        this.target = null;
    }
}
