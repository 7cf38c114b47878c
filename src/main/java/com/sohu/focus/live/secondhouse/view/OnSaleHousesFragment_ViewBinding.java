/*
 * Connects OnSaleHousesFragment's annotated fields and click methods to an inflated root view, and
 * disconnects them again. The constructor looks up each view by id and assigns it to the fragment.
 * Utils.findRequiredView fails if a view is missing, and its string names the field or method in
 * that error. Three filter wrappers get debounced listeners that forward to filterPrice,
 * filterRoomType and filterMore. unbind clears the fields and listeners, and may run only once.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class OnSaleHousesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target means the bindings are already cleared.
   */
  private OnSaleHousesFragment target;

  /**
   * The wrapper views are kept here only so unbind can remove their listeners.
   */
  private View filterPriceView;

  private View filterRoomTypeView;

  private View filterMoreView;

  @UiThread
  public OnSaleHousesFragment_ViewBinding(final OnSaleHousesFragment target, View source) {
    this.target = target;

    View view;
    target.filterLine = Utils.findRequiredView(source, R.id.onsale_filter_line, "field 'filterLine'");
    target.priceFilter = Utils.findRequiredViewAsType(source, R.id.filter_price, "field 'priceFilter'", TextView.class);
    target.roomTypeFilter = Utils.findRequiredViewAsType(source, R.id.filter_roomtype, "field 'roomTypeFilter'", TextView.class);
    target.moreFilter = Utils.findRequiredViewAsType(source, R.id.filter_more, "field 'moreFilter'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.second_onsale_house_title, "field 'title'", StandardTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_onsale_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_price_wrapper, "method 'filterPrice'");
    filterPriceView = view;
    // The debouncing listener ignores a click that arrives right after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_roomtype_wrapper, "method 'filterRoomType'");
    filterRoomTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterRoomType();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_more_wrapper, "method 'filterMore'");
    filterMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterMore();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnSaleHousesFragment target = this.target;
    // A second unbind throws instead of failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterLine = null;
    target.priceFilter = null;
    target.roomTypeFilter = null;
    target.moreFilter = null;
    target.title = null;
    target.mRecyclerView = null;

    filterPriceView.setOnClickListener(null);
    filterPriceView = null;
    filterRoomTypeView.setOnClickListener(null);
    filterRoomTypeView = null;
    filterMoreView.setOnClickListener(null);
    filterMoreView = null;
  }
}
