/*
 * Binds the park_detail_nearby_park layout, a LinearLayout root with one required ImageView and
 * three required TextViews. inflate creates the tree and hands it to bind. bind finds cover,
 * detail, price and title in that order and wraps them in a new instance with final fields. It
 * throws a NullPointerException named after the first absent id.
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

public final class ParkDetailNearbyParkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView shMoreParksCover;

  @NonNull
  public final TextView shMoreParksDetail;

  @NonNull
  public final TextView shMoreParksPrice;

  @NonNull
  public final TextView shMoreParksTitle;

  private ParkDetailNearbyParkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView shMoreParksCover, @NonNull TextView shMoreParksDetail,
      @NonNull TextView shMoreParksPrice, @NonNull TextView shMoreParksTitle) {
    this.rootView = rootView;
    this.shMoreParksCover = shMoreParksCover;
    this.shMoreParksDetail = shMoreParksDetail;
    this.shMoreParksPrice = shMoreParksPrice;
    this.shMoreParksTitle = shMoreParksTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkDetailNearbyParkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no LayoutParams from a container are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkDetailNearbyParkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.park_detail_nearby_park, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkDetailNearbyParkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sh_more_parks_cover;
      // A view of another class under this id fails with ClassCastException here instead of
      // yielding null.
      ImageView shMoreParksCover = rootView.findViewById(id);
      if (shMoreParksCover == null) {
        break missingId;
      }

      id = R.id.sh_more_parks_detail;
      TextView shMoreParksDetail = rootView.findViewById(id);
      if (shMoreParksDetail == null) {
        break missingId;
      }

      id = R.id.sh_more_parks_price;
      TextView shMoreParksPrice = rootView.findViewById(id);
      if (shMoreParksPrice == null) {
        break missingId;
      }

      id = R.id.sh_more_parks_title;
      TextView shMoreParksTitle = rootView.findViewById(id);
      if (shMoreParksTitle == null) {
        break missingId;
      }

      return new ParkDetailNearbyParkBinding((LinearLayout) rootView, shMoreParksCover,
          shMoreParksDetail, shMoreParksPrice, shMoreParksTitle);
    }
    // getResourceName turns the stored id into its full name, so the message names the layout
    // entry rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
