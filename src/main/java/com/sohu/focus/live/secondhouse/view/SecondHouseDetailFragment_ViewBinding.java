/*
 * Wires a SecondHouseDetailFragment to its inflated layout. The constructor looks up each view by
 * id and stores it in the fragment's matching field. It also attaches click handlers that call the
 * fragment's no-argument methods. unbind reverses both. Lookups go through Utils.findRequiredView
 * and findRequiredViewAsType, which throw if an id is absent from the layout or the view has the
 * wrong type. The quoted string only names the field or method in that error. Every clickable view
 * passes through click, which records it in clickViews so unbind can detach it later. unbind may
 * run only once.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.linechart.LineChart;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds the second-hand detail's fields and click handlers (what ButterKnife.bind looks up by name).
 */
public class SecondHouseDetailFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind. unbind nulls it and treats a null here as
     * "already unbound".
     */
    private SecondHouseDetailFragment target;
    /**
     * Every view that got a listener, in binding order. This includes the click-only views, which
     * the fragment has no field for, so unbind can still reach them.
     */
    private final List<View> clickViews = new ArrayList<>();

    /**
     * source is the root of the fragment's inflated layout, and every id below must resolve inside
     * it. Lookup stops at the first missing or mistyped view. Fields assigned before that point
     * stay set on the fragment.
     */
    public SecondHouseDetailFragment_ViewBinding(final SecondHouseDetailFragment target, View source) {
        this.target = target;

        // Plain lookup: the view is found by id and cast to the field's declared type in one step.
        target.imgPager = Utils.findRequiredViewAsType(source, R.id.second_detail_img_pager, "field 'imgPager'", ViewPager.class);
        target.count = Utils.findRequiredViewAsType(source, R.id.second_detail_img_count, "field 'count'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.second_detail_title, "field 'title'", TextView.class);
        target.tags = Utils.findRequiredViewAsType(source, R.id.second_detail_tags, "field 'tags'", ViewGroup.class);
        target.price = Utils.findRequiredViewAsType(source, R.id.second_detail_price, "field 'price'", TextView.class);
        target.priceType = Utils.findRequiredViewAsType(source, R.id.second_detail_price_type, "field 'priceType'", TextView.class);
        target.houseroomtype = Utils.findRequiredViewAsType(source, R.id.second_detail_houseroomtype, "field 'houseroomtype'", TextView.class);
        target.buildarea = Utils.findRequiredViewAsType(source, R.id.second_detail_buildarea, "field 'buildarea'", TextView.class);
        target.gridLayout = Utils.findRequiredViewAsType(source, R.id.second_detail_grid, "field 'gridLayout'", GridLayout.class);
        // For views that are both a field and a click target, click finds the view once, registers
        // the handler and returns it untyped. castView then casts it to the field's type, reusing
        // the same id and the field description for its error message.
        target.calculator = Utils.castView(click(source, R.id.second_detail_calculator, "field 'calculator' and method 'calculator'", target::calculator), R.id.second_detail_calculator, "field 'calculator'", RelativeLayout.class);
        target.groupPrice = Utils.findRequiredViewAsType(source, R.id.second_detail_group_price, "field 'groupPrice'", TextView.class);
        target.rate = Utils.findRequiredViewAsType(source, R.id.second_detail_price_rate, "field 'rate'", TextView.class);
        target.up = Utils.findRequiredViewAsType(source, R.id.second_detail_trend_up, "field 'up'", ImageView.class);
        target.down = Utils.findRequiredViewAsType(source, R.id.second_detail_trend_down, "field 'down'", ImageView.class);
        // Tapping group runs showMoreDesc. The opposite action, hideMoreDesc, is bound further
        // down to second_detail_group_intro, so the two handlers sit on different views.
        target.group = Utils.castView(click(source, R.id.second_detail_group, "field 'group' and method 'showMoreDesc'", target::showMoreDesc), R.id.second_detail_group, "field 'group'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.second_detail_desc, "field 'desc'", TextView.class);
        target.map = Utils.castView(click(source, R.id.second_detail_map, "field 'map' and method 'map'", target::map), R.id.second_detail_map, "field 'map'", ImageView.class);
        target.chart = Utils.findRequiredViewAsType(source, R.id.second_detail_linechart, "field 'chart'", LineChart.class);
        target.chartTop = Utils.findRequiredViewAsType(source, R.id.second_detail_chart_top, "field 'chartTop'", RelativeLayout.class);
        target.company = Utils.findRequiredViewAsType(source, R.id.second_detail_company, "field 'company'", TextView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.second_detail_name, "field 'name'", TextView.class);
        // Tapping the avatar runs the fragment's profile method.
        target.avatar = Utils.castView(click(source, R.id.second_detail_avatar, "field 'avatar' and method 'profile'", target::profile), R.id.second_detail_avatar, "field 'avatar'", ImageView.class);
        target.nearbyHouseTitle = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house_title, "field 'nearbyHouseTitle'", TextView.class);
        target.nearbyHouseCover1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house1_cover, "field 'nearbyHouseCover1'", ImageView.class);
        target.nearbyHouseTitle1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house1_title, "field 'nearbyHouseTitle1'", TextView.class);
        target.nearbyHouseGroup1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house1_group, "field 'nearbyHouseGroup1'", TextView.class);
        target.nearbyHousePrice1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house1_price, "field 'nearbyHousePrice1'", TextView.class);
        target.nearbyHouseAvgPrice1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house1_avg_price, "field 'nearbyHouseAvgPrice1'", TextView.class);
        target.nearbyHouseCover2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house2_cover, "field 'nearbyHouseCover2'", ImageView.class);
        target.nearbyHouseTitle2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house2_title, "field 'nearbyHouseTitle2'", TextView.class);
        target.nearbyHouseGroup2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house2_group, "field 'nearbyHouseGroup2'", TextView.class);
        target.nearbyHousePrice2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house2_price, "field 'nearbyHousePrice2'", TextView.class);
        target.nearbyHouseAvgPrice2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_house2_avg_price, "field 'nearbyHouseAvgPrice2'", TextView.class);
        target.nearbyParkCover1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park1_cover, "field 'nearbyParkCover1'", ImageView.class);
        target.nearbyParkName1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park1_name, "field 'nearbyParkName1'", TextView.class);
        target.nearbyParkYear1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park1_year, "field 'nearbyParkYear1'", TextView.class);
        target.nearbyParkPrice1 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park1_price, "field 'nearbyParkPrice1'", TextView.class);
        target.nearbyParkCover2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park2_cover, "field 'nearbyParkCover2'", ImageView.class);
        target.nearbyParkName2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park2_name, "field 'nearbyParkName2'", TextView.class);
        target.nearbyParkYear2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park2_year, "field 'nearbyParkYear2'", TextView.class);
        target.nearbyParkPrice2 = Utils.findRequiredViewAsType(source, R.id.second_detail_nearby_park2_price, "field 'nearbyParkPrice2'", TextView.class);
        target.realtor = Utils.findRequiredViewAsType(source, R.id.second_detail_realtor, "field 'realtor'", View.class);
        // These three use bare ids rather than second_detail_ ones. The lookup returns whichever
        // matching view in source findViewById reaches first.
        target.mark = Utils.castView(click(source, R.id.mark, "field 'mark' and method 'mark'", target::mark), R.id.mark, "field 'mark'", ImageView.class);
        target.share = Utils.castView(click(source, R.id.share, "field 'share' and method 'share'", target::share), R.id.share, "field 'share'", ImageView.class);
        target.back = Utils.castView(click(source, R.id.back, "field 'back' and method 'back'", target::back), R.id.back, "field 'back'", ImageView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", View.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.second_detail_scrollview, "field 'scrollView'", NestedScrollView.class);
        target.trend = Utils.findRequiredViewAsType(source, R.id.second_detail_group_trend, "field 'trend'", TextView.class);
        target.arrowDown = Utils.findRequiredViewAsType(source, R.id.second_detail_arrow_down, "field 'arrowDown'", ImageView.class);
        target.arrowUp = Utils.findRequiredViewAsType(source, R.id.second_detail_arrow_up, "field 'arrowUp'", ImageView.class);
        target.divider = Utils.findRequiredViewAsType(source, R.id.second_detail_divider, "field 'divider'", View.class);
        // Click-only bindings: the view is needed just for its listener, so click's return value
        // is dropped. The view is still recorded in clickViews, so unbind can remove its listener.
        click(source, R.id.second_detail_group_intro, "method 'hideMoreDesc'", target::hideMoreDesc);
        click(source, R.id.second_detail_body, "method 'toPark'", target::toPark);
        click(source, R.id.second_detail_report, "method 'report'", target::report);
        click(source, R.id.second_detail_phone, "method 'call'", target::call);
        click(source, R.id.second_detail_chat, "method 'chat'", target::chat);
        click(source, R.id.second_detail_nearby_houses, "method 'showNearbyHouses'", target::showNearbyHouses);
        click(source, R.id.second_detail_nearby_parks, "method 'showNearbyParks'", target::showNearbyParks);
        click(source, R.id.second_detail_house1, "method 'showHouse1'", target::showHouse1);
        click(source, R.id.second_detail_house2, "method 'showHouse2'", target::showHouse2);
        click(source, R.id.second_detail_park1, "method 'showPark1'", target::showPark1);
        click(source, R.id.second_detail_park2, "method 'showPark2'", target::showPark2);
        click(source, R.id.second_detail_shopping, "method 'goToMapShopping'", target::goToMapShopping);
        click(source, R.id.second_detail_hospital, "method 'goToMapHospital'", target::goToMapHospital);
        click(source, R.id.second_detail_school, "method 'goToMapSchool'", target::goToMapSchool);
        click(source, R.id.second_detail_traffic, "method 'goToMapTraffic'", target::goToMapTraffic);
    }

    /**
     * Finds the required view, records it for unbind, and installs a DebouncingOnClickListener.
     * That listener ignores clicks arriving in quick succession, so a double tap runs the handler
     * once. The untyped view is returned so callers can castView it into a field.
     */
    private View click(View source, int id, String who, final Runnable handler) {
        View view = Utils.findRequiredView(source, id, who);
        clickViews.add(view);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // handler is a reference to a fragment method with no parameters, so the clicked
                // View is not passed on. The fragment cannot tell which view fired except by which
                // method ran.
                handler.run();
            }
        });
        return view;
    }

    @Override
    public void unbind() {
        SecondHouseDetailFragment target = this.target;
        // This check makes unbind single-use. The first call clears target, and any later call
        // throws IllegalStateException rather than clearing an already cleared fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references to the layout's views, so the
        // fragment can outlive its view hierarchy without keeping it alive. Any use of these
        // fields after unbind sees null.
        target.imgPager = null;
        target.count = null;
        target.title = null;
        target.tags = null;
        target.price = null;
        target.priceType = null;
        target.houseroomtype = null;
        target.buildarea = null;
        target.gridLayout = null;
        target.calculator = null;
        target.groupPrice = null;
        target.rate = null;
        target.up = null;
        target.down = null;
        target.group = null;
        target.desc = null;
        target.map = null;
        target.chart = null;
        target.chartTop = null;
        target.company = null;
        target.name = null;
        target.avatar = null;
        target.nearbyHouseTitle = null;
        target.nearbyHouseCover1 = null;
        target.nearbyHouseTitle1 = null;
        target.nearbyHouseGroup1 = null;
        target.nearbyHousePrice1 = null;
        target.nearbyHouseAvgPrice1 = null;
        target.nearbyHouseCover2 = null;
        target.nearbyHouseTitle2 = null;
        target.nearbyHouseGroup2 = null;
        target.nearbyHousePrice2 = null;
        target.nearbyHouseAvgPrice2 = null;
        target.nearbyParkCover1 = null;
        target.nearbyParkName1 = null;
        target.nearbyParkYear1 = null;
        target.nearbyParkPrice1 = null;
        target.nearbyParkCover2 = null;
        target.nearbyParkName2 = null;
        target.nearbyParkYear2 = null;
        target.nearbyParkPrice2 = null;
        target.realtor = null;
        target.mark = null;
        target.share = null;
        target.back = null;
        target.toolbar = null;
        target.scrollView = null;
        target.trend = null;
        target.arrowDown = null;
        target.arrowUp = null;
        target.divider = null;

        // Listeners come off every recorded view, including the click-only ones. This way no view
        // keeps a handler that points back at the fragment. Clearing the list then releases the
        // views themselves from this object.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews.clear();
    }
}
