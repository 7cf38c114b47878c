/*
 * Connects NewHouseSearchFragment to its inflated layout. The constructor looks up the filter
 * line, the four tab labels and five tappable views, and stores the line and labels into the
 * fragment's fields. It also routes taps on the wrappers and the connection view to the fragment's
 * click methods. The base binding runs first, so inherited views are bound before these. unbind
 * undoes all of this and may be called only once.
 */
package com.sohu.focus.live.search.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class NewHouseSearchFragment_ViewBinding extends AbsSearchFragment_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind finds null and throws IllegalStateException.
     */
    private NewHouseSearchFragment target;

    private View refreshView;
    private View areaFilterWrapper;
    private View priceFilterWrapper;
    private View moreFilterWrapper;
    private View roomTypeFilterWrapper;

    @UiThread
    public NewHouseSearchFragment_ViewBinding(final NewHouseSearchFragment target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredView throws, naming the quoted field or method, when the id is missing from
        // the layout. Every id used here must therefore exist in the fragment's layout.
        target.filterLine = Utils.findRequiredView(source, R.id.new_house_filter_line, "field 'filterLine'");
        target.areaFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_area, "field 'areaFilter'", TextView.class);
        target.priceFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_price, "field 'priceFilter'", TextView.class);
        target.bedroomFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_roomtype, "field 'bedroomFilter'", TextView.class);
        target.moreFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_more, "field 'moreFilter'", TextView.class);
        refreshView = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
        // DebouncingOnClickListener drops a tap that follows another before the main thread has
        // moved on, so a quick double tap runs refreshShowProgress only once.
        refreshView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshShowProgress();
            }
        });
        areaFilterWrapper = Utils.findRequiredView(source, R.id.house_filter_area_wrapper, "method 'filterArea'");
        areaFilterWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterArea();
            }
        });
        priceFilterWrapper = Utils.findRequiredView(source, R.id.house_filter_price_wrapper, "method 'filterPrice'");
        priceFilterWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterPrice();
            }
        });
        roomTypeFilterWrapper = Utils.findRequiredView(source, R.id.house_filter_roomtype_wrapper, "method 'filterRoomType'");
        roomTypeFilterWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterRoomType();
            }
        });
        moreFilterWrapper = Utils.findRequiredView(source, R.id.house_filter_more_wrapper, "method 'filterMore'");
        moreFilterWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterMore();
            }
        });
    }

    @Override
    public void unbind() {
        NewHouseSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.filterLine = null;
        target.areaFilter = null;
        target.priceFilter = null;
        target.bedroomFilter = null;
        target.moreFilter = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the fragment.
        refreshView.setOnClickListener(null);
        refreshView = null;
        areaFilterWrapper.setOnClickListener(null);
        areaFilterWrapper = null;
        priceFilterWrapper.setOnClickListener(null);
        priceFilterWrapper = null;
        roomTypeFilterWrapper.setOnClickListener(null);
        roomTypeFilterWrapper = null;
        moreFilterWrapper.setOnClickListener(null);
        moreFilterWrapper = null;

        // Base bindings are released last, the reverse of the constructor's order.
        super.unbind();
    }
}
