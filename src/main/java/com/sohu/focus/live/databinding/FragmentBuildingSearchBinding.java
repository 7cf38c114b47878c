/*
 * Gives typed access to the building-search layout, which has 21 required views under a
 * LinearLayout root: a refresh button, seven image views, six linear layouts, a
 * SmartRefreshLayout, a RecyclerView and five text views. Area, bedroom, more and price each
 * appear as an icon, a container and a text field. Both inflate overloads inflate the layout
 * without attaching it, optionally add the root to a parent, and call bind. bind resolves the
 * views one at a time in the constructor's order and throws for the first one that is missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.tint.ClickableImageView;

public final class FragmentBuildingSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final ImageView ivFilterArea;

  @NonNull
  public final ImageView ivFilterBedroom;

  @NonNull
  public final ImageView ivFilterMore;

  @NonNull
  public final ImageView ivFilterPrice;

  /**
   * Unlike the other four filter icons, sort has no matching container or text field in this
   * binding.
   */
  @NonNull
  public final ImageView ivFilterSort;

  /**
   * Typed as the custom ClickableImageView. If the layout declares a different view class under
   * this id, the assignment in bind fails with ClassCastException rather than the missing-view
   * error.
   */
  @NonNull
  public final ClickableImageView ivMap;

  @NonNull
  public final ImageView ivReturn;

  @NonNull
  public final LinearLayout llFilter;

  @NonNull
  public final LinearLayout llFilterArea;

  @NonNull
  public final LinearLayout llFilterBedroom;

  @NonNull
  public final LinearLayout llFilterMore;

  @NonNull
  public final LinearLayout llFilterPrice;

  @NonNull
  public final LinearLayout llNoNetwork;

  /**
   * Typed as the library's SmartRefreshLayout, so the layout must use that widget for refreshFeed.
   */
  @NonNull
  public final SmartRefreshLayout refreshFeed;

  @NonNull
  public final RecyclerView rvBuilding;

  @NonNull
  public final TextView tvFilterArea;

  @NonNull
  public final TextView tvFilterBedroom;

  @NonNull
  public final TextView tvFilterMore;

  @NonNull
  public final TextView tvFilterPrice;

  @NonNull
  public final TextView tvSearch;

  /**
   * Parameters are in alphabetical field order, which bind's argument list must follow. Many
   * neighbours share a type (six ImageViews, six LinearLayouts, five TextViews), so a swapped
   * argument would still compile and wire the wrong view.
   */
  private FragmentBuildingSearchBinding(@NonNull LinearLayout rootView, @NonNull Button btnRefresh,
      @NonNull ImageView ivFilterArea, @NonNull ImageView ivFilterBedroom,
      @NonNull ImageView ivFilterMore, @NonNull ImageView ivFilterPrice,
      @NonNull ImageView ivFilterSort, @NonNull ClickableImageView ivMap,
      @NonNull ImageView ivReturn, @NonNull LinearLayout llFilter,
      @NonNull LinearLayout llFilterArea, @NonNull LinearLayout llFilterBedroom,
      @NonNull LinearLayout llFilterMore, @NonNull LinearLayout llFilterPrice,
      @NonNull LinearLayout llNoNetwork, @NonNull SmartRefreshLayout refreshFeed,
      @NonNull RecyclerView rvBuilding, @NonNull TextView tvFilterArea,
      @NonNull TextView tvFilterBedroom, @NonNull TextView tvFilterMore,
      @NonNull TextView tvFilterPrice, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.ivFilterArea = ivFilterArea;
    this.ivFilterBedroom = ivFilterBedroom;
    this.ivFilterMore = ivFilterMore;
    this.ivFilterPrice = ivFilterPrice;
    this.ivFilterSort = ivFilterSort;
    this.ivMap = ivMap;
    this.ivReturn = ivReturn;
    this.llFilter = llFilter;
    this.llFilterArea = llFilterArea;
    this.llFilterBedroom = llFilterBedroom;
    this.llFilterMore = llFilterMore;
    this.llFilterPrice = llFilterPrice;
    this.llNoNetwork = llNoNetwork;
    this.refreshFeed = refreshFeed;
    this.rvBuilding = rvBuilding;
    this.tvFilterArea = tvFilterArea;
    this.tvFilterBedroom = tvFilterBedroom;
    this.tvFilterMore = tvFilterMore;
    this.tvFilterPrice = tvFilterPrice;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflater from attaching, while a non-null parent still supplies
    // layout params for the root.
    View root = inflater.inflate(R.layout.fragment_building_search, parent, false);
    // attachToParent true requires a non-null parent; otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingSearchBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, it names the view that was not
    // found.
    int id;
    missingId: {
      // Lookups run in constructor order, so if both btnRefresh and tvSearch are absent, only
      // btnRefresh is reported.
      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.ivFilterArea;
      ImageView ivFilterArea = rootView.findViewById(id);
      if (ivFilterArea == null) {
        break missingId;
      }

      id = R.id.ivFilterBedroom;
      ImageView ivFilterBedroom = rootView.findViewById(id);
      if (ivFilterBedroom == null) {
        break missingId;
      }

      id = R.id.ivFilterMore;
      ImageView ivFilterMore = rootView.findViewById(id);
      if (ivFilterMore == null) {
        break missingId;
      }

      id = R.id.ivFilterPrice;
      ImageView ivFilterPrice = rootView.findViewById(id);
      if (ivFilterPrice == null) {
        break missingId;
      }

      id = R.id.ivFilterSort;
      ImageView ivFilterSort = rootView.findViewById(id);
      if (ivFilterSort == null) {
        break missingId;
      }

      // findViewById casts to the variable's type, so a view with this id of another class throws
      // here instead of breaking out.
      id = R.id.ivMap;
      ClickableImageView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivReturn;
      ImageView ivReturn = rootView.findViewById(id);
      if (ivReturn == null) {
        break missingId;
      }

      id = R.id.llFilter;
      LinearLayout llFilter = rootView.findViewById(id);
      if (llFilter == null) {
        break missingId;
      }

      id = R.id.llFilterArea;
      LinearLayout llFilterArea = rootView.findViewById(id);
      if (llFilterArea == null) {
        break missingId;
      }

      id = R.id.llFilterBedroom;
      LinearLayout llFilterBedroom = rootView.findViewById(id);
      if (llFilterBedroom == null) {
        break missingId;
      }

      id = R.id.llFilterMore;
      LinearLayout llFilterMore = rootView.findViewById(id);
      if (llFilterMore == null) {
        break missingId;
      }

      id = R.id.llFilterPrice;
      LinearLayout llFilterPrice = rootView.findViewById(id);
      if (llFilterPrice == null) {
        break missingId;
      }

      id = R.id.llNoNetwork;
      LinearLayout llNoNetwork = rootView.findViewById(id);
      if (llNoNetwork == null) {
        break missingId;
      }

      // The refresh container is looked up like any other child; a layout that nests the
      // RecyclerView inside it still resolves, because the search covers the whole subtree.
      id = R.id.refreshFeed;
      SmartRefreshLayout refreshFeed = rootView.findViewById(id);
      if (refreshFeed == null) {
        break missingId;
      }

      id = R.id.rvBuilding;
      RecyclerView rvBuilding = rootView.findViewById(id);
      if (rvBuilding == null) {
        break missingId;
      }

      id = R.id.tvFilterArea;
      TextView tvFilterArea = rootView.findViewById(id);
      if (tvFilterArea == null) {
        break missingId;
      }

      id = R.id.tvFilterBedroom;
      TextView tvFilterBedroom = rootView.findViewById(id);
      if (tvFilterBedroom == null) {
        break missingId;
      }

      id = R.id.tvFilterMore;
      TextView tvFilterMore = rootView.findViewById(id);
      if (tvFilterMore == null) {
        break missingId;
      }

      id = R.id.tvFilterPrice;
      TextView tvFilterPrice = rootView.findViewById(id);
      if (tvFilterPrice == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. The root must also be a LinearLayout for this
      // cast to succeed.
      return new FragmentBuildingSearchBinding((LinearLayout) rootView, btnRefresh, ivFilterArea,
          ivFilterBedroom, ivFilterMore, ivFilterPrice, ivFilterSort, ivMap, ivReturn, llFilter,
          llFilterArea, llFilterBedroom, llFilterMore, llFilterPrice, llNoNetwork, refreshFeed,
          rvBuilding, tvFilterArea, tvFilterBedroom, tvFilterMore, tvFilterPrice, tvSearch);
    }
    // getResourceName gives the full resource name of the first missing id, so the message
    // identifies the layout entry that needs restoring.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
