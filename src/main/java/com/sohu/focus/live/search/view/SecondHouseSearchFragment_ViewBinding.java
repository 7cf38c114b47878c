/*
 * Binds the fragment's filter tabs, state views and two click handlers to the inflated layout,
 * after the base binding has handled the shared search views. The constructor looks up each view
 * by id and attaches listeners that call refreshShowProgress and clickSearchEdit. unbind clears
 * the fields and listeners, then calls the base unbind last.
 */
package com.sohu.focus.live.search.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class SecondHouseSearchFragment_ViewBinding extends AbsSearchFragment_ViewBinding {
    private SecondHouseSearchFragment target;

    private View clickConnectionView;
    private View editSearchView;

    public SecondHouseSearchFragment_ViewBinding(SecondHouseSearchFragment target, View source) {
        // The base binding runs first, so the shared fields are in place before the fragment's own
        // fields are bound.
        super(target, source);
        this.target = target;

        // Each required lookup fails with the quoted field or method name when the layout has no
        // view of that id or type.
        target.areaFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_area, "field 'areaFilter'", TextView.class);
        target.priceFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_price, "field 'priceFilter'", TextView.class);
        target.houseTypeFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_roomtype, "field 'houseTypeFilter'", TextView.class);
        target.moreFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_more, "field 'moreFilter'", TextView.class);
        target.filterLine = Utils.findRequiredView(source, R.id.second_house_filter_line, "field 'filterLine'");
        target.header = Utils.findRequiredViewAsType(source, R.id.second_house_header, "field 'header'", LinearLayout.class);
        target.notOpenView = Utils.findRequiredView(source, R.id.second_house_not_open_view, "field 'notOpenView'");
        target.filterView = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterView'");

        View view;

        view = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
        clickConnectionView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the next frame, so a
        // quick double tap on retry does not start two reloads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.refreshShowProgress();
            }
        });

        view = Utils.findRequiredView(source, R.id.edit_search, "method 'clickSearchEdit'");
        editSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearchEdit();
            }
        });

    }

    @Override
    public void unbind() {
        SecondHouseSearchFragment target = this.target;
        // A second unbind call throws here, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.areaFilter = null;
        target.priceFilter = null;
        target.houseTypeFilter = null;
        target.moreFilter = null;
        target.filterLine = null;
        target.header = null;
        target.notOpenView = null;
        target.filterView = null;

        // The listeners capture the fragment, so they are removed and the view references dropped
        // before the base unbind runs.
        clickConnectionView.setOnClickListener(null);
        clickConnectionView = null;
        editSearchView.setOnClickListener(null);
        editSearchView = null;

        super.unbind();
    }
}
