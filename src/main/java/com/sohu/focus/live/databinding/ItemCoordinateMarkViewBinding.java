/*
 * Gives typed access to the icon, number and status views of the item_coordinate_mark_view layout
 * under a RelativeLayout root. Callers either inflate a new tree, optionally attaching it to a
 * parent, or pass an existing root to bind. Both paths end in bind, which looks up each view by id
 * in a fixed order. It either returns the filled holder or throws, naming the first id it could
 * not find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemCoordinateMarkViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView bdBuildingIconIv;

  @NonNull
  public final TextView bdBuildingNumberTv;

  @NonNull
  public final TextView bdBuildingStatusTv;

  private ItemCoordinateMarkViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bdBuildingIconIv, @NonNull TextView bdBuildingNumberTv,
      @NonNull TextView bdBuildingStatusTv) {
    this.rootView = rootView;
    this.bdBuildingIconIv = bdBuildingIconIv;
    this.bdBuildingNumberTv = bdBuildingNumberTv;
    this.bdBuildingStatusTv = bdBuildingStatusTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoordinateMarkViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoordinateMarkViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation rather than by the inflater, so a true value needs
    // a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.item_coordinate_mark_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoordinateMarkViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // The three lookups run icon, then number, then status. The id variable always holds the most
    // recent id tried, which is the one reported on failure.
    missingId: {
      id = R.id.bd_building_icon_iv;
      ImageView bdBuildingIconIv = rootView.findViewById(id);
      if (bdBuildingIconIv == null) {
        break missingId;
      }

      id = R.id.bd_building_number_tv;
      TextView bdBuildingNumberTv = rootView.findViewById(id);
      if (bdBuildingNumberTv == null) {
        break missingId;
      }

      id = R.id.bd_building_status_tv;
      TextView bdBuildingStatusTv = rootView.findViewById(id);
      if (bdBuildingStatusTv == null) {
        break missingId;
      }

      return new ItemCoordinateMarkViewBinding((RelativeLayout) rootView, bdBuildingIconIv,
          bdBuildingNumberTv, bdBuildingStatusTv);
    }
    // This is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
