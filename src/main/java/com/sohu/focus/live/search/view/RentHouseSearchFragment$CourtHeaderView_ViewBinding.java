/*
 * Binds and unbinds the views of the court header card. The constructor looks up eight required
 * child views in the inflated header and stores each one in the matching CourtHeaderView field,
 * and unbind clears them again. Utils.findRequiredViewAsType throws if an id is missing or the
 * view has the wrong type, and its message names the quoted field.
 */
package com.sohu.focus.live.search.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class RentHouseSearchFragment$CourtHeaderView_ViewBinding implements Unbinder {
  private RentHouseSearchFragment.CourtHeaderView target;

  /**
   * The source must already hold the inflated header layout, since each id is searched in it;
   * CourtHeaderView.onCreateView reaches this constructor through ButterKnife.bind right after
   * inflating.
   */
  public RentHouseSearchFragment$CourtHeaderView_ViewBinding(RentHouseSearchFragment.CourtHeaderView target, View source) {
    this.target = target;

    target.courtTitle = Utils.findRequiredViewAsType(source, R.id.court_title, "field 'courtTitle'", TextView.class);
    target.courSaleCount = Utils.findRequiredViewAsType(source, R.id.court_sale_count, "field 'courSaleCount'", TextView.class);
    target.courRentCount = Utils.findRequiredViewAsType(source, R.id.court_rent_count, "field 'courRentCount'", TextView.class);
    target.courtAddress = Utils.findRequiredViewAsType(source, R.id.court_address, "field 'courtAddress'", TextView.class);
    target.courtPrice = Utils.findRequiredViewAsType(source, R.id.court_price, "field 'courtPrice'", TextView.class);
    target.courtPriceInfo = Utils.findRequiredViewAsType(source, R.id.court_price_info, "field 'courtPriceInfo'", TextView.class);
    target.courtLayout = Utils.findRequiredViewAsType(source, R.id.court_layout, "field 'courtLayout'", FrameLayout.class);
    target.priceUnit = Utils.findRequiredViewAsType(source, R.id.court_price_unit, "field 'priceUnit'", TextView.class);
  }

  @Override
  public void unbind() {
    RentHouseSearchFragment.CourtHeaderView target = this.target;
    // The target is read and then cleared before the fields are nulled, so the binding can be used
    // once only and a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.courtTitle = null;
    target.courSaleCount = null;
    target.courRentCount = null;
    target.courtAddress = null;
    target.courtPrice = null;
    target.courtPriceInfo = null;
    target.courtLayout = null;
    target.priceUnit = null;
  }
}
