/*
 * Connects RentHouseFragment's fields and click methods to its layout. The constructor looks up
 * each required view by id, stores it in the matching fragment field, and attaches debouncing
 * click listeners that call the fragment's handler methods. Views that carry listeners are also
 * kept in this object so that unbind can detach them. unbind clears every fragment field and
 * listener, and it may run only once per binding.
 */
package com.sohu.focus.live.renthouse;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class RentHouseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    private RentHouseFragment fragment;
    /**
     * Clickable views are kept here so unbind can remove their listeners; the fragment has no
     * field for most of them.
     */
    private View searchView;
    private View refreshView;
    private View areaFilterWrapper;
    private View rentPriceWrapper;
    private View sortTypeWrapper;
    private View moreFilterWrapper;
    private View backView;

    public RentHouseFragment_ViewBinding(RentHouseFragment fragment, View view) {
        this.fragment = fragment;
        // findRequiredView throws an exception naming the field when the id is missing from the
        // layout, so a layout that drops one of these ids fails at bind time.
        fragment.header = Utils.findRequiredView(view, R.id.house_header, "field 'header'");
        fragment.search_wrapper = Utils.findRequiredView(view, R.id.house_search_wrapper, "field 'search_wrapper'");
        // The search view is both a field and a click target, so it is stored in the fragment and
        // also in this binding.
        View search = Utils.findRequiredView(view, R.id.house_search, "field 'search' and method 'search'");
        fragment.search = search;
        this.searchView = search;
        // The listener captures the constructor's fragment parameter rather than this.fragment, so
        // clearing that field does not disconnect it; unbind therefore removes each listener
        // explicitly.
        search.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.search();
            }
        });
        fragment.filterLine = Utils.findRequiredView(view, R.id.house_filter_line, "field 'filterLine'");
        // findRequiredViewAsType also checks that the found view is of the given class, here
        // TextView, and fails with the field name otherwise.
        fragment.areaFilter = Utils.findRequiredViewAsType(view, R.id.filter_area, "field 'areaFilter'", TextView.class);
        fragment.rentPriceFilter = Utils.findRequiredViewAsType(view, R.id.filter_rentPrice, "field 'rentPriceFilter'", TextView.class);
        fragment.sortTypeFilter = Utils.findRequiredViewAsType(view, R.id.filter_sortType, "field 'sortTypeFilter'", TextView.class);
        fragment.moreFilter = Utils.findRequiredViewAsType(view, R.id.filter_more, "field 'moreFilter'", TextView.class);
        fragment.recyclerView = Utils.findRequiredViewAsType(view, R.id.rent_house_list, "field 'recyclerView'", EasyRecyclerView.class);
        fragment.notOpenView = Utils.findRequiredView(view, R.id.rent_house_not_open_view, "field 'notOpenView'");
        fragment.filterView = Utils.findRequiredView(view, R.id.new_house_filters_view, "field 'filterView'");
        // The retry view has no fragment field; only its click is bound, to refreshShowProgress.
        View refresh = Utils.findRequiredView(view, R.id.click_connection, "method 'refreshShowProgress'");
        this.refreshView = refresh;
        refresh.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.refreshShowProgress();
            }
        });
        View areaFilterWrapper = Utils.findRequiredView(view, R.id.filter_area_wrapper, "method 'filterArea'");
        this.areaFilterWrapper = areaFilterWrapper;
        areaFilterWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.filterArea();
            }
        });
        View rentPriceWrapper = Utils.findRequiredView(view, R.id.filter_rentPrice_wrapper, "method 'filterRentPrice'");
        this.rentPriceWrapper = rentPriceWrapper;
        rentPriceWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.filterRentPrice();
            }
        });

        View sortTypeWrapper = Utils.findRequiredView(view, R.id.filter_sortType_wrapper, "method 'filterSort'");
        this.sortTypeWrapper = sortTypeWrapper;
        sortTypeWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.filterSort();
            }
        });

        View moreFilterWrapper = Utils.findRequiredView(view, R.id.filter_more_wrapper, "method 'filterMore'");
        this.moreFilterWrapper = moreFilterWrapper;
        moreFilterWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.filterMore();
            }
        });

        View back = Utils.findRequiredView(view, R.id.btn_return, "method 'back'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.back();
            }
        });
    }

    @Override
    public void unbind() {
        RentHouseFragment fragment = this.fragment;
        // A second unbind throws, because the first call has already set fragment to null.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.fragment = null;
            // Nulling the fields releases the views from the fragment, so the fragment no longer
            // holds the old view tree.
            fragment.header = null;
            fragment.search_wrapper = null;
            fragment.search = null;
            fragment.filterLine = null;
            fragment.areaFilter = null;
            fragment.rentPriceFilter = null;
            fragment.sortTypeFilter = null;
            fragment.moreFilter = null;
            fragment.recyclerView = null;
            fragment.notOpenView = null;
            fragment.filterView = null;

            // Each listener holds the fragment, so removing it cuts the link from these views back
            // to the fragment.
            this.searchView.setOnClickListener(null);
            this.searchView = null;
            this.refreshView.setOnClickListener(null);
            this.refreshView = null;

            this.areaFilterWrapper.setOnClickListener(null);
            this.areaFilterWrapper = null;
            this.rentPriceWrapper.setOnClickListener(null);
            this.rentPriceWrapper = null;
            this.sortTypeWrapper.setOnClickListener(null);
            this.sortTypeWrapper = null;
            this.moreFilterWrapper.setOnClickListener(null);
            this.moreFilterWrapper = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
