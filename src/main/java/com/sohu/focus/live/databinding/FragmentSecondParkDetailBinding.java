/*
 * Builds a typed holder for the fragment_second_park_detail layout, whose root is a
 * CoordinatorLayout, and exposes every required child view as a public final field. The inflate
 * overloads create the view tree and pass it to bind, which looks up each child by id under the
 * root. bind stops at the first child that is missing and reports that id in a
 * NullPointerException. It calls the private constructor only when every lookup succeeds, so a
 * returned binding never holds a null view. Callers then read the fields directly instead of
 * repeating findViewById, and the holder keeps no other state.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.linechart.LineChart;

/**
 * Implements ViewBinding with a covariant getRoot that returns the CoordinatorLayout itself, so
 * callers get the layout type without casting.
 */
public final class FragmentSecondParkDetailBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same object bind received, after a cast,
   * so it is the top of the inflated tree when inflate was used.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * back, mark and share are typed AppCompatImageView, so a plain ImageView under those ids is not
   * enough and fails the cast in bind.
   */
  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final AppCompatImageView mark;

  @NonNull
  public final TextView parkDetailAddress;

  @NonNull
  public final ImageView parkDetailArrowDown;

  @NonNull
  public final ImageView parkDetailArrowUp;

  @NonNull
  public final TextView parkDetailAvgPrice;

  @NonNull
  public final TextView parkDetailBrokerTitle;

  /**
   * The ListView fields are bound as bare widgets; nothing in this class sets an adapter, so
   * binding leaves each list exactly as the layout declared it.
   */
  @NonNull
  public final ListView parkDetailBrokers;

  @NonNull
  public final TextView parkDetailBuildType;

  @NonNull
  public final TextView parkDetailBuildYear;

  @NonNull
  public final RelativeLayout parkDetailChartTop;

  @NonNull
  public final TextView parkDetailDeveloper;

  @NonNull
  public final TextView parkDetailDeveloperTitle;

  /**
   * The only field typed as plain View, so callers see just View methods on it and need a cast for
   * anything widget-specific.
   */
  @NonNull
  public final View parkDetailDivider;

  @NonNull
  public final TextView parkDetailGroupPrice;

  @NonNull
  public final ImageView parkDetailGroupPriceIc;

  @NonNull
  public final TextView parkDetailGroupTrend;

  @NonNull
  public final ListView parkDetailHouses;

  @NonNull
  public final RelativeLayout parkDetailHousesLayout;

  @NonNull
  public final TextView parkDetailImgCount;

  @NonNull
  public final ViewPager parkDetailImgPager;

  /**
   * Declared with the project's LineChart type, so the layout must hold that class or a subclass
   * under park_detail_linechart.
   */
  @NonNull
  public final LineChart parkDetailLinechart;

  @NonNull
  public final ImageView parkDetailMap;

  @NonNull
  public final RelativeLayout parkDetailMapGouwu;

  @NonNull
  public final RelativeLayout parkDetailMapJiaotong;

  @NonNull
  public final RelativeLayout parkDetailMapXuexiao;

  @NonNull
  public final RelativeLayout parkDetailMapYiyuan;

  @NonNull
  public final TextView parkDetailName;

  @NonNull
  public final ListView parkDetailNearbyParks;

  @NonNull
  public final TextView parkDetailNearbyParksTitle;

  @NonNull
  public final TextView parkDetailOnRent;

  @NonNull
  public final LinearLayout parkDetailOnRentTop;

  @NonNull
  public final TextView parkDetailOnSale;

  @NonNull
  public final LinearLayout parkDetailOnSaleTop;

  @NonNull
  public final TextView parkDetailParking;

  @NonNull
  public final TextView parkDetailParkingTitle;

  @NonNull
  public final TextView parkDetailPriceRate;

  @NonNull
  public final ImageView parkDetailPriceRateIc;

  @NonNull
  public final TextView parkDetailPropertyCompany;

  @NonNull
  public final TextView parkDetailPropertyFee;

  @NonNull
  public final TextView parkDetailPropertyTitle;

  @NonNull
  public final TextView parkDetailRentCount;

  @NonNull
  public final TextView parkDetailSaleCount;

  /**
   * A framework ScrollView is not a NestedScrollView, so one under this id would fail the cast in
   * bind.
   */
  @NonNull
  public final NestedScrollView parkDetailScrollview;

  @NonNull
  public final FrameLayout parkDetailToolbar;

  @NonNull
  public final TextView parkDetailTotalBuilds;

  @NonNull
  public final TextView parkDetailTotalHouses;

  @NonNull
  public final ImageView parkDetailTrendDown;

  @NonNull
  public final ImageView parkDetailTrendUp;

  @NonNull
  public final TextView parkDetailViewAll;

  @NonNull
  public final AppCompatImageView share;

  /**
   * Parameters are positional and many share the TextView type, so two swapped arguments still
   * compile but bind the wrong views; a new view needs its field, parameter, assignment and lookup
   * kept in the same order.
   */
  private FragmentSecondParkDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatImageView back, @NonNull AppCompatImageView mark,
      @NonNull TextView parkDetailAddress, @NonNull ImageView parkDetailArrowDown,
      @NonNull ImageView parkDetailArrowUp, @NonNull TextView parkDetailAvgPrice,
      @NonNull TextView parkDetailBrokerTitle, @NonNull ListView parkDetailBrokers,
      @NonNull TextView parkDetailBuildType, @NonNull TextView parkDetailBuildYear,
      @NonNull RelativeLayout parkDetailChartTop, @NonNull TextView parkDetailDeveloper,
      @NonNull TextView parkDetailDeveloperTitle, @NonNull View parkDetailDivider,
      @NonNull TextView parkDetailGroupPrice, @NonNull ImageView parkDetailGroupPriceIc,
      @NonNull TextView parkDetailGroupTrend, @NonNull ListView parkDetailHouses,
      @NonNull RelativeLayout parkDetailHousesLayout, @NonNull TextView parkDetailImgCount,
      @NonNull ViewPager parkDetailImgPager, @NonNull LineChart parkDetailLinechart,
      @NonNull ImageView parkDetailMap, @NonNull RelativeLayout parkDetailMapGouwu,
      @NonNull RelativeLayout parkDetailMapJiaotong,
      @NonNull RelativeLayout parkDetailMapXuexiao, @NonNull RelativeLayout parkDetailMapYiyuan,
      @NonNull TextView parkDetailName, @NonNull ListView parkDetailNearbyParks,
      @NonNull TextView parkDetailNearbyParksTitle, @NonNull TextView parkDetailOnRent,
      @NonNull LinearLayout parkDetailOnRentTop, @NonNull TextView parkDetailOnSale,
      @NonNull LinearLayout parkDetailOnSaleTop, @NonNull TextView parkDetailParking,
      @NonNull TextView parkDetailParkingTitle, @NonNull TextView parkDetailPriceRate,
      @NonNull ImageView parkDetailPriceRateIc, @NonNull TextView parkDetailPropertyCompany,
      @NonNull TextView parkDetailPropertyFee, @NonNull TextView parkDetailPropertyTitle,
      @NonNull TextView parkDetailRentCount, @NonNull TextView parkDetailSaleCount,
      @NonNull NestedScrollView parkDetailScrollview, @NonNull FrameLayout parkDetailToolbar,
      @NonNull TextView parkDetailTotalBuilds, @NonNull TextView parkDetailTotalHouses,
      @NonNull ImageView parkDetailTrendDown, @NonNull ImageView parkDetailTrendUp,
      @NonNull TextView parkDetailViewAll, @NonNull AppCompatImageView share) {
    // Plain assignments with no checks; non-null holds only because bind, the sole caller, returns
    // early on any null.
    this.rootView = rootView;
    this.back = back;
    this.mark = mark;
    this.parkDetailAddress = parkDetailAddress;
    this.parkDetailArrowDown = parkDetailArrowDown;
    this.parkDetailArrowUp = parkDetailArrowUp;
    this.parkDetailAvgPrice = parkDetailAvgPrice;
    this.parkDetailBrokerTitle = parkDetailBrokerTitle;
    this.parkDetailBrokers = parkDetailBrokers;
    this.parkDetailBuildType = parkDetailBuildType;
    this.parkDetailBuildYear = parkDetailBuildYear;
    this.parkDetailChartTop = parkDetailChartTop;
    this.parkDetailDeveloper = parkDetailDeveloper;
    this.parkDetailDeveloperTitle = parkDetailDeveloperTitle;
    this.parkDetailDivider = parkDetailDivider;
    this.parkDetailGroupPrice = parkDetailGroupPrice;
    this.parkDetailGroupPriceIc = parkDetailGroupPriceIc;
    this.parkDetailGroupTrend = parkDetailGroupTrend;
    this.parkDetailHouses = parkDetailHouses;
    this.parkDetailHousesLayout = parkDetailHousesLayout;
    this.parkDetailImgCount = parkDetailImgCount;
    this.parkDetailImgPager = parkDetailImgPager;
    this.parkDetailLinechart = parkDetailLinechart;
    this.parkDetailMap = parkDetailMap;
    this.parkDetailMapGouwu = parkDetailMapGouwu;
    this.parkDetailMapJiaotong = parkDetailMapJiaotong;
    this.parkDetailMapXuexiao = parkDetailMapXuexiao;
    this.parkDetailMapYiyuan = parkDetailMapYiyuan;
    this.parkDetailName = parkDetailName;
    this.parkDetailNearbyParks = parkDetailNearbyParks;
    this.parkDetailNearbyParksTitle = parkDetailNearbyParksTitle;
    this.parkDetailOnRent = parkDetailOnRent;
    this.parkDetailOnRentTop = parkDetailOnRentTop;
    this.parkDetailOnSale = parkDetailOnSale;
    this.parkDetailOnSaleTop = parkDetailOnSaleTop;
    this.parkDetailParking = parkDetailParking;
    this.parkDetailParkingTitle = parkDetailParkingTitle;
    this.parkDetailPriceRate = parkDetailPriceRate;
    this.parkDetailPriceRateIc = parkDetailPriceRateIc;
    this.parkDetailPropertyCompany = parkDetailPropertyCompany;
    this.parkDetailPropertyFee = parkDetailPropertyFee;
    this.parkDetailPropertyTitle = parkDetailPropertyTitle;
    this.parkDetailRentCount = parkDetailRentCount;
    this.parkDetailSaleCount = parkDetailSaleCount;
    this.parkDetailScrollview = parkDetailScrollview;
    this.parkDetailToolbar = parkDetailToolbar;
    this.parkDetailTotalBuilds = parkDetailTotalBuilds;
    this.parkDetailTotalHouses = parkDetailTotalHouses;
    this.parkDetailTrendDown = parkDetailTrendDown;
    this.parkDetailTrendUp = parkDetailTrendUp;
    this.parkDetailViewAll = parkDetailViewAll;
    this.share = share;
  }

  /**
   * Returns the root held since construction, the same instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes have no container to interpret them, and the
   * tree is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentSecondParkDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondParkDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent generate layout params for the root
    // without adding it, and makes inflate return the layout root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.fragment_second_park_detail, parent, false);
    // A true flag with a null parent throws NullPointerException here, before bind runs, so parent
    // is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Works on any view tree, not only one from inflate, as long as its root is a CoordinatorLayout;
   * findViewById searches the root and all its descendants, and if an id occurs more than once,
   * only the match it returns is bound.
   */
  @NonNull
  public static FragmentSecondParkDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, from back through the park_detail_
      // ids to share; when several views are missing, the earliest in this order is reported, so
      // fixing one can reveal the next on a later run.
      id = R.id.back;
      // findViewById infers the declared type, so a view with the right id but an incompatible
      // class throws ClassCastException at this assignment rather than reaching the null check.
      AppCompatImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mark;
      AppCompatImageView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.park_detail_address;
      TextView parkDetailAddress = rootView.findViewById(id);
      if (parkDetailAddress == null) {
        break missingId;
      }

      id = R.id.park_detail_arrow_down;
      ImageView parkDetailArrowDown = rootView.findViewById(id);
      if (parkDetailArrowDown == null) {
        break missingId;
      }

      id = R.id.park_detail_arrow_up;
      ImageView parkDetailArrowUp = rootView.findViewById(id);
      if (parkDetailArrowUp == null) {
        break missingId;
      }

      id = R.id.park_detail_avg_price;
      TextView parkDetailAvgPrice = rootView.findViewById(id);
      if (parkDetailAvgPrice == null) {
        break missingId;
      }

      id = R.id.park_detail_broker_title;
      TextView parkDetailBrokerTitle = rootView.findViewById(id);
      if (parkDetailBrokerTitle == null) {
        break missingId;
      }

      id = R.id.park_detail_brokers;
      ListView parkDetailBrokers = rootView.findViewById(id);
      if (parkDetailBrokers == null) {
        break missingId;
      }

      id = R.id.park_detail_build_type;
      TextView parkDetailBuildType = rootView.findViewById(id);
      if (parkDetailBuildType == null) {
        break missingId;
      }

      id = R.id.park_detail_build_year;
      TextView parkDetailBuildYear = rootView.findViewById(id);
      if (parkDetailBuildYear == null) {
        break missingId;
      }

      id = R.id.park_detail_chart_top;
      RelativeLayout parkDetailChartTop = rootView.findViewById(id);
      if (parkDetailChartTop == null) {
        break missingId;
      }

      id = R.id.park_detail_developer;
      TextView parkDetailDeveloper = rootView.findViewById(id);
      if (parkDetailDeveloper == null) {
        break missingId;
      }

      id = R.id.park_detail_developer_title;
      TextView parkDetailDeveloperTitle = rootView.findViewById(id);
      if (parkDetailDeveloperTitle == null) {
        break missingId;
      }

      // Any View subclass passes here, so this id is checked only for presence, not widget type.
      id = R.id.park_detail_divider;
      View parkDetailDivider = rootView.findViewById(id);
      if (parkDetailDivider == null) {
        break missingId;
      }

      id = R.id.park_detail_group_price;
      TextView parkDetailGroupPrice = rootView.findViewById(id);
      if (parkDetailGroupPrice == null) {
        break missingId;
      }

      id = R.id.park_detail_group_price_ic;
      ImageView parkDetailGroupPriceIc = rootView.findViewById(id);
      if (parkDetailGroupPriceIc == null) {
        break missingId;
      }

      id = R.id.park_detail_group_trend;
      TextView parkDetailGroupTrend = rootView.findViewById(id);
      if (parkDetailGroupTrend == null) {
        break missingId;
      }

      id = R.id.park_detail_houses;
      ListView parkDetailHouses = rootView.findViewById(id);
      if (parkDetailHouses == null) {
        break missingId;
      }

      id = R.id.park_detail_houses_layout;
      RelativeLayout parkDetailHousesLayout = rootView.findViewById(id);
      if (parkDetailHousesLayout == null) {
        break missingId;
      }

      id = R.id.park_detail_img_count;
      TextView parkDetailImgCount = rootView.findViewById(id);
      if (parkDetailImgCount == null) {
        break missingId;
      }

      // This is the androidx ViewPager; ViewPager2 is an unrelated class, so a ViewPager2 under
      // park_detail_img_pager would fail the cast.
      id = R.id.park_detail_img_pager;
      ViewPager parkDetailImgPager = rootView.findViewById(id);
      if (parkDetailImgPager == null) {
        break missingId;
      }

      id = R.id.park_detail_linechart;
      LineChart parkDetailLinechart = rootView.findViewById(id);
      if (parkDetailLinechart == null) {
        break missingId;
      }

      id = R.id.park_detail_map;
      ImageView parkDetailMap = rootView.findViewById(id);
      if (parkDetailMap == null) {
        break missingId;
      }

      // The four map ids are looked up independently; a missing one aborts the whole bind like any
      // other view, and no partial binding is returned.
      id = R.id.park_detail_map_gouwu;
      RelativeLayout parkDetailMapGouwu = rootView.findViewById(id);
      if (parkDetailMapGouwu == null) {
        break missingId;
      }

      id = R.id.park_detail_map_jiaotong;
      RelativeLayout parkDetailMapJiaotong = rootView.findViewById(id);
      if (parkDetailMapJiaotong == null) {
        break missingId;
      }

      id = R.id.park_detail_map_xuexiao;
      RelativeLayout parkDetailMapXuexiao = rootView.findViewById(id);
      if (parkDetailMapXuexiao == null) {
        break missingId;
      }

      id = R.id.park_detail_map_yiyuan;
      RelativeLayout parkDetailMapYiyuan = rootView.findViewById(id);
      if (parkDetailMapYiyuan == null) {
        break missingId;
      }

      id = R.id.park_detail_name;
      TextView parkDetailName = rootView.findViewById(id);
      if (parkDetailName == null) {
        break missingId;
      }

      id = R.id.park_detail_nearby_parks;
      ListView parkDetailNearbyParks = rootView.findViewById(id);
      if (parkDetailNearbyParks == null) {
        break missingId;
      }

      id = R.id.park_detail_nearby_parks_title;
      TextView parkDetailNearbyParksTitle = rootView.findViewById(id);
      if (parkDetailNearbyParksTitle == null) {
        break missingId;
      }

      id = R.id.park_detail_on_rent;
      TextView parkDetailOnRent = rootView.findViewById(id);
      if (parkDetailOnRent == null) {
        break missingId;
      }

      // Each *_top LinearLayout is a separate id from the TextView of similar name, so both must
      // exist even if one is nested inside the other.
      id = R.id.park_detail_on_rent_top;
      LinearLayout parkDetailOnRentTop = rootView.findViewById(id);
      if (parkDetailOnRentTop == null) {
        break missingId;
      }

      id = R.id.park_detail_on_sale;
      TextView parkDetailOnSale = rootView.findViewById(id);
      if (parkDetailOnSale == null) {
        break missingId;
      }

      id = R.id.park_detail_on_sale_top;
      LinearLayout parkDetailOnSaleTop = rootView.findViewById(id);
      if (parkDetailOnSaleTop == null) {
        break missingId;
      }

      id = R.id.park_detail_parking;
      TextView parkDetailParking = rootView.findViewById(id);
      if (parkDetailParking == null) {
        break missingId;
      }

      id = R.id.park_detail_parking_title;
      TextView parkDetailParkingTitle = rootView.findViewById(id);
      if (parkDetailParkingTitle == null) {
        break missingId;
      }

      id = R.id.park_detail_price_rate;
      TextView parkDetailPriceRate = rootView.findViewById(id);
      if (parkDetailPriceRate == null) {
        break missingId;
      }

      id = R.id.park_detail_price_rate_ic;
      ImageView parkDetailPriceRateIc = rootView.findViewById(id);
      if (parkDetailPriceRateIc == null) {
        break missingId;
      }

      id = R.id.park_detail_property_company;
      TextView parkDetailPropertyCompany = rootView.findViewById(id);
      if (parkDetailPropertyCompany == null) {
        break missingId;
      }

      id = R.id.park_detail_property_fee;
      TextView parkDetailPropertyFee = rootView.findViewById(id);
      if (parkDetailPropertyFee == null) {
        break missingId;
      }

      id = R.id.park_detail_property_title;
      TextView parkDetailPropertyTitle = rootView.findViewById(id);
      if (parkDetailPropertyTitle == null) {
        break missingId;
      }

      id = R.id.park_detail_rent_count;
      TextView parkDetailRentCount = rootView.findViewById(id);
      if (parkDetailRentCount == null) {
        break missingId;
      }

      id = R.id.park_detail_sale_count;
      TextView parkDetailSaleCount = rootView.findViewById(id);
      if (parkDetailSaleCount == null) {
        break missingId;
      }

      // The scroll container is found by the same subtree search; views nested inside it are found
      // before and after it, because lookup order follows names, not layout structure.
      id = R.id.park_detail_scrollview;
      NestedScrollView parkDetailScrollview = rootView.findViewById(id);
      if (parkDetailScrollview == null) {
        break missingId;
      }

      id = R.id.park_detail_toolbar;
      FrameLayout parkDetailToolbar = rootView.findViewById(id);
      if (parkDetailToolbar == null) {
        break missingId;
      }

      id = R.id.park_detail_total_builds;
      TextView parkDetailTotalBuilds = rootView.findViewById(id);
      if (parkDetailTotalBuilds == null) {
        break missingId;
      }

      id = R.id.park_detail_total_houses;
      TextView parkDetailTotalHouses = rootView.findViewById(id);
      if (parkDetailTotalHouses == null) {
        break missingId;
      }

      id = R.id.park_detail_trend_down;
      ImageView parkDetailTrendDown = rootView.findViewById(id);
      if (parkDetailTrendDown == null) {
        break missingId;
      }

      id = R.id.park_detail_trend_up;
      ImageView parkDetailTrendUp = rootView.findViewById(id);
      if (parkDetailTrendUp == null) {
        break missingId;
      }

      id = R.id.park_detail_view_all;
      TextView parkDetailViewAll = rootView.findViewById(id);
      if (parkDetailViewAll == null) {
        break missingId;
      }

      // share is the last lookup; reaching the return below means every id resolved.
      id = R.id.share;
      AppCompatImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all lookups succeed, so a root of another
      // type passes every findViewById call and then throws ClassCastException here instead of the
      // NullPointerException below.
      return new FragmentSecondParkDetailBinding((CoordinatorLayout) rootView, back, mark,
          parkDetailAddress, parkDetailArrowDown, parkDetailArrowUp, parkDetailAvgPrice,
          parkDetailBrokerTitle, parkDetailBrokers, parkDetailBuildType, parkDetailBuildYear,
          parkDetailChartTop, parkDetailDeveloper, parkDetailDeveloperTitle, parkDetailDivider,
          parkDetailGroupPrice, parkDetailGroupPriceIc, parkDetailGroupTrend, parkDetailHouses,
          parkDetailHousesLayout, parkDetailImgCount, parkDetailImgPager, parkDetailLinechart,
          parkDetailMap, parkDetailMapGouwu, parkDetailMapJiaotong, parkDetailMapXuexiao,
          parkDetailMapYiyuan, parkDetailName, parkDetailNearbyParks, parkDetailNearbyParksTitle,
          parkDetailOnRent, parkDetailOnRentTop, parkDetailOnSale, parkDetailOnSaleTop,
          parkDetailParking, parkDetailParkingTitle, parkDetailPriceRate, parkDetailPriceRateIc,
          parkDetailPropertyCompany, parkDetailPropertyFee, parkDetailPropertyTitle,
          parkDetailRentCount, parkDetailSaleCount, parkDetailScrollview, parkDetailToolbar,
          parkDetailTotalBuilds, parkDetailTotalHouses, parkDetailTrendDown, parkDetailTrendUp,
          parkDetailViewAll, share);
    }
    // id still holds the value from the lookup that broke out; getResourceName gives it in the
    // form package:id/entry, so a missing share view produces a message ending in id/share.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so callers never null-check the binding; a caller
    // that must tolerate a layout without one of these views has to catch this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
