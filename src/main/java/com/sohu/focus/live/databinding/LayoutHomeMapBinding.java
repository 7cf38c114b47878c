/*
 * Wraps the home map layout, whose RelativeLayout root holds filter text views with their
 * containers, a map view, a condition row and a page counter. bind looks up sixteen child views by
 * id in a fixed order and stops at the first one not found, throwing with that id's resource name.
 * Only when all are present does it build the binding. intentParent is not looked up; it is the
 * root view itself, so it and getRoot return the same object. inflate always ends in bind, so a
 * freshly inflated layout gets the same checks.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.sohu.focus.live.R;

public final class LayoutHomeMapBinding implements ViewBinding {
  /**
   * The same object as intentParent; this field is private and exposed through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout buildNewDoublelayout;

  @NonNull
  public final TextView filterArea;

  @NonNull
  public final RelativeLayout filterAreasLayout;

  @NonNull
  public final View filterDivider;

  @NonNull
  public final TextView filterMore;

  @NonNull
  public final RelativeLayout filterMoreLayout;

  @NonNull
  public final TextView filterPrice;

  @NonNull
  public final RelativeLayout filterPriceLayout;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final RelativeLayout filterTypeLayout;

  /**
   * bind assigns the root view here, so this field is always identical to getRoot().
   */
  @NonNull
  public final RelativeLayout intentParent;

  @NonNull
  public final ImageView mapConditionClose;

  @NonNull
  public final TextView mapForecast;

  @NonNull
  public final RelativeLayout mapGroup;

  /**
   * Only looked up and stored; this binding makes no lifecycle calls on the map view.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView selectConditionText;

  @NonNull
  public final TextView tvMapPageCount;

  /**
   * The parameters follow bind's lookup order, with the root-derived intentParent placed after
   * filterTypeLayout.
   */
  private LayoutHomeMapBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout buildNewDoublelayout, @NonNull TextView filterArea,
      @NonNull RelativeLayout filterAreasLayout, @NonNull View filterDivider,
      @NonNull TextView filterMore, @NonNull RelativeLayout filterMoreLayout,
      @NonNull TextView filterPrice, @NonNull RelativeLayout filterPriceLayout,
      @NonNull TextView filterType, @NonNull RelativeLayout filterTypeLayout,
      @NonNull RelativeLayout intentParent, @NonNull ImageView mapConditionClose,
      @NonNull TextView mapForecast, @NonNull RelativeLayout mapGroup, @NonNull MapView mapView,
      @NonNull TextView selectConditionText, @NonNull TextView tvMapPageCount) {
    this.rootView = rootView;
    this.buildNewDoublelayout = buildNewDoublelayout;
    this.filterArea = filterArea;
    this.filterAreasLayout = filterAreasLayout;
    this.filterDivider = filterDivider;
    this.filterMore = filterMore;
    this.filterMoreLayout = filterMoreLayout;
    this.filterPrice = filterPrice;
    this.filterPriceLayout = filterPriceLayout;
    this.filterType = filterType;
    this.filterTypeLayout = filterTypeLayout;
    this.intentParent = intentParent;
    this.mapConditionClose = mapConditionClose;
    this.mapForecast = mapForecast;
    this.mapGroup = mapGroup;
    this.mapView = mapView;
    this.selectConditionText = selectConditionText;
    this.tvMapPageCount = tvMapPageCount;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root's XML layout parameters unresolved until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is this layout's RelativeLayout, then attaches by hand if
    // asked, so the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_home_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeMapBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup. If filter_price is absent, for example, id still holds
    // R.id.filter_price at the break, the later lookups are skipped, and the message names
    // filter_price.
    int id;
    // Any failed lookup breaks out of this labeled block to the one throw after it.
    missingId: {
      id = R.id.build_new_doublelayout;
      LinearLayout buildNewDoublelayout = rootView.findViewById(id);
      if (buildNewDoublelayout == null) {
        break missingId;
      }

      id = R.id.filter_area;
      TextView filterArea = rootView.findViewById(id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.filter_areas_layout;
      RelativeLayout filterAreasLayout = rootView.findViewById(id);
      if (filterAreasLayout == null) {
        break missingId;
      }

      id = R.id.filter_divider;
      View filterDivider = rootView.findViewById(id);
      if (filterDivider == null) {
        break missingId;
      }

      id = R.id.filter_more;
      TextView filterMore = rootView.findViewById(id);
      if (filterMore == null) {
        break missingId;
      }

      id = R.id.filter_more_layout;
      RelativeLayout filterMoreLayout = rootView.findViewById(id);
      if (filterMoreLayout == null) {
        break missingId;
      }

      id = R.id.filter_price;
      TextView filterPrice = rootView.findViewById(id);
      if (filterPrice == null) {
        break missingId;
      }

      id = R.id.filter_price_layout;
      RelativeLayout filterPriceLayout = rootView.findViewById(id);
      if (filterPriceLayout == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = rootView.findViewById(id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.filter_type_layout;
      RelativeLayout filterTypeLayout = rootView.findViewById(id);
      if (filterTypeLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup or null check. A root that is not a RelativeLayout
      // throws ClassCastException here, before the remaining lookups run.
      RelativeLayout intentParent = (RelativeLayout) rootView;

      id = R.id.map_condition_close;
      ImageView mapConditionClose = rootView.findViewById(id);
      if (mapConditionClose == null) {
        break missingId;
      }

      id = R.id.map_forecast;
      TextView mapForecast = rootView.findViewById(id);
      if (mapForecast == null) {
        break missingId;
      }

      id = R.id.map_group;
      RelativeLayout mapGroup = rootView.findViewById(id);
      if (mapGroup == null) {
        break missingId;
      }

      id = R.id.map_view;
      // findViewById is generic, so assigning to MapView inserts a cast. A view with this id but
      // another type throws ClassCastException instead of reaching the break. The same holds for
      // every typed lookup here.
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.select_condition_text;
      TextView selectConditionText = rootView.findViewById(id);
      if (selectConditionText == null) {
        break missingId;
      }

      id = R.id.tv_map_page_count;
      TextView tvMapPageCount = rootView.findViewById(id);
      if (tvMapPageCount == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups found a view.
      return new LayoutHomeMapBinding((RelativeLayout) rootView, buildNewDoublelayout, filterArea,
          filterAreasLayout, filterDivider, filterMore, filterMoreLayout, filterPrice,
          filterPriceLayout, filterType, filterTypeLayout, intentParent, mapConditionClose,
          mapForecast, mapGroup, mapView, selectConditionText, tvMapPageCount);
    }
    // Resolves the numeric id of the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
