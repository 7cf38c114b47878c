/*
 * Binds the views of the search_second_house_fragment layout to typed fields, so callers reach
 * them without repeated lookups. Callers either use an inflate overload, which inflates the layout
 * and hands its root to bind, or call bind on a root they already hold. bind looks up each
 * required id in a fixed order. It then either builds the binding through the private constructor
 * or throws, naming the first id it could not find. Two fields hold nested bindings built from
 * included views rather than plain views, and every field is final and set once.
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

public final class SearchSecondHouseFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnKeyCancel;

  @NonNull
  public final ImageView btnReturn;

  @NonNull
  public final EditText editSearch;

  /**
   * Holds what NewSecondHouseFilterViewBinding.bind returned for the filter_layout view, not the
   * view itself.
   */
  @NonNull
  public final NewSecondHouseFilterViewBinding filterLayout;

  @NonNull
  public final RelativeLayout relViewSearch;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final EasyRecyclerView searchRecyclerview;

  @NonNull
  public final View secondHouseFilterLine;

  @NonNull
  public final LinearLayout secondHouseHeader;

  @NonNull
  public final LayoutSecondHouseNotOpenBinding secondHouseNotOpenView;

  @NonNull
  public final RelativeLayout title;

  private SearchSecondHouseFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnKeyCancel, @NonNull ImageView btnReturn, @NonNull EditText editSearch,
      @NonNull NewSecondHouseFilterViewBinding filterLayout,
      @NonNull RelativeLayout relViewSearch, @NonNull ImageView searchIcon,
      @NonNull EasyRecyclerView searchRecyclerview, @NonNull View secondHouseFilterLine,
      @NonNull LinearLayout secondHouseHeader,
      @NonNull LayoutSecondHouseNotOpenBinding secondHouseNotOpenView,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnKeyCancel = btnKeyCancel;
    this.btnReturn = btnReturn;
    this.editSearch = editSearch;
    this.filterLayout = filterLayout;
    this.relViewSearch = relViewSearch;
    this.searchIcon = searchIcon;
    this.searchRecyclerview = searchRecyclerview;
    this.secondHouseFilterLine = secondHouseFilterLine;
    this.secondHouseHeader = secondHouseHeader;
    this.secondHouseNotOpenView = secondHouseNotOpenView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchSecondHouseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against any container and the
    // view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchSecondHouseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, so inflate returns the layout root rather than
    // the parent, which is what bind needs. The parent is still used for layout parameters.
    View root = inflater.inflate(R.layout.search_second_house_fragment, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchSecondHouseFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed null check breaks out of this labeled block, skipping the return and reaching the
    // throw with id still set. For example, if btn_key_cancel is found but btn_return is absent,
    // btn_return is reported and no later id is checked.
    missingId: {
      id = R.id.btn_key_cancel;
      // The result's type comes from the assignment, so a view of another class under this id
      // fails here with ClassCastException, not the missing-view error.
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

      id = R.id.filter_layout;
      View filterLayout = rootView.findViewById(id);
      if (filterLayout == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check, and anything the nested bind
      // throws is not caught here.
      NewSecondHouseFilterViewBinding binding_filterLayout = NewSecondHouseFilterViewBinding.bind(filterLayout);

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

      id = R.id.second_house_not_open_view;
      View secondHouseNotOpenView = rootView.findViewById(id);
      if (secondHouseNotOpenView == null) {
        break missingId;
      }
      LayoutSecondHouseNotOpenBinding binding_secondHouseNotOpenView = LayoutSecondHouseNotOpenBinding.bind(secondHouseNotOpenView);

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws after every lookup has
      // succeeded.
      return new SearchSecondHouseFragmentBinding((RelativeLayout) rootView, btnKeyCancel,
          btnReturn, editSearch, binding_filterLayout, relViewSearch, searchIcon,
          searchRecyclerview, secondHouseFilterLine, secondHouseHeader, binding_secondHouseNotOpenView,
          title);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
