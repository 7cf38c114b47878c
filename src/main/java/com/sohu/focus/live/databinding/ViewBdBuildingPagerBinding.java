/*
 * Binds the view_bd_building_pager layout, whose root is a LinearLayout, to typed fields for four
 * TextViews and a FlowLayout tag area. The inflate overloads inflate the layout detached and pass
 * the root to bind, which searches the children by id and returns an instance only if all five
 * exist. Each field is final, set once in the private constructor, and non-null because of that
 * check.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.FlowLayout;

public final class ViewBdBuildingPagerBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so binding a root of any other type throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bdPagerItemCheckDate;

  @NonNull
  public final TextView bdPagerItemFloorNum;

  /**
   * findViewById's generic result is assigned straight to FlowLayout in bind, so a view with this
   * id of another type throws ClassCastException there.
   */
  @NonNull
  public final FlowLayout bdPagerItemTagArea;

  @NonNull
  public final TextView bdPagerItemTotalResident;

  @NonNull
  public final TextView bdPagerItemUnitNum;

  private ViewBdBuildingPagerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bdPagerItemCheckDate, @NonNull TextView bdPagerItemFloorNum,
      @NonNull FlowLayout bdPagerItemTagArea, @NonNull TextView bdPagerItemTotalResident,
      @NonNull TextView bdPagerItemUnitNum) {
    this.rootView = rootView;
    this.bdPagerItemCheckDate = bdPagerItemCheckDate;
    this.bdPagerItemFloorNum = bdPagerItemFloorNum;
    this.bdPagerItemTagArea = bdPagerItemTagArea;
    this.bdPagerItemTotalResident = bdPagerItemTotalResident;
    this.bdPagerItemUnitNum = bdPagerItemUnitNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBdBuildingPagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and without a parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBdBuildingPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; it is added to parent
    // afterwards only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.view_bd_building_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBdBuildingPagerBinding bind(@NonNull View rootView) {
    // On any missing view, break out with its id to report it.
    int id;
    // The first lookup to return null breaks out with id naming that view; views are checked in
    // field order, so only the first missing one is reported.
    missingId: {
      id = R.id.bd_pager_item_check_date;
      TextView bdPagerItemCheckDate = rootView.findViewById(id);
      if (bdPagerItemCheckDate == null) {
        break missingId;
      }

      id = R.id.bd_pager_item_floor_num;
      TextView bdPagerItemFloorNum = rootView.findViewById(id);
      if (bdPagerItemFloorNum == null) {
        break missingId;
      }

      id = R.id.bd_pager_item_tag_area;
      FlowLayout bdPagerItemTagArea = rootView.findViewById(id);
      if (bdPagerItemTagArea == null) {
        break missingId;
      }

      id = R.id.bd_pager_item_total_resident;
      TextView bdPagerItemTotalResident = rootView.findViewById(id);
      if (bdPagerItemTotalResident == null) {
        break missingId;
      }

      id = R.id.bd_pager_item_unit_num;
      TextView bdPagerItemUnitNum = rootView.findViewById(id);
      if (bdPagerItemUnitNum == null) {
        break missingId;
      }

      return new ViewBdBuildingPagerBinding((LinearLayout) rootView, bdPagerItemCheckDate,
          bdPagerItemFloorNum, bdPagerItemTagArea, bdPagerItemTotalResident, bdPagerItemUnitNum);
    }
    // Turns the numeric id into its resource name so the error message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
