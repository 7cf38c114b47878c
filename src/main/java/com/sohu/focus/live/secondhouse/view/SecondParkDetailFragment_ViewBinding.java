/*
 * Links the fragment to its layout: it looks up views under a root view by resource id, stores
 * them in the fragment's fields, and routes taps on some of them to the fragment's handler
 * methods. The constructor does every lookup and listener setup in one pass, so the fragment's
 * fields and handlers are usable only after it returns. `unbind` reverses this by nulling the
 * fragment's view fields and detaching every listener this class set. The binding is single-use:
 * the constructor binds once, and a second `unbind` throws.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.linechart.LineChart;

public class SecondParkDetailFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled first thing in `unbind`,
     * so a null value marks the bindings as already cleared.
     */
    private SecondParkDetailFragment target;
    /**
     * Each of these clickable views is stored only so `unbind` can detach its listener. The four
     * `...Top` and map-category views have no field on the fragment, so these holders are the only
     * references kept to them.
     */
    private View backView;
    private View markView;
    private View shareView;
    private View arrowDownView;
    private View arrowUpView;
    private View mapView;
    private View onSaleView;
    private View onRentView;
    private View onSaleTopView;
    private View onRentTopView;
    private View mapShoppingView;
    private View mapHospitalView;
    private View mapSchoolView;
    private View mapTrafficView;

    /**
     * `source` is the root view to search. Every lookup is required: a missing id, or a view of
     * the wrong type, makes the library throw with the quoted description, so a layout change that
     * drops or retypes one of these views fails here at bind time rather than later.
     */
    public SecondParkDetailFragment_ViewBinding(final SecondParkDetailFragment target, View source) {
        // One scratch variable is reused by every view that gets both a field and a click handler,
        // because the raw view is still needed after the cast to attach the listener.
        View view;
        this.target = target;
        // The toolbar is stored as a plain `View`, so no type check is made for it.
        target.toolbar = Utils.findRequiredView(source, R.id.park_detail_toolbar, "field 'toolbar'");
        // Each clickable view follows the same three steps: find it once, cast it into the
        // fragment field, and keep the raw view for `unbind`. The description names both the field
        // and the method so a failure message points at both.
        view = Utils.findRequiredView(source, R.id.back, "field 'back' and method 'back'");
        // `castView` checks the found view against `ImageView` and fails with the field
        // description if the layout declares another type.
        target.back = Utils.castView(view, R.id.back, "field 'back'", ImageView.class);
        this.backView = view;
        // The debouncing listener ignores a tap that arrives while an earlier debounced tap is
        // still being handled. This limits each view, and the other debounced views here, to one
        // handler call per burst of taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener captures the final `target` parameter, not the field, so it keeps a
                // reference to the fragment until `unbind` removes the listener.
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.mark, "field 'mark' and method 'mark'");
        target.mark = Utils.castView(view, R.id.mark, "field 'mark'", ImageView.class);
        this.markView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.mark();
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'share'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        this.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share();
            }
        });
        // `findRequiredViewAsType` finds and casts in one call. It is used for views that only
        // need a field and get no click handler.
        target.imgPager = Utils.findRequiredViewAsType(source, R.id.park_detail_img_pager, "field 'imgPager'", ViewPager.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.park_detail_img_count, "field 'count'", TextView.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.park_detail_scrollview, "field 'scrollView'", NestedScrollView.class);
        target.groupName = Utils.findRequiredViewAsType(source, R.id.park_detail_name, "field 'groupName'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.park_detail_address, "field 'address'", TextView.class);
        target.avgPrice = Utils.findRequiredViewAsType(source, R.id.park_detail_avg_price, "field 'avgPrice'", TextView.class);
        target.saleCount = Utils.findRequiredViewAsType(source, R.id.park_detail_sale_count, "field 'saleCount'", TextView.class);
        target.rentCount = Utils.findRequiredViewAsType(source, R.id.park_detail_rent_count, "field 'rentCount'", TextView.class);
        target.buildYear = Utils.findRequiredViewAsType(source, R.id.park_detail_build_year, "field 'buildYear'", TextView.class);
        target.buildType = Utils.findRequiredViewAsType(source, R.id.park_detail_build_type, "field 'buildType'", TextView.class);
        target.totalBuilds = Utils.findRequiredViewAsType(source, R.id.park_detail_total_builds, "field 'totalBuilds'", TextView.class);
        target.totalHouses = Utils.findRequiredViewAsType(source, R.id.park_detail_total_houses, "field 'totalHouses'", TextView.class);
        target.propertyFee = Utils.findRequiredViewAsType(source, R.id.park_detail_property_fee, "field 'propertyFee'", TextView.class);
        target.kfs = Utils.findRequiredViewAsType(source, R.id.park_detail_developer, "field 'kfs'", TextView.class);
        target.kfsTitle = Utils.findRequiredViewAsType(source, R.id.park_detail_developer_title, "field 'kfsTitle'", TextView.class);
        target.propertyCorp = Utils.findRequiredViewAsType(source, R.id.park_detail_property_company, "field 'propertyCorp'", TextView.class);
        target.propertyTitle = Utils.findRequiredViewAsType(source, R.id.park_detail_property_title, "field 'propertyTitle'", TextView.class);
        target.parking = Utils.findRequiredViewAsType(source, R.id.park_detail_parking, "field 'parking'", TextView.class);
        target.parkingTitle = Utils.findRequiredViewAsType(source, R.id.park_detail_parking_title, "field 'parkingTitle'", TextView.class);
        // The down and up arrows are bound to `showMore` and `hideMore`. Both stay bound at all
        // times, so which arrow can be tapped depends only on what the fragment shows.
        view = Utils.findRequiredView(source, R.id.park_detail_arrow_down, "field 'arrowDown' and method 'showMore'");
        target.arrowDown = Utils.castView(view, R.id.park_detail_arrow_down, "field 'arrowDown'", ImageView.class);
        this.arrowDownView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMore();
            }
        });
        view = Utils.findRequiredView(source, R.id.park_detail_arrow_up, "field 'arrowUp' and method 'hideMore'");
        target.arrowUp = Utils.castView(view, R.id.park_detail_arrow_up, "field 'arrowUp'", ImageView.class);
        this.arrowUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hideMore();
            }
        });
        // Only this map image opens the map. The category buttons further down each call their own
        // handler instead.
        view = Utils.findRequiredView(source, R.id.park_detail_map, "field 'map' and method 'showMap'");
        target.map = Utils.castView(view, R.id.park_detail_map, "field 'map'", ImageView.class);
        this.mapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMap();
            }
        });
        // This block covers the price section: the price, rate, up/down trend icons and the line
        // chart. None of these views are clickable through this binding.
        target.groupPrice = Utils.findRequiredViewAsType(source, R.id.park_detail_group_price, "field 'groupPrice'", TextView.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.park_detail_price_rate, "field 'rate'", TextView.class);
        target.trendDown = Utils.findRequiredViewAsType(source, R.id.park_detail_trend_down, "field 'trendDown'", ImageView.class);
        target.trendUp = Utils.findRequiredViewAsType(source, R.id.park_detail_trend_up, "field 'trendUp'", ImageView.class);
        target.trend = Utils.findRequiredViewAsType(source, R.id.park_detail_group_trend, "field 'trend'", TextView.class);
        target.chartTop = Utils.findRequiredViewAsType(source, R.id.park_detail_chart_top, "field 'chartTop'", RelativeLayout.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.park_detail_linechart, "field 'chart'", LineChart.class);
        // Like the toolbar, `divider` is stored as a plain `View` without a cast.
        target.divider = Utils.findRequiredView(source, R.id.park_detail_divider, "field 'divider'");
        // `onSale` and `onRent` act as a pair of tabs that call `switchToSale` and `switchToRent`.
        // Their text views are kept on the fragment so it can restyle them.
        view = Utils.findRequiredView(source, R.id.park_detail_on_sale, "field 'onSale' and method 'switchToSale'");
        target.onSale = Utils.castView(view, R.id.park_detail_on_sale, "field 'onSale'", TextView.class);
        this.onSaleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchToSale();
            }
        });
        view = Utils.findRequiredView(source, R.id.park_detail_on_rent, "field 'onRent' and method 'switchToRent'");
        target.onRent = Utils.castView(view, R.id.park_detail_on_rent, "field 'onRent'", TextView.class);
        this.onRentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.switchToRent();
            }
        });
        // These lists and titles are plain fields. Any per-item taps would have to be handled by
        // the fragment itself, because none are set here.
        target.viewAllHouses = Utils.findRequiredViewAsType(source, R.id.park_detail_view_all, "field 'viewAllHouses'", TextView.class);
        target.housesList = Utils.findRequiredViewAsType(source, R.id.park_detail_houses, "field 'housesList'", ListView.class);
        target.brokerList = Utils.findRequiredViewAsType(source, R.id.park_detail_brokers, "field 'brokerList'", ListView.class);
        target.nearbyParks = Utils.findRequiredViewAsType(source, R.id.park_detail_nearby_parks, "field 'nearbyParks'", ListView.class);
        target.housesLayout = Utils.findRequiredViewAsType(source, R.id.park_detail_houses_layout, "field 'housesLayout'", RelativeLayout.class);
        target.brokerListTitle = Utils.findRequiredViewAsType(source, R.id.park_detail_broker_title, "field 'brokerListTitle'", TextView.class);
        target.nearbyParksTitle = Utils.findRequiredViewAsType(source, R.id.park_detail_nearby_parks_title, "field 'nearbyParksTitle'", TextView.class);
        // This lookup is for the click handler only, so no field is assigned. The description
        // string therefore names just the method.
        view = Utils.findRequiredView(source, R.id.park_detail_on_sale_top, "method 'showOnSaleList'");
        this.onSaleTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showOnSaleList();
            }
        });
        view = Utils.findRequiredView(source, R.id.park_detail_on_rent_top, "method 'showOnRentList'");
        this.onRentTopView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showOnRentList();
            }
        });
        // The four map buttons follow the same click-only pattern, each calling a different
        // fragment method. The ids stay as written in the layout.
        view = Utils.findRequiredView(source, R.id.park_detail_map_gouwu, "method 'goToMapShopping'");
        this.mapShoppingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMapShopping();
            }
        });
        view = Utils.findRequiredView(source, R.id.park_detail_map_yiyuan, "method 'goToMapHospital'");
        this.mapHospitalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMapHospital();
            }
        });
        view = Utils.findRequiredView(source, R.id.park_detail_map_xuexiao, "method 'goToMapSchool'");
        this.mapSchoolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMapSchool();
            }
        });
        view = Utils.findRequiredView(source, R.id.park_detail_map_jiaotong, "method 'goToMapTraffic'");
        this.mapTrafficView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToMapTraffic();
            }
        });
    }

    /**
     * `unbind` must run at most once per binding and only after the constructor has completed.
     * Afterwards every fragment view field named here is null, so fragment code that touches them
     * after this point will see null.
     */
    @Override
    public void unbind() {
        SecondParkDetailFragment target = this.target;
        // A second call finds `target` already null and throws instead of clearing again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The field is cleared before the real work starts, so any later call fails at the check
        // above even if a step below throws.
        this.target = null;
        // Nulling the fragment's fields lets the views be released while the fragment object
        // itself lives on.
        target.toolbar = null;
        target.back = null;
        target.mark = null;
        target.share = null;
        target.imgPager = null;
        target.count = null;
        target.scrollView = null;
        target.groupName = null;
        target.address = null;
        target.avgPrice = null;
        target.saleCount = null;
        target.rentCount = null;
        target.buildYear = null;
        target.buildType = null;
        target.totalBuilds = null;
        target.totalHouses = null;
        target.propertyFee = null;
        target.kfs = null;
        target.kfsTitle = null;
        target.propertyCorp = null;
        target.propertyTitle = null;
        target.parking = null;
        target.parkingTitle = null;
        target.arrowDown = null;
        target.arrowUp = null;
        target.map = null;
        target.groupPrice = null;
        target.rate = null;
        target.trendDown = null;
        target.trendUp = null;
        target.trend = null;
        target.chartTop = null;
        target.chart = null;
        target.divider = null;
        target.onSale = null;
        target.onRent = null;
        target.viewAllHouses = null;
        target.housesList = null;
        target.brokerList = null;
        target.nearbyParks = null;
        target.housesLayout = null;
        target.brokerListTitle = null;
        target.nearbyParksTitle = null;
        // Removing each listener drops the view's hold on the anonymous listener, and with it the
        // listener's captured `target`. Without this, a view that outlives the binding would keep
        // the fragment reachable.
        this.backView.setOnClickListener(null);
        this.backView = null;
        this.markView.setOnClickListener(null);
        this.markView = null;
        this.shareView.setOnClickListener(null);
        this.shareView = null;
        this.arrowDownView.setOnClickListener(null);
        this.arrowDownView = null;
        this.arrowUpView.setOnClickListener(null);
        this.arrowUpView = null;
        this.mapView.setOnClickListener(null);
        this.mapView = null;
        this.onSaleView.setOnClickListener(null);
        this.onSaleView = null;
        this.onRentView.setOnClickListener(null);
        this.onRentView = null;
        // Views bound only for clicks must be detached here too. Because these holders are the
        // only references kept to them, nulling the holder without clearing the listener first
        // would leave it attached.
        this.onSaleTopView.setOnClickListener(null);
        this.onSaleTopView = null;
        this.onRentTopView.setOnClickListener(null);
        this.onRentTopView = null;
        this.mapShoppingView.setOnClickListener(null);
        this.mapShoppingView = null;
        this.mapHospitalView.setOnClickListener(null);
        this.mapHospitalView = null;
        this.mapSchoolView.setOnClickListener(null);
        this.mapSchoolView = null;
        this.mapTrafficView.setOnClickListener(null);
        this.mapTrafficView = null;
    }
}
