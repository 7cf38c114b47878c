/*
 * Holds typed references to the views of the park_detail_onrent layout: a LinearLayout root with a
 * cover image, a title, detail, pay-type and rent-price text, and a tag container. Both inflate
 * overloads build the tree from that layout and pass it to bind. bind finds each child by id and
 * calls the private constructor only after all six are found. Callers then use getRoot for the top
 * view and the public final fields for the children.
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
 * Instances are created only in bind, after every lookup has succeeded, so no field is ever null.
 */
public final class ParkDetailOnrentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView secondOnRentCover;

  @NonNull
  public final TextView secondOnRentDetail;

  @NonNull
  public final TextView secondOnRentPayType;

  @NonNull
  public final TextView secondOnRentRentPrice;

  @NonNull
  public final LinearLayout secondOnRentTag;

  @NonNull
  public final TextView secondOnRentTitle;

  private ParkDetailOnrentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView secondOnRentCover, @NonNull TextView secondOnRentDetail,
      @NonNull TextView secondOnRentPayType, @NonNull TextView secondOnRentRentPrice,
      @NonNull LinearLayout secondOnRentTag, @NonNull TextView secondOnRentTitle) {
    this.rootView = rootView;
    this.secondOnRentCover = secondOnRentCover;
    this.secondOnRentDetail = secondOnRentDetail;
    this.secondOnRentPayType = secondOnRentPayType;
    this.secondOnRentRentPrice = secondOnRentRentPrice;
    this.secondOnRentTag = secondOnRentTag;
    this.secondOnRentTitle = secondOnRentTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParkDetailOnrentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for the root from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParkDetailOnrentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters that fit that container, while false keeps
    // it detached. Attaching happens separately below, so bind always gets the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.park_detail_onrent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParkDetailOnrentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.second_onRent_cover;
      ImageView secondOnRentCover = rootView.findViewById(id);
      if (secondOnRentCover == null) {
        break missingId;
      }

      id = R.id.second_onRent_detail;
      TextView secondOnRentDetail = rootView.findViewById(id);
      if (secondOnRentDetail == null) {
        break missingId;
      }

      id = R.id.second_onRent_payType;
      TextView secondOnRentPayType = rootView.findViewById(id);
      if (secondOnRentPayType == null) {
        break missingId;
      }

      id = R.id.second_onRent_rentPrice;
      TextView secondOnRentRentPrice = rootView.findViewById(id);
      if (secondOnRentRentPrice == null) {
        break missingId;
      }

      id = R.id.second_onRent_tag;
      LinearLayout secondOnRentTag = rootView.findViewById(id);
      if (secondOnRentTag == null) {
        break missingId;
      }

      id = R.id.second_onRent_title;
      TextView secondOnRentTitle = rootView.findViewById(id);
      if (secondOnRentTitle == null) {
        break missingId;
      }

      // The passed view itself must be a LinearLayout, otherwise this cast throws
      // ClassCastException.
      return new ParkDetailOnrentBinding((LinearLayout) rootView, secondOnRentCover,
          secondOnRentDetail, secondOnRentPayType, secondOnRentRentPrice, secondOnRentTag,
          secondOnRentTitle);
    }
    // Reached only through a break, so id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
