/*
 * Wraps the park_detail_onsale layout, a LinearLayout holding a cover image, a title, detail,
 * price and average-price text, and a tag container. inflate turns the layout resource into views
 * and always finishes through bind. bind resolves the six children by id and builds the binding
 * only when none is missing. Otherwise it throws with the resource name of the first absent id.
 * Fields are assigned once in the private constructor and stay fixed afterwards.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

/**
 * Only bind can construct this class, so holding an instance means every listed child was found
 * under its root.
 */
public final class ParkDetailOnsaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView shMoreHousesAvgPrice;

  @NonNull
  public final ImageView shMoreHousesCover;

  @NonNull
  public final TextView shMoreHousesDetail;

  @NonNull
  public final TextView shMoreHousesPrice;

  @NonNull
  public final LinearLayout shMoreHousesTag;

  @NonNull
  public final TextView shMoreHousesTitle;

  private ParkDetailOnsaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shMoreHousesAvgPrice, @NonNull ImageView shMoreHousesCover,
      @NonNull TextView shMoreHousesDetail, @NonNull TextView shMoreHousesPrice,
      @NonNull LinearLayout shMoreHousesTag, @NonNull TextView shMoreHousesTitle) {
    this.rootView = rootView;
    this.shMoreHousesAvgPrice = shMoreHousesAvgPrice;
    this.shMoreHousesCover = shMoreHousesCover;
    this.shMoreHousesDetail = shMoreHousesDetail;
    this.shMoreHousesPrice = shMoreHousesPrice;
    this.shMoreHousesTag = shMoreHousesTag;
    this.shMoreHousesTitle = shMoreHousesTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkDetailOnsaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates an unattached tree with no parent, so the root gets no container-specific layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkDetailOnsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here. The optional addView after
    // this keeps the inflated root, not the parent, as what bind receives.
    View root = inflater.inflate(R.layout.park_detail_onsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkDetailOnsaleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.sh_more_houses_avgPrice;
      TextView shMoreHousesAvgPrice = rootView.findViewById(id);
      if (shMoreHousesAvgPrice == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_cover;
      ImageView shMoreHousesCover = rootView.findViewById(id);
      if (shMoreHousesCover == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_detail;
      TextView shMoreHousesDetail = rootView.findViewById(id);
      if (shMoreHousesDetail == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_price;
      TextView shMoreHousesPrice = rootView.findViewById(id);
      if (shMoreHousesPrice == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_tag;
      LinearLayout shMoreHousesTag = rootView.findViewById(id);
      if (shMoreHousesTag == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_title;
      TextView shMoreHousesTitle = rootView.findViewById(id);
      if (shMoreHousesTitle == null) {
        break missingId;
      }

      // Needs the root itself to be a LinearLayout. A different root class passes the lookups
      // above and then fails at this cast.
      return new ParkDetailOnsaleBinding((LinearLayout) rootView, shMoreHousesAvgPrice,
          shMoreHousesCover, shMoreHousesDetail, shMoreHousesPrice, shMoreHousesTag, shMoreHousesTitle
      );
    }
    // Turns the failing numeric id into its resource name, so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
