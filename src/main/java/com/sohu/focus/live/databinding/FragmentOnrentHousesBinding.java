/*
 * Binds the fragment_onrent_houses layout, rooted in a LinearLayout, to final fields for a title,
 * a row of filter controls, a line view and a list. inflate builds the tree from the layout and
 * gives its root to bind. bind looks up the nine ids in a fixed order, and the private constructor
 * stores what it found. A missing id raises a NullPointerException naming that id, so an instance
 * never holds a null view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentOnrentHousesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the three filter labels has a matching RelativeLayout wrapper field; both are bound
   * separately, and the binding does not link them in any way.
   */
  @NonNull
  public final TextView filterMore;

  @NonNull
  public final RelativeLayout filterMoreWrapper;

  @NonNull
  public final TextView filterRentPrice;

  @NonNull
  public final RelativeLayout filterRentPriceWrapper;

  @NonNull
  public final TextView filterSortType;

  @NonNull
  public final RelativeLayout filterSortTypeWrapper;

  /**
   * Plain View, so bind accepts a view of any class carrying onrent_filter_line.
   */
  @NonNull
  public final View onrentFilterLine;

  @NonNull
  public final EasyRecyclerView secondOnrentList;

  @NonNull
  public final StandardTitle secondOnrentTitle;

  /**
   * Stores the root and the nine looked-up views with no checks, because bind is the only caller
   * and has already rejected nulls.
   */
  private FragmentOnrentHousesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView filterMore, @NonNull RelativeLayout filterMoreWrapper,
      @NonNull TextView filterRentPrice, @NonNull RelativeLayout filterRentPriceWrapper,
      @NonNull TextView filterSortType, @NonNull RelativeLayout filterSortTypeWrapper,
      @NonNull View onrentFilterLine, @NonNull EasyRecyclerView secondOnrentList,
      @NonNull StandardTitle secondOnrentTitle) {
    this.rootView = rootView;
    this.filterMore = filterMore;
    this.filterMoreWrapper = filterMoreWrapper;
    this.filterRentPrice = filterRentPrice;
    this.filterRentPriceWrapper = filterRentPriceWrapper;
    this.filterSortType = filterSortType;
    this.filterSortTypeWrapper = filterSortTypeWrapper;
    this.onrentFilterLine = onrentFilterLine;
    this.secondOnrentList = secondOnrentList;
    this.secondOnrentTitle = secondOnrentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnrentHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnrentHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens through addView when
    // requested, and requesting it without a parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_onrent_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnrentHousesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_more;
      TextView filterMore = rootView.findViewById(id);
      if (filterMore == null) {
        break missingId;
      }

      id = R.id.filter_more_wrapper;
      RelativeLayout filterMoreWrapper = rootView.findViewById(id);
      if (filterMoreWrapper == null) {
        break missingId;
      }

      // The id keeps its mixed case as filter_rentPrice in R.id, while the field is named
      // filterRentPrice.
      id = R.id.filter_rentPrice;
      TextView filterRentPrice = rootView.findViewById(id);
      if (filterRentPrice == null) {
        break missingId;
      }

      id = R.id.filter_rentPrice_wrapper;
      RelativeLayout filterRentPriceWrapper = rootView.findViewById(id);
      if (filterRentPriceWrapper == null) {
        break missingId;
      }

      id = R.id.filter_sortType;
      TextView filterSortType = rootView.findViewById(id);
      if (filterSortType == null) {
        break missingId;
      }

      id = R.id.filter_sortType_wrapper;
      RelativeLayout filterSortTypeWrapper = rootView.findViewById(id);
      if (filterSortTypeWrapper == null) {
        break missingId;
      }

      id = R.id.onrent_filter_line;
      View onrentFilterLine = rootView.findViewById(id);
      if (onrentFilterLine == null) {
        break missingId;
      }

      // The list is looked up after every filter view, so a layout missing both a filter view and
      // second_onrent_list reports the filter id.
      id = R.id.second_onrent_list;
      EasyRecyclerView secondOnrentList = rootView.findViewById(id);
      if (secondOnrentList == null) {
        break missingId;
      }

      id = R.id.second_onrent_title;
      StandardTitle secondOnrentTitle = rootView.findViewById(id);
      if (secondOnrentTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all nine lookups succeed; a root of another
      // type then throws ClassCastException instead of the missing-id error.
      return new FragmentOnrentHousesBinding((LinearLayout) rootView, filterMore, filterMoreWrapper,
          filterRentPrice, filterRentPriceWrapper, filterSortType, filterSortTypeWrapper,
          onrentFilterLine, secondOnrentList, secondOnrentTitle);
    }
    // Reached through a break, with id holding the first id in lookup order whose view was absent;
    // its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
