/*
 * Holds typed references to the views of the fragment_focus_search layout: a LinearLayout root
 * with a search box, its buttons and icons, and an EasyRecyclerView for results. Both inflate
 * overloads create the view tree and pass it to bind, which is also the entry point for a tree
 * that already exists. bind looks up every view id and builds an instance only when all of them
 * are found, so a binding's fields always belong to one complete view tree.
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

public final class FragmentFocusSearchBinding implements ViewBinding {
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
  public final EasyRecyclerView searchRecyclerview;

  @NonNull
  public final RelativeLayout title;

  private FragmentFocusSearchBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnKeyCancel, @NonNull ImageView btnReturn, @NonNull EditText editSearch,
      @NonNull RelativeLayout relViewSearch, @NonNull ImageView searchClear,
      @NonNull ImageView searchIcon, @NonNull EasyRecyclerView searchRecyclerview,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.btnKeyCancel = btnKeyCancel;
    this.btnReturn = btnReturn;
    this.editSearch = editSearch;
    this.relViewSearch = relViewSearch;
    this.searchClear = searchClear;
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
  public static FragmentFocusSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFocusSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it; attachment
    // is left to the next step, so the root is added to the parent at most once.
    View root = inflater.inflate(R.layout.fragment_focus_search, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFocusSearchBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so the exception can name the missing view.
    int id;
    // Lookups run in field order, and each one leaves this labelled block on the first null, so
    // later ids are never searched; with both edit_search and title absent, the exception names
    // only edit_search.
    missingId: {
      id = R.id.btn_key_cancel;
      TextView btnKeyCancel = (TextView) rootView.findViewById(id);
      if (btnKeyCancel == null) {
        break missingId;
      }

      id = R.id.btn_return;
      ImageView btnReturn = (ImageView) rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = (EditText) rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.rel_view_search;
      RelativeLayout relViewSearch = (RelativeLayout) rootView.findViewById(id);
      if (relViewSearch == null) {
        break missingId;
      }

      id = R.id.search_clear;
      ImageView searchClear = (ImageView) rootView.findViewById(id);
      if (searchClear == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) rootView.findViewById(id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.search_recyclerview;
      EasyRecyclerView searchRecyclerview = (EasyRecyclerView) rootView.findViewById(id);
      if (searchRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = (RelativeLayout) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup has succeeded, so a root of
      // another type throws ClassCastException here rather than the missing-view exception.
      return new FragmentFocusSearchBinding((LinearLayout) rootView, btnKeyCancel, btnReturn,
          editSearch, relViewSearch, searchClear, searchIcon, searchRecyclerview, title);
    }
    // Reached only through a break, so id still holds the resource id whose lookup returned null;
    // getResourceName turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
