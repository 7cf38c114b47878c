/*
 * Binds views from a fragment layout to fields on a NewHouseFragment and routes clicks on seven
 * views to the fragment's methods, then undoes all of it in unbind. The constructor looks up each
 * view by resource id under the given root view. Typed lookups go straight onto the fragment's
 * fields. The clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. Every click passes through a DebouncingOnClickListener, which drops
 * repeat taps that arrive in quick succession. Call unbind only once after construction, because a
 * second call throws.
 */
package com.sohu.focus.live.newhouse.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class NewHouseFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also makes it the marker showing that bindings were already
     * cleared.
     */
    private NewHouseFragment target;

    /**
     * The clickable views are held here only so unbind can remove their listeners; the fragment's
     * own new_house_red_packet field is cleared separately.
     */
    private View new_house_red_packet;
    private View backView;
    private View clickConnectionView;
    private View areaFilterWrapper;
    private View moreFilterWrapper;
    private View priceFilterWrapper;
    private View roomTypeFilterWrapper;

    public NewHouseFragment_ViewBinding(final NewHouseFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and the quoted text names
        // the field or method in that error message.
        view = Utils.findRequiredView(source, R.id.new_house_search, "field 'search'");
        target.search = view;
        view = Utils.findRequiredView(source, R.id.new_house_map, "field 'map'");
        target.map = view;
        view = Utils.findRequiredView(source, R.id.new_house_filter_line, "field 'filterLine'");
        target.filterLine = view;
        // findRequiredViewAsType also casts the view to the given class, so a view of another type
        // throws here instead of leaving the field with the wrong type.
        target.areaFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_area, "field 'areaFilter'", TextView.class);
        target.priceFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_price, "field 'priceFilter'", TextView.class);
        target.bedroomFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_roomtype, "field 'bedroomFilter'", TextView.class);
        target.moreFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_more, "field 'moreFilter'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.new_house_list, "field 'recyclerView'", EasyRecyclerView.class);
        // This one view is both a field and a click target, so it is stored on the fragment and
        // also in this object.
        view = Utils.findRequiredView(source, R.id.new_house_red_packet, "field 'new_house_red_packet' and method 'new_house_red_packet'");
        target.new_house_red_packet = view;
        new_house_red_packet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This handler receives the clicked view, while the other handlers take no
                // arguments.
                target.new_house_red_packet(v);
            }
        });

        // The return button is bound only for its click, so the fragment gets no field for it.
        view = Utils.findRequiredView(source, R.id.btn_return, "method 'back'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        view = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
        clickConnectionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshShowProgress();
            }
        });

        view = Utils.findRequiredView(source, R.id.house_filter_area_wrapper, "method 'filterArea'");
        areaFilterWrapper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterArea();
            }
        });

        view = Utils.findRequiredView(source, R.id.house_filter_price_wrapper, "method 'filterPrice'");
        priceFilterWrapper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterPrice();
            }
        });

        view = Utils.findRequiredView(source, R.id.house_filter_roomtype_wrapper, "method 'filterRoomType'");
        roomTypeFilterWrapper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterRoomType();
            }
        });

        view = Utils.findRequiredView(source, R.id.house_filter_more_wrapper, "method 'filterMore'");
        moreFilterWrapper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filterMore();
            }
        });
    }

    @Override
    public void unbind() {
        NewHouseFragment target = this.target;
        // A second unbind throws instead of passing silently over views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so the guard above trips on any later call.
        this.target = null;

        target.search = null;
        target.map = null;
        target.filterLine = null;
        target.areaFilter = null;
        target.priceFilter = null;
        target.bedroomFilter = null;
        target.moreFilter = null;
        target.recyclerView = null;
        target.new_house_red_packet = null;

        // Each anonymous listener captures the fragment, so removing it stops the views from
        // keeping the fragment reachable after unbind.
        new_house_red_packet.setOnClickListener(null);
        new_house_red_packet = null;
        backView.setOnClickListener(null);
        backView = null;
        clickConnectionView.setOnClickListener(null);
        clickConnectionView = null;
        areaFilterWrapper.setOnClickListener(null);
        areaFilterWrapper = null;
        priceFilterWrapper.setOnClickListener(null);
        priceFilterWrapper = null;
        roomTypeFilterWrapper.setOnClickListener(null);
        roomTypeFilterWrapper = null;
        moreFilterWrapper.setOnClickListener(null);
        moreFilterWrapper = null;
    }
}
