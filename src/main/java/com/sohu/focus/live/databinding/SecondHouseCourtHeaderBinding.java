/*
 * Binds the eight required child views of the second_house_court_header layout, whose root is a
 * FrameLayout, to public final fields. Each inflate overload inflates the layout detached,
 * attaches the root by hand when asked and passes it to bind. bind checks the ids in declaration
 * order and either returns a binding or throws, naming the first id it could not find. Instances
 * come only from inflate or bind, since the constructor is private.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class SecondHouseCourtHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView courtAddress;

  @NonNull
  public final FrameLayout courtLayout;

  @NonNull
  public final TextView courtPrice;

  @NonNull
  public final TextView courtPriceInfo;

  @NonNull
  public final TextView courtPriceUnit;

  @NonNull
  public final TextView courtRentCount;

  @NonNull
  public final TextView courtSaleCount;

  @NonNull
  public final TextView courtTitle;

  private SecondHouseCourtHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull TextView courtAddress, @NonNull FrameLayout courtLayout, @NonNull TextView courtPrice,
      @NonNull TextView courtPriceInfo, @NonNull TextView courtPriceUnit,
      @NonNull TextView courtRentCount, @NonNull TextView courtSaleCount,
      @NonNull TextView courtTitle) {
    this.rootView = rootView;
    this.courtAddress = courtAddress;
    this.courtLayout = courtLayout;
    this.courtPrice = courtPrice;
    this.courtPriceInfo = courtPriceInfo;
    this.courtPriceUnit = courtPriceUnit;
    this.courtRentCount = courtRentCount;
    this.courtSaleCount = courtSaleCount;
    this.courtTitle = courtTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SecondHouseCourtHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied and the result is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SecondHouseCourtHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, not the parent, which is what
    // bind needs. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.second_house_court_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SecondHouseCourtHeaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed null check breaks to the throw below with id still naming that view. For
    // example, if court_price and court_title are both absent, only court_price is reported,
    // because it is checked first.
    missingId: {
      id = R.id.court_address;
      TextView courtAddress = rootView.findViewById(id);
      if (courtAddress == null) {
        break missingId;
      }

      id = R.id.court_layout;
      // A view of another class under this id fails with ClassCastException at the assignment, not
      // with the missing-view message.
      FrameLayout courtLayout = rootView.findViewById(id);
      if (courtLayout == null) {
        break missingId;
      }

      id = R.id.court_price;
      TextView courtPrice = rootView.findViewById(id);
      if (courtPrice == null) {
        break missingId;
      }

      id = R.id.court_price_info;
      TextView courtPriceInfo = rootView.findViewById(id);
      if (courtPriceInfo == null) {
        break missingId;
      }

      id = R.id.court_price_unit;
      TextView courtPriceUnit = rootView.findViewById(id);
      if (courtPriceUnit == null) {
        break missingId;
      }

      id = R.id.court_rent_count;
      TextView courtRentCount = rootView.findViewById(id);
      if (courtRentCount == null) {
        break missingId;
      }

      id = R.id.court_sale_count;
      TextView courtSaleCount = rootView.findViewById(id);
      if (courtSaleCount == null) {
        break missingId;
      }

      id = R.id.court_title;
      TextView courtTitle = rootView.findViewById(id);
      if (courtTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new SecondHouseCourtHeaderBinding((FrameLayout) rootView, courtAddress, courtLayout,
          courtPrice, courtPriceInfo, courtPriceUnit, courtRentCount, courtSaleCount, courtTitle);
    }
    // getResourceName gives the full resource name of the failed id, so the message names the view
    // instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
