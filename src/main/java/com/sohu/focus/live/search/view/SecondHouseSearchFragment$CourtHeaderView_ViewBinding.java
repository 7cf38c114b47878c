/*
 * Wires the views of the matched-community header card into the fields of a CourtHeaderView and
 * clears them again. The constructor looks up each of the eight views in the inflated header by
 * id, and unbind nulls the same eight fields. A field added to the header class needs a matching
 * line in both places.
 */
package com.sohu.focus.live.search.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sohu.focus.live.R;

public class SecondHouseSearchFragment$CourtHeaderView_ViewBinding implements Unbinder {
  private SecondHouseSearchFragment.CourtHeaderView target;

  public SecondHouseSearchFragment$CourtHeaderView_ViewBinding(SecondHouseSearchFragment.CourtHeaderView target,
      View source) {
    this.target = target;

    // Each lookup requires a view of the given type under that id, and the quoted text names the
    // field in the failure message when the header layout lacks it.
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
    SecondHouseSearchFragment.CourtHeaderView target = this.target;
    // The target is cleared first, so a second unbind call fails here instead of touching the
    // fields again.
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
