/*
 * Binds the home fragment's views to its fields and wires their click handlers. The constructor
 * looks up each required view in the source view by resource id and assigns it to the target's
 * field. For each clickable view it keeps a private reference and installs a debounced listener
 * that calls a method on the target. unbind reverses this: it nulls the target's fields, detaches
 * every listener through the stored references and clears target. It can run only once per
 * binding, because a second call finds target null and throws.
 */
package com.sohu.focus.live.homepage.view;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class HomePageFragment2_ViewBinding<T extends HomePageFragment2> implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Each of these references keeps a clickable view only so unbind can remove its listener. For
     * current_city_layout, home_recommend_map and click_connection this is the only reference,
     * since the target has no field for them.
     */
    private View searchViewRef;
    private View home_red_packetRef;
    private View current_city_layoutRef; // 选择城市
    private View home_recommend_mapRef;
    private View click_connectionRef;

    @UiThread
    public HomePageFragment2_ViewBinding(final T target, View source) {
        this.target = target;

        target.cityTxt = Utils.findRequiredViewAsType(source, R.id.current_city, "field 'cityTxt'", TextView.class);
        View view;
        // The view fills a field and also gets a click handler, so it is fetched once and then
        // cast. A missing id makes the lookup throw, with the description string naming the field
        // and method.
        view = Utils.findRequiredView(source, R.id.search_view, "field 'searchView' and method 'search'");
        target.searchView = Utils.castView(view, R.id.search_view, "field 'searchView'", TextView.class);
        searchViewRef = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // handled, so a quick double tap does not call search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.search();
            }
        });
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
        target.feedListView = Utils.findRequiredViewAsType(source, R.id.home_feed_list, "field 'feedListView'", EasyRecyclerView.class);
        // The target field is typed as a plain View, so no castView check is needed here.
        view = Utils.findRequiredView(source, R.id.home_red_packet, "field 'home_red_packet' and method 'home_red_packet'");
        target.home_red_packet = view;
        home_red_packetRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.home_red_packet(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.current_city_layout, "method 'chooseCity'");
        current_city_layoutRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseCity();
            }
        });
        view = Utils.findRequiredView(source, R.id.home_recommend_map, "method 'map'");
        home_recommend_mapRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.map();
            }
        });
        view = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
        click_connectionRef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.refreshShowProgress();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target;
        if (this.target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target = this.target;
        }
        target.cityTxt = null;
        target.searchView = null;
        target.searchLayout = null;
        target.feedListView = null;
        target.home_red_packet = null;
        // Listeners are removed before the references are dropped. Otherwise the views would still
        // hold anonymous listeners that capture target.
        searchViewRef.setOnClickListener(null);
        searchViewRef = null;
        home_red_packetRef.setOnClickListener(null);
        home_red_packetRef = null;
        current_city_layoutRef.setOnClickListener(null);
        current_city_layoutRef = null;
        home_recommend_mapRef.setOnClickListener(null);
        home_recommend_mapRef = null;
        click_connectionRef.setOnClickListener(null);
        click_connectionRef = null;
        this.target = null;
    }
}
