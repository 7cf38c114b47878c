/*
 * Gives typed access to the building-detail layout: a FrameLayout root with a required
 * EasyRecyclerView, a no-data TextView and a TabLayout. bind checks the three views in a fixed
 * order, list first, then text, then tabs, and stops at the first one that is missing. The inflate
 * overloads only produce a root view and pass it to bind.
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

import com.google.android.material.tabs.TabLayout;
import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentBuildingDetailBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView listDetail;

  @NonNull
  public final TextView noData;

  @NonNull
  public final TabLayout tabs;

  private FragmentBuildingDetailBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerView listDetail, @NonNull TextView noData, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.listDetail = listDetail;
    this.noData = noData;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. The manual addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_building_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingDetailBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so if list_detail is found but no_data is not, the
    // exception names no_data.
    int id;
    missingId: {
      id = R.id.list_detail;
      EasyRecyclerView listDetail = rootView.findViewById(id);
      if (listDetail == null) {
        break missingId;
      }

      id = R.id.no_data;
      TextView noData = rootView.findViewById(id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The root itself must be a FrameLayout, or this cast throws ClassCastException instead of
      // the missing-view error.
      return new FragmentBuildingDetailBinding((FrameLayout) rootView, listDetail, noData, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
