/*
 * Binds a list-item layout whose root is a RelativeLayout, exposing text, image and container
 * views plus buildDetailLayout, which is the root itself rather than a child. bind looks up the
 * seven child ids in order, fills buildDetailLayout by casting the root, and constructs the
 * binding once all are found. A missing id leads to a NullPointerException naming it, and the
 * inflate overloads produce the view tree and defer to bind.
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

public final class CollectbuildinglistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Refers to the same object as rootView, so changes made through one show through the other.
   */
  @NonNull
  public final RelativeLayout buildDetailLayout;

  @NonNull
  public final TextView buildingLiveroom;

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

  private CollectbuildinglistItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull RelativeLayout buildDetailLayout, @NonNull TextView buildingLiveroom,
      @NonNull ImageView mainImage, @NonNull TextView price, @NonNull ImageView salestatus,
      @NonNull LinearLayout statusContain, @NonNull TextView title) {
    this.rootView = rootView;
    this.address = address;
    this.buildDetailLayout = buildDetailLayout;
    this.buildingLiveroom = buildingLiveroom;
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
  public static CollectbuildinglistItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectbuildinglistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout params; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.collectbuildinglist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectbuildinglistItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; the first null result breaks out with id left at that view's
      // id.
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      // The root view itself is the build detail layout.
      RelativeLayout buildDetailLayout = (RelativeLayout) rootView;

      // No lookup or null check is made for the root, so buildDetailLayout is never why bind
      // throws NullPointerException, though a root that is not a RelativeLayout fails at the cast
      // above with ClassCastException.
      id = R.id.building_liveroom;
      TextView buildingLiveroom = rootView.findViewById(id);
      if (buildingLiveroom == null) {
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

      // The root is cast again here and passed both as rootView and, through buildDetailLayout, as
      // a public field.
      return new CollectbuildinglistItemBinding((RelativeLayout) rootView, address, buildDetailLayout,
          buildingLiveroom, mainImage, price, salestatus, statusContain, title);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
