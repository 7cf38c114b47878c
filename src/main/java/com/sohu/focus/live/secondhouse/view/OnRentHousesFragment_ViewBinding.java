/*
 * Connects OnRentHousesFragment's annotated fields and click handlers to the views of an inflated
 * layout. The constructor looks up each required view by id and assigns it to the matching field.
 * It then puts a debouncing click listener on each of the three filter wrappers, and each listener
 * calls the fragment's handler. The wrapper views are kept so that unbind can remove their
 * listeners. unbind clears the fragment's fields and can succeed only once.
 */
package com.sohu.focus.live.secondhouse.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public class OnRentHousesFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; unbind uses the null value to detect a second
   * call.
   */
  private OnRentHousesFragment target;

  private View rentPriceWrapper;

  private View sortTypeWrapper;

  private View moreWrapper;

  public OnRentHousesFragment_ViewBinding(final OnRentHousesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the quoted field, when the id is missing from the layout, so
    // a layout mismatch fails at bind time instead of later.
    target.filterLine = Utils.findRequiredView(source, R.id.onrent_filter_line, "field 'filterLine'");
    target.rentPriceFilter = Utils.findRequiredViewAsType(source, R.id.filter_rentPrice, "field 'rentPriceFilter'", TextView.class);
    target.sortTypeFilter = Utils.findRequiredViewAsType(source, R.id.filter_sortType, "field 'sortTypeFilter'", TextView.class);
    target.moreFilter = Utils.findRequiredViewAsType(source, R.id.filter_more, "field 'moreFilter'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.second_onrent_title, "field 'title'", StandardTitle.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.second_onrent_list, "field 'mRecyclerView'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_rentPrice_wrapper, "method 'filterRentPrice'");
    rentPriceWrapper = view;
    // DebouncingOnClickListener ignores a click that comes right after another one, so a quick
    // double tap triggers the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterRentPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_sortType_wrapper, "method 'filterSort'");
    sortTypeWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterSort();
      }
    });
    view = Utils.findRequiredView(source, R.id.filter_more_wrapper, "method 'filterMore'");
    moreWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.filterMore();
      }
    });
  }

  @Override
  public void unbind() {
    OnRentHousesFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.filterLine = null;
    target.rentPriceFilter = null;
    target.sortTypeFilter = null;
    target.moreFilter = null;
    target.title = null;
    target.mRecyclerView = null;

    // Removing the listeners drops their reference to the fragment held through target.
    rentPriceWrapper.setOnClickListener(null);
    rentPriceWrapper = null;
    sortTypeWrapper.setOnClickListener(null);
    sortTypeWrapper = null;
    moreWrapper.setOnClickListener(null);
    moreWrapper = null;
  }
}
