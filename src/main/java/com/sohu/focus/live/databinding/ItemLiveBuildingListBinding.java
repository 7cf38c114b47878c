/*
 * Binds the item_live_building_list layout, a RelativeLayout root with an image, three text fields
 * and a text container. The inflate overloads funnel into bind, which searches the root's subtree
 * for six IDs in declaration order and builds the object only when every lookup succeeded.
 * Otherwise it throws a NullPointerException naming the first absent view.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;

public final class ItemLiveBuildingListBinding implements ViewBinding {
  /**
   * Returned by getRoot with the concrete RelativeLayout type, so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView liveBuildingAddress;

  @NonNull
  public final ShapeableImageView liveBuildingImageIv;

  @NonNull
  public final TextView liveBuildingNameTv;

  @NonNull
  public final TextView liveBuildingPriceTv;

  @NonNull
  public final TextView liveBuildingPushTv;

  @NonNull
  public final LinearLayout liveBuildingTextArea;

  /**
   * Only bind calls this, after confirming each view is non-null.
   */
  private ItemLiveBuildingListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView liveBuildingAddress, @NonNull ShapeableImageView liveBuildingImageIv,
      @NonNull TextView liveBuildingNameTv, @NonNull TextView liveBuildingPriceTv,
      @NonNull TextView liveBuildingPushTv, @NonNull LinearLayout liveBuildingTextArea) {
    this.rootView = rootView;
    this.liveBuildingAddress = liveBuildingAddress;
    this.liveBuildingImageIv = liveBuildingImageIv;
    this.liveBuildingNameTv = liveBuildingNameTv;
    this.liveBuildingPriceTv = liveBuildingPriceTv;
    this.liveBuildingPushTv = liveBuildingPushTv;
    this.liveBuildingTextArea = liveBuildingTextArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveBuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item root. Attachment, when asked for, happens
    // in the next step.
    View root = inflater.inflate(R.layout.item_live_building_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root has to be a RelativeLayout, because the final constructor call casts it.
   */
  @NonNull
  public static ItemLiveBuildingListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // A null lookup jumps to the throw with id still set to that lookup's ID. Example: if
    // live_building_address is found but live_building_image_iv is not, the message names
    // live_building_image_iv, and the last four IDs are not searched.
    missingId: {
      id = R.id.live_building_address;
      TextView liveBuildingAddress = rootView.findViewById(id);
      if (liveBuildingAddress == null) {
        break missingId;
      }

      id = R.id.live_building_image_iv;
      ShapeableImageView liveBuildingImageIv = rootView.findViewById(id);
      if (liveBuildingImageIv == null) {
        break missingId;
      }

      id = R.id.live_building_name_tv;
      TextView liveBuildingNameTv = rootView.findViewById(id);
      if (liveBuildingNameTv == null) {
        break missingId;
      }

      id = R.id.live_building_price_tv;
      TextView liveBuildingPriceTv = rootView.findViewById(id);
      if (liveBuildingPriceTv == null) {
        break missingId;
      }

      id = R.id.live_building_push_tv;
      TextView liveBuildingPushTv = rootView.findViewById(id);
      if (liveBuildingPushTv == null) {
        break missingId;
      }

      id = R.id.live_building_text_area;
      LinearLayout liveBuildingTextArea = rootView.findViewById(id);
      if (liveBuildingTextArea == null) {
        break missingId;
      }

      return new ItemLiveBuildingListBinding((RelativeLayout) rootView, liveBuildingAddress,
          liveBuildingImageIv, liveBuildingNameTv, liveBuildingPriceTv, liveBuildingPushTv,
          liveBuildingTextArea);
    }
    // Converts the integer ID into its package:id/entry name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
