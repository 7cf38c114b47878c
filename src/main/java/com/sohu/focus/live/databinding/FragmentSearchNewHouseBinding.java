/*
 * View binding for the new-house search layout: it holds the LinearLayout root and nine required
 * child views as final references. inflate inflates R.layout.fragment_search_new_house without
 * attaching it, adds it to the parent only when asked, and hands the inflated root to bind. bind
 * looks up each child by id in a fixed order and builds the binding. If any child is absent, bind
 * throws a NullPointerException naming the first absent id.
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

public final class FragmentSearchNewHouseBinding implements ViewBinding {
  /**
   * This is the inflated layout's root, cast to LinearLayout in bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnKeyCancel;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final View newHouseFilterLine;

  @NonNull
  public final LinearLayout newHouseHeader;

  @NonNull
  public final RelativeLayout relViewSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EasyRecyclerView searchRecyclerview;

  @NonNull
  public final RelativeLayout title;

  private FragmentSearchNewHouseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnKeyCancel, @NonNull ImageView btnReturn, @NonNull EditText editSearch,
      @NonNull View newHouseFilterLine, @NonNull LinearLayout newHouseHeader,
      @NonNull RelativeLayout relViewSearch, @NonNull ImageView searchIcon,
      @NonNull EasyRecyclerView searchRecyclerview, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnKeyCancel = btnKeyCancel;
    this.btnReturn = btnReturn;
    this.editSearch = editSearch;
    this.newHouseFilterLine = newHouseFilterLine;
    this.newHouseHeader = newHouseHeader;
    this.relViewSearch = relViewSearch;
    this.searchIcon = searchIcon;
    this.searchRecyclerview = searchRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflated root itself is passed to bind. With true,
    // LayoutInflater would return the parent instead, and bind would search and cast the wrong
    // view.
    View root = inflater.inflate(R.layout.fragment_search_new_house, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must not be null; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchNewHouseBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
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

      id = R.id.new_house_filter_line;
      View newHouseFilterLine = rootView.findViewById(id);
      if (newHouseFilterLine == null) {
        break missingId;
      }

      id = R.id.new_house_header;
      LinearLayout newHouseHeader = rootView.findViewById(id);
      if (newHouseHeader == null) {
        break missingId;
      }

      id = R.id.rel_view_search;
      RelativeLayout relViewSearch = rootView.findViewById(id);
      if (relViewSearch == null) {
        break missingId;
      }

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

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException even though all
      // nine children were found.
      return new FragmentSearchNewHouseBinding((LinearLayout) rootView, btnKeyCancel, btnReturn,
          editSearch, newHouseFilterLine, newHouseHeader, relViewSearch, searchIcon,
          searchRecyclerview, title);
    }
    // The lookup order decides which id is reported when several views are missing.
    // getResourceName gives the package:type/entry form, so a missing search_icon produces a
    // message ending in id/search_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
