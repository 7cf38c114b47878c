/*
 * View binding for the search-types layout: it holds the LinearLayout root and ten required child
 * views as final references. inflate inflates R.layout.fragment_search_types unattached, adds it
 * to the parent only when attachToParent is true, and passes the root to bind. bind resolves each
 * child by id in a fixed order and builds the binding only if every lookup succeeds. Otherwise it
 * throws a NullPointerException that names the first id not found.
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

public final class FragmentSearchTypesBinding implements ViewBinding {
  /**
   * This is the layout's root, cast to LinearLayout by bind and returned by getRoot.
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
  public final RelativeLayout relViewSearch;

  @NonNull
  public final ImageView searchClear;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchLeft;

  @NonNull
  public final EasyRecyclerView searchRecyclerview;

  @NonNull
  public final TextView searchType;

  @NonNull
  public final RelativeLayout title;

  private FragmentSearchTypesBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKeyCancel,
      @NonNull ImageView btnReturn, @NonNull EditText editSearch,
      @NonNull RelativeLayout relViewSearch, @NonNull ImageView searchClear,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchLeft,
      @NonNull EasyRecyclerView searchRecyclerview, @NonNull TextView searchType,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnKeyCancel = btnKeyCancel;
    this.btnReturn = btnReturn;
    this.editSearch = editSearch;
    this.relViewSearch = relViewSearch;
    this.searchClear = searchClear;
    this.searchIcon = searchIcon;
    this.searchLeft = searchLeft;
    this.searchRecyclerview = searchRecyclerview;
    this.searchType = searchType;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchTypesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and gets no parent-generated layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, not the parent.
    // Attachment is done separately below.
    View root = inflater.inflate(R.layout.fragment_search_types, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchTypesBinding bind(@NonNull View rootView) {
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

      id = R.id.rel_view_search;
      RelativeLayout relViewSearch = rootView.findViewById(id);
      if (relViewSearch == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_left;
      LinearLayout searchLeft = rootView.findViewById(id);
      if (searchLeft == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      EasyRecyclerView searchRecyclerview = rootView.findViewById(id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.search_type;
      TextView searchType = rootView.findViewById(id);
      if (searchType == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; if it is any other type, this
      // throws ClassCastException after all ten lookups.
      return new FragmentSearchTypesBinding((LinearLayout) rootView, btnKeyCancel, btnReturn,
          editSearch, relViewSearch, searchClear, searchIcon, searchLeft, searchRecyclerview,
          searchType, title);
    }
    // Only the first missing id is reported. For example, if both search_clear and search_type are
    // absent, the message names search_clear, because it is looked up earlier. getResourceName
    // returns the package:type/entry form of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
