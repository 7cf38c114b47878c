/*
 * Binds the search_rent_house_fragment layout: a RelativeLayout root with an EditText, four filter
 * TextViews each with a RelativeLayout wrapper found by its own id, an EasyRecyclerView, several
 * header and divider views, and an included layout bound through LayoutRentHouseNotOpenBinding.
 * Both inflate overloads lead to bind, which looks up every view by id in a fixed order and builds
 * the binding only when all of them are present under the root. The first missing id stops the
 * lookups and is reported in a NullPointerException, so views later in the order are not checked.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class SearchRentHouseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnKeyCancel;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final TextView filterArea;

  @NonNull
  public final RelativeLayout filterAreaWrapper;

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

  @NonNull
  public final LinearLayout newHouseFiltersView;

  @NonNull
  public final RelativeLayout relViewSearch;

  /**
   * This field holds a child binding, not a view. bind finds the view with id
   * rent_house_not_open_view and hands it to LayoutRentHouseNotOpenBinding.bind, so that layout's
   * own children are resolved there.
   */
  @NonNull
  public final LayoutRentHouseNotOpenBinding rentHouseNotOpenView;

  @NonNull
  public final ImageView searchIcon;

  /**
   * findViewById casts to the declared type on assignment, so a view with this id that is not an
   * EasyRecyclerView fails with a ClassCastException.
   */
  @NonNull
  public final EasyRecyclerView searchRecyclerview;

  /**
   * Typed as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View secondHouseFilterLine;

  @NonNull
  public final LinearLayout secondHouseHeader;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * field holds a view found under rootView.
   */
  private SearchRentHouseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnKeyCancel, @NonNull ImageView btnReturn, @NonNull EditText editSearch,
      @NonNull TextView filterArea, @NonNull RelativeLayout filterAreaWrapper,
      @NonNull TextView filterMore, @NonNull RelativeLayout filterMoreWrapper,
      @NonNull TextView filterRentPrice, @NonNull RelativeLayout filterRentPriceWrapper,
      @NonNull TextView filterSortType, @NonNull RelativeLayout filterSortTypeWrapper,
      @NonNull LinearLayout newHouseFiltersView, @NonNull RelativeLayout relViewSearch,
      @NonNull LayoutRentHouseNotOpenBinding rentHouseNotOpenView, @NonNull ImageView searchIcon,
      @NonNull EasyRecyclerView searchRecyclerview, @NonNull View secondHouseFilterLine,
      @NonNull LinearLayout secondHouseHeader, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnKeyCancel = btnKeyCancel;
    this.btnReturn = btnReturn;
    this.editSearch = editSearch;
    this.filterArea = filterArea;
    this.filterAreaWrapper = filterAreaWrapper;
    this.filterMore = filterMore;
    this.filterMoreWrapper = filterMoreWrapper;
    this.filterRentPrice = filterRentPrice;
    this.filterRentPriceWrapper = filterRentPriceWrapper;
    this.filterSortType = filterSortType;
    this.filterSortTypeWrapper = filterSortTypeWrapper;
    this.newHouseFiltersView = newHouseFiltersView;
    this.relViewSearch = relViewSearch;
    this.rentHouseNotOpenView = rentHouseNotOpenView;
    this.searchIcon = searchIcon;
    this.searchRecyclerview = searchRecyclerview;
    this.secondHouseFilterLine = secondHouseFilterLine;
    this.secondHouseHeader = secondHouseHeader;
    this.title = title;
  }

  /**
   * Returns the RelativeLayout passed to bind, which is the view the inflate path created or the
   * one the caller supplied.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRentHouseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRentHouseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and the inflater never attaches. addView below
    // attaches the root only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.search_rent_house_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRentHouseFragmentBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a break out of missingId leaves it naming the view that was
    // not found. For example, with btn_key_cancel through edit_search present but filter_area
    // absent, the message names filter_area.
    int id;
    // In this labeled block every failed check breaks to the error code after it; leaving by the
    // final return is the only way to succeed.
    missingId: {
      id = R.id.btn_key_cancel;
      TextView btnKeyCancel = rootView.findViewById(id);
      if (btnKeyCancel == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.filter_area;
      TextView filterArea = rootView.findViewById(id);
      if (filterArea == null) {
        break missingId;
      }

      id = R.id.filter_area_wrapper;
      RelativeLayout filterAreaWrapper = rootView.findViewById(id);
      if (filterAreaWrapper == null) {
        break missingId;
      }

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

      id = R.id.new_house_filters_view;
      LinearLayout newHouseFiltersView = rootView.findViewById(id);
      if (newHouseFiltersView == null) {
        break missingId;
      }

      id = R.id.rel_view_search;
      RelativeLayout relViewSearch = rootView.findViewById(id);
      if (relViewSearch == null) {
        break missingId;
      }

      // Looked up as a plain View because it becomes the root of the nested binding created next.
      id = R.id.rent_house_not_open_view;
      View rentHouseNotOpenView = rootView.findViewById(id);
      if (rentHouseNotOpenView == null) {
        break missingId;
      }
      // This runs before search_icon is checked, so an error thrown inside the nested bind
      // surfaces ahead of any later missing id here.
      LayoutRentHouseNotOpenBinding rentHouseNotOpenViewBinding = LayoutRentHouseNotOpenBinding.bind(rentHouseNotOpenView);

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      EasyRecyclerView searchRecyclerview = rootView.findViewById(id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.second_house_filter_line;
      View secondHouseFilterLine = rootView.findViewById(id);
      if (secondHouseFilterLine == null) {
        break missingId;
      }

      id = R.id.second_house_header;
      LinearLayout secondHouseHeader = rootView.findViewById(id);
      if (secondHouseHeader == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a RelativeLayout fails with a
      // ClassCastException only after all lookups succeed.
      return new SearchRentHouseFragmentBinding((RelativeLayout) rootView, btnKeyCancel, btnReturn,
          editSearch, filterArea, filterAreaWrapper, filterMore, filterMoreWrapper,
          filterRentPrice, filterRentPriceWrapper, filterSortType, filterSortTypeWrapper,
          newHouseFiltersView, relViewSearch, rentHouseNotOpenViewBinding, searchIcon,
          searchRecyclerview, secondHouseFilterLine, secondHouseHeader, title);
    }
    // Reached only by a break from the block above. getResourceName gives the full resource name
    // of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
