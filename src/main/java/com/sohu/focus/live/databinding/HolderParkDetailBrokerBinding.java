/*
 * Gives typed access to the holder_park_detail_broker layout: its RelativeLayout root, three
 * TextViews, a CircleImageView and two ImageViews. Each inflate overload produces the view tree
 * and passes its root to bind, the single place that searches for the children and calls the
 * private constructor. bind checks each lookup against null in a fixed order, so a returned
 * binding always carries all six views. A layout lacking one of them yields a NullPointerException
 * naming the first absent ID.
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

import de.hdodenhof.circleimageview.CircleImageView;

public final class HolderParkDetailBrokerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView parkDetailBrokerCount;

  @NonNull
  public final CircleImageView parkDetailBrokerCover;

  @NonNull
  public final ImageView parkDetailBrokerMsg;

  @NonNull
  public final TextView parkDetailBrokerName;

  @NonNull
  public final ImageView parkDetailBrokerPhone;

  @NonNull
  public final TextView parkDetailBrokerShop;

  private HolderParkDetailBrokerBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView parkDetailBrokerCount, @NonNull CircleImageView parkDetailBrokerCover,
      @NonNull ImageView parkDetailBrokerMsg, @NonNull TextView parkDetailBrokerName,
      @NonNull ImageView parkDetailBrokerPhone, @NonNull TextView parkDetailBrokerShop) {
    this.rootView = rootView;
    this.parkDetailBrokerCount = parkDetailBrokerCount;
    this.parkDetailBrokerCover = parkDetailBrokerCover;
    this.parkDetailBrokerMsg = parkDetailBrokerMsg;
    this.parkDetailBrokerName = parkDetailBrokerName;
    this.parkDetailBrokerPhone = parkDetailBrokerPhone;
    this.parkDetailBrokerShop = parkDetailBrokerShop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, typed more narrowly than View so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static HolderParkDetailBrokerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, giving a detached root whose layout parameters are
    // not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderParkDetailBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_park_detail_broker, parent, false);
    if (attachToParent) {
      // Adding the root here rather than through the inflater keeps the inflater's return value
      // equal to the layout root; it needs parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderParkDetailBrokerBinding bind(@NonNull View rootView) {
    // Looks up every required view, stopping at the first one that is missing.
    int id;
    missingId: {
      id = R.id.park_detail_broker_count;
      TextView parkDetailBrokerCount = rootView.findViewById(id);
      if (parkDetailBrokerCount == null) {
        break missingId;
      }

      // A view found under this ID that is not a CircleImageView makes the assignment throw
      // ClassCastException rather than yield null, so a wrong type is not reported through the
      // missing-view path.
      id = R.id.park_detail_broker_cover;
      CircleImageView parkDetailBrokerCover = rootView.findViewById(id);
      if (parkDetailBrokerCover == null) {
        break missingId;
      }

      id = R.id.park_detail_broker_msg;
      ImageView parkDetailBrokerMsg = rootView.findViewById(id);
      if (parkDetailBrokerMsg == null) {
        break missingId;
      }

      id = R.id.park_detail_broker_name;
      TextView parkDetailBrokerName = rootView.findViewById(id);
      if (parkDetailBrokerName == null) {
        break missingId;
      }

      id = R.id.park_detail_broker_phone;
      ImageView parkDetailBrokerPhone = rootView.findViewById(id);
      if (parkDetailBrokerPhone == null) {
        break missingId;
      }

      id = R.id.park_detail_broker_shop;
      TextView parkDetailBrokerShop = rootView.findViewById(id);
      if (parkDetailBrokerShop == null) {
        break missingId;
      }

      return new HolderParkDetailBrokerBinding((RelativeLayout) rootView,
          parkDetailBrokerCount, parkDetailBrokerCover, parkDetailBrokerMsg, parkDetailBrokerName,
          parkDetailBrokerPhone, parkDetailBrokerShop);
    }
    // Runs only after a break, where id names the view that was not found; getResourceName expands
    // it for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
