/*
 * Binds the item_building_license_list layout. inflate builds the view tree and hands its root to
 * bind. bind finds a message TextView and a RecyclerView by id, in that order, and wraps them with
 * the root LinearLayout in a holder whose fields never change. If a view is absent, binding stops
 * with a NullPointerException that names the id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingLicenseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idMessageLeft;

  @NonNull
  public final RecyclerView rvLicenseList;

  private ItemBuildingLicenseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idMessageLeft, @NonNull RecyclerView rvLicenseList) {
    this.rootView = rootView;
    this.idMessageLeft = idMessageLeft;
    this.rvLicenseList = rvLicenseList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingLicenseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingLicenseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params that suit that parent, while
    // attach stays false so the inflated root is what reaches bind. With attachToParent true and a
    // null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_building_license_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingLicenseListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_message_left;
      TextView idMessageLeft = rootView.findViewById(id);
      if (idMessageLeft == null) {
        break missingId;
      }

      id = R.id.rvLicenseList;
      RecyclerView rvLicenseList = rootView.findViewById(id);
      if (rvLicenseList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemBuildingLicenseListBinding((LinearLayout) rootView, idMessageLeft,
          rvLicenseList);
    }
    // getResourceName returns the package:type/entry form. For example, if rvLicenseList is absent
    // the message ends with id/rvLicenseList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
