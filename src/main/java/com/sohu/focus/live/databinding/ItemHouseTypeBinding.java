/*
 * Binds a house-type item. inflate builds the layout tree, and bind fetches seven views by ID
 * under a RelativeLayout root, including a FlowLayout from the app's own UI framework. The binding
 * keeps the root and the views as final fields set once in the private constructor, so they never
 * change after bind returns. The lookup order follows field order and decides which ID the error
 * names when views are missing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.FlowLayout;

public final class ItemHouseTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView houseTypeImg;

  @NonNull
  public final TextView houseTypeName;

  @NonNull
  public final TextView houseTypePrice;

  @NonNull
  public final FrameLayout imgLayout;

  @NonNull
  public final ImageView primeImg;

  @NonNull
  public final ImageView saleOutImg;

  /**
   * A FlowLayout from com.sohu.focus.live.uiframework; a view of another class under
   * status_contain fails the cast in bind.
   */
  @NonNull
  public final FlowLayout statusContain;

  private ItemHouseTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView houseTypeImg,
      @NonNull TextView houseTypeName, @NonNull TextView houseTypePrice,
      @NonNull FrameLayout imgLayout, @NonNull ImageView primeImg, @NonNull ImageView saleOutImg,
      @NonNull FlowLayout statusContain) {
    this.rootView = rootView;
    this.houseTypeImg = houseTypeImg;
    this.houseTypeName = houseTypeName;
    this.houseTypePrice = houseTypePrice;
    this.imgLayout = imgLayout;
    this.primeImg = primeImg;
    this.saleOutImg = saleOutImg;
    this.statusContain = statusContain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, since the inflater is told not to attach.
    View root = inflater.inflate(R.layout.item_house_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHouseTypeBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its ID and ends in a NullPointerException.
    int id;
    // Seven lookups run in field order. If prime_img and sale_out_img are both absent, the
    // exception names prime_img because its check runs first.
    missingId: {
      ImageView houseTypeImg = rootView.findViewById(R.id.house_type_img);
      if (houseTypeImg == null) {
        id = R.id.house_type_img;
        break missingId;
      }

      TextView houseTypeName = rootView.findViewById(R.id.house_type_name);
      if (houseTypeName == null) {
        id = R.id.house_type_name;
        break missingId;
      }

      TextView houseTypePrice = rootView.findViewById(R.id.house_type_price);
      if (houseTypePrice == null) {
        id = R.id.house_type_price;
        break missingId;
      }

      FrameLayout imgLayout = rootView.findViewById(R.id.img_layout);
      if (imgLayout == null) {
        id = R.id.img_layout;
        break missingId;
      }

      ImageView primeImg = rootView.findViewById(R.id.prime_img);
      if (primeImg == null) {
        id = R.id.prime_img;
        break missingId;
      }

      ImageView saleOutImg = rootView.findViewById(R.id.sale_out_img);
      if (saleOutImg == null) {
        id = R.id.sale_out_img;
        break missingId;
      }

      FlowLayout statusContain = rootView.findViewById(R.id.status_contain);
      if (statusContain == null) {
        id = R.id.status_contain;
        break missingId;
      }

      // Wraps the root cast to RelativeLayout; a layout with another root class throws
      // ClassCastException here, after all lookups have passed.
      return new ItemHouseTypeBinding((RelativeLayout) rootView, houseTypeImg, houseTypeName,
          houseTypePrice, imgLayout, primeImg, saleOutImg, statusContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
