/*
 * Connects RentHouseSearchFragment to its layout. After the AbsSearchFragment binding runs, the
 * constructor looks up eight required views into the fragment's fields and wires six clickable
 * views to fragment methods through debouncing listeners. Each clickable view is kept in a field
 * so that unbind can remove its listener later. unbind clears the fields and listeners first and
 * then calls the parent's unbind, undoing construction in reverse order.
 */
package com.sohu.focus.live.search.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class RentHouseSearchFragment_ViewBinding extends AbsSearchFragment_ViewBinding {
  private RentHouseSearchFragment target;

  private View clickConnectionView;

  private View editSearchView;

  private View filterAreaWrapperView;

  private View filterRentPriceWrapperView;

  private View filterSortTypeWrapperView;

  private View filterMoreWrapperView;

  public RentHouseSearchFragment_ViewBinding(final RentHouseSearchFragment target, View source) {
    // The parent binds AbsSearchFragment's own fields before any of this class's lookups run.
    super(target, source);

    this.target = target;

    // One local is reused for each clickable view, and the copy kept in a field is what unbind
    // later uses.
    View view;
    target.areaFilter = Utils.findRequiredViewAsType(source, R.id.filter_area, "field 'areaFilter'", TextView.class);
    target.priceFilter = Utils.findRequiredViewAsType(source, R.id.filter_rentPrice, "field 'priceFilter'", TextView.class);
    target.houseTypeFilter = Utils.findRequiredViewAsType(source, R.id.filter_sortType, "field 'houseTypeFilter'", TextView.class);
    target.moreFilter = Utils.findRequiredViewAsType(source, R.id.filter_more, "field 'moreFilter'", TextView.class);
    target.filterLine = Utils.findRequiredView(source, R.id.second_house_filter_line, "field 'filterLine'");
    target.header = Utils.findRequiredViewAsType(source, R.id.second_house_header, "field 'header'", LinearLayout.class);
    target.notOpenView = Utils.findRequiredView(source, R.id.rent_house_not_open_view, "field 'notOpenView'");
    target.filterView = Utils.findRequiredView(source, R.id.new_house_filters_view, "field 'filterView'");
    // The description names a method rather than a field, so a missing id reports which click
    // handler could not be bound.
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
    clickConnectionView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on this view
    // starts one reload, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshShowProgress();
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_search, "method 'clickSearchEdit'");
    editSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickSearchEdit();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_area_wrapper, "method 'filterArea'");
    filterAreaWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_rentPrice_wrapper, "method 'filterRentPrice'");
    filterRentPriceWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterRentPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_sortType_wrapper, "method 'filterSort'");
    filterSortTypeWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_more_wrapper, "method 'filterMore'");
    filterMoreWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterMore();
      }
    });
  }

  @Override
  public void unbind() {
    RentHouseSearchFragment target = this.target;
    // A second unbind throws here instead of failing later on views that are already cleared.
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

    // Removing each listener drops the anonymous listener, which holds the fragment, from the view
    // it was set on.
    clickConnectionView.setOnClickListener(null);
    clickConnectionView = null;
    editSearchView.setOnClickListener(null);
    editSearchView = null;
    filterAreaWrapperView.setOnClickListener(null);
    filterAreaWrapperView = null;
    filterRentPriceWrapperView.setOnClickListener(null);
    filterRentPriceWrapperView = null;
    filterSortTypeWrapperView.setOnClickListener(null);
    filterSortTypeWrapperView = null;
    filterMoreWrapperView.setOnClickListener(null);
    filterMoreWrapperView = null;

    // The parent unbind runs last, after this class's own fields and listeners are cleared.
    super.unbind();
  }
}
