/*
 * Wires a FocusMapFragment to its layout. The constructor looks up each view by resource id in the
 * given root and stores it in the fragment's fields. It also sends clicks on the four filter
 * labels and the close icon to the fragment's matching methods. unbind undoes this: it nulls the
 * fragment's fields and removes the listeners from the views this object kept. A binding can be
 * released only once; a second unbind finds the target already cleared and throws.
 */
package com.sohu.focus.live.map;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.sohu.focus.live.R;

public class FocusMapFragment_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value here marks the binding as already released.
   */
  private FocusMapFragment target;

  /**
   * The clickable views are also kept here, so unbind can still reach them to detach listeners
   * after the fragment's own fields have been nulled.
   */
  private View filterAreaView;
  private View filterTypeView;
  private View filterMoreView;
  private View filterPriceView;
  private View conditionCloseView;

  public FocusMapFragment_ViewBinding(final FocusMapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field if the layout lacks the id or
    // the view is not a MapView.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);

    View view;
    // One lookup serves both the field and the listener, so the fragment's field and the clickable
    // view are the same instance.
    view = Utils.findRequiredView(source, R.id.filter_area, "field 'filterAreaTV' and method 'filterArea'");
    target.filterAreaTV = Utils.castView(view, R.id.filter_area, "field 'filterAreaTV'", TextView.class);
    filterAreaView = view;
    // The debouncing listener drops rapid repeat clicks, so one quick double tap does not open the
    // area filter twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterArea();
      }
    });

    view = Utils.findRequiredView(source, R.id.filter_type, "field 'filterTypeTV' and method 'filterType'");
    target.filterTypeTV = Utils.castView(view, R.id.filter_type, "field 'filterTypeTV'", TextView.class);
    filterTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterType();
      }
    });

    view = Utils.findRequiredView(source, R.id.filter_more, "field 'filterMoreTV' and method 'filterMore'");
    target.filterMoreTV = Utils.castView(view, R.id.filter_more, "field 'filterMoreTV'", TextView.class);
    filterMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterMore();
      }
    });

    view = Utils.findRequiredView(source, R.id.filter_price, "field 'filterPriceTV' and method 'filterPrice'");
    target.filterPriceTV = Utils.castView(view, R.id.filter_price, "field 'filterPriceTV'", TextView.class);
    filterPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.filterPrice();
      }
    });

    // conditionTV and divider get no listener, so they have no slot among this object's fields and
    // only need nulling on unbind.
    target.conditionTV = Utils.findRequiredViewAsType(source, R.id.select_condition_text, "field 'conditionTV'", TextView.class);

    view = Utils.findRequiredView(source, R.id.map_condition_close, "field 'conditionCloseIV' and method 'closeCondition'");
    target.conditionCloseIV = Utils.castView(view, R.id.map_condition_close, "field 'conditionCloseIV'", ImageView.class);
    conditionCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.closeCondition();
      }
    });

    target.divider = Utils.findRequiredView(source, R.id.filter_divider, "field 'divider'");
  }

  @Override
  public void unbind() {
    FocusMapFragment target = this.target;
    // Guards against a double unbind, which would otherwise dereference the view fields already
    // set to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.filterAreaTV = null;
    target.filterTypeTV = null;
    target.filterMoreTV = null;
    target.filterPriceTV = null;
    target.conditionTV = null;
    target.conditionCloseIV = null;
    target.divider = null;

    // Each anonymous listener captures the fragment, so removing it stops the views from keeping
    // the fragment reachable after unbind.
    filterAreaView.setOnClickListener(null);
    filterAreaView = null;
    filterTypeView.setOnClickListener(null);
    filterTypeView = null;
    filterMoreView.setOnClickListener(null);
    filterMoreView = null;
    filterPriceView.setOnClickListener(null);
    filterPriceView = null;
    conditionCloseView.setOnClickListener(null);
    conditionCloseView = null;
  }
}
