/*
 * Gives typed access to the views of the map_pop_building layout, whose root is a RelativeLayout.
 * inflate builds the tree and hands its root to bind. bind finds nine required children by id in a
 * fixed order and stores them in a new instance with final fields. The first id with no matching
 * view stops the search and raises a NullPointerException carrying that id's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class MapPopBuildingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final RelativeLayout buildDetailLayout;

  @NonNull
  public final TextView buildingLiveroom;

  @NonNull
  public final ImageView hideBuildDetail;

  @NonNull
  public final ImageView mainImage;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView salestatus;

  @NonNull
  public final LinearLayout statusContain;

  @NonNull
  public final TextView title;

  private MapPopBuildingBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout buildDetailLayout, @NonNull TextView buildingLiveroom,
      @NonNull ImageView hideBuildDetail, @NonNull ImageView mainImage, @NonNull TextView price,
      @NonNull ImageView salestatus, @NonNull LinearLayout statusContain,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.buildDetailLayout = buildDetailLayout;
    this.buildingLiveroom = buildingLiveroom;
    this.hideBuildDetail = hideBuildDetail;
    this.mainImage = mainImage;
    this.price = price;
    this.salestatus = salestatus;
    this.statusContain = statusContain;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPopBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no
    // LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPopBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout's root, not the parent.
    // Attaching is then done explicitly, and only when asked.
    View root = inflater.inflate(R.layout.map_pop_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPopBuildingBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup; its value at a break identifies the missing view for the message
    // below.
    int id;
    missingId: {
      id = R.id.address;
      // If an id occurs more than once in the layout, findViewById returns just one match, so only
      // one of those views is bound.
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.build_detail_layout;
      RelativeLayout buildDetailLayout = rootView.findViewById(id);
      if (buildDetailLayout == null) {
        break missingId;
      }

      id = R.id.building_liveroom;
      TextView buildingLiveroom = rootView.findViewById(id);
      if (buildingLiveroom == null) {
        break missingId;
      }

      id = R.id.hide_build_detail;
      ImageView hideBuildDetail = rootView.findViewById(id);
      if (hideBuildDetail == null) {
        break missingId;
      }

      id = R.id.main_image;
      ImageView mainImage = rootView.findViewById(id);
      if (mainImage == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.salestatus;
      ImageView salestatus = rootView.findViewById(id);
      if (salestatus == null) {
        break missingId;
      }

      id = R.id.status_contain;
      LinearLayout statusContain = rootView.findViewById(id);
      if (statusContain == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A layout whose root is not a RelativeLayout throws
      // ClassCastException here, after all lookups have succeeded.
      return new MapPopBuildingBinding((RelativeLayout) rootView, address, buildDetailLayout,
          buildingLiveroom, hideBuildDetail, mainImage, price, salestatus, statusContain, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
