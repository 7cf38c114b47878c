/*
 * Connects SecondHouseFragment's view fields and click handlers to views found under a given root,
 * and undoes all of it in unbind. The constructor looks up each view by id and assigns it to the
 * fragment's field. For clickable ids it also keeps the view here, so unbind can detach its
 * listener later. Clicks pass through DebouncingOnClickListener, which guards against rapid
 * repeated taps before the fragment method runs. unbind may be called once; a second call throws.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class SecondHouseFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, and null marks the bindings as already released.
   */
  private SecondHouseFragment target;

  /**
   * Click views are kept here because six of the seven have no field on the fragment, yet every
   * listener must be removed on unbind.
   */
  private View searchView;

  private View clickConnectionView;

  private View returnView;

  private View areaWrapperView;

  private View priceWrapperView;

  private View roomTypeWrapperView;

  private View moreWrapperView;

  public SecondHouseFragment_ViewBinding(final SecondHouseFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw when the id is missing under source, naming the field in the
    // message. The AsType variant also checks the view's class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.second_house_list, "field 'recyclerView'", EasyRecyclerView.class);
    target.notOpenView = Utils.findRequiredView(source, R.id.second_house_not_open_view, "field 'notOpenView'");
    target.header = Utils.findRequiredView(source, R.id.second_house_header, "field 'header'");
    // One view is both the fragment's search field and the click target for search().
    view = Utils.findRequiredView(source, R.id.second_house_search, "field 'search' and method 'search'");
    target.search = view;
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.search();
      }
    });
    target.filterLine = Utils.findRequiredView(source, R.id.filter_line, "field 'filterLine'");
    target.areaFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_area, "field 'areaFilter'", TextView.class);
    target.priceFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_price, "field 'priceFilter'", TextView.class);
    target.roomTypeFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_roomtype, "field 'roomTypeFilter'", TextView.class);
    target.moreFilter = Utils.findRequiredViewAsType(source, R.id.house_filter_more, "field 'moreFilter'", TextView.class);
    target.filterView = Utils.findRequiredView(source, R.id.filter_layout, "field 'filterView'");
    // The retry view has no field; a click runs refreshShowProgress.
    view = Utils.findRequiredView(source, R.id.click_connection, "method 'refreshShowProgress'");
    clickConnectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.refreshShowProgress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_return, "method 'back'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // The four wrappers are click targets only, while the TextView fields above are bound to
    // separate ids.
    view = Utils.findRequiredView(source, R.id.house_filter_area_wrapper, "method 'filterArea'");
    areaWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterArea();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_filter_price_wrapper, "method 'filterPrice'");
    priceWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_filter_roomtype_wrapper, "method 'filterRoomType'");
    roomTypeWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterRoomType();
      }
    });
    view = Utils.findRequiredView(source, R.id.house_filter_more_wrapper, "method 'filterMore'");
    moreWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterMore();
      }
    });
  }

  @Override
  public void unbind() {
    SecondHouseFragment target = this.target;
    // Reading target into a local first lets the check and the reset happen before anything else,
    // so a repeated unbind fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the released view tree.
    target.recyclerView = null;
    target.notOpenView = null;
    target.header = null;
    target.search = null;
    target.filterLine = null;
    target.areaFilter = null;
    target.priceFilter = null;
    target.roomTypeFilter = null;
    target.moreFilter = null;
    target.filterView = null;

    // Removing each listener stops these views from calling back into the fragment.
    searchView.setOnClickListener(null);
    searchView = null;
    clickConnectionView.setOnClickListener(null);
    clickConnectionView = null;
    returnView.setOnClickListener(null);
    returnView = null;
    areaWrapperView.setOnClickListener(null);
    areaWrapperView = null;
    priceWrapperView.setOnClickListener(null);
    priceWrapperView = null;
    roomTypeWrapperView.setOnClickListener(null);
    roomTypeWrapperView = null;
    moreWrapperView.setOnClickListener(null);
    moreWrapperView = null;
  }
}
