/*
 * Binds the holder_onrent_house layout: a LinearLayout root with six children found by ID, namely
 * an ImageView, four TextViews and a LinearLayout. The two-argument inflate creates the tree
 * detached, attaches it by hand when asked, and hands the root to bind. bind resolves the six
 * children in a fixed order and calls the private constructor only if each was found. The first
 * missing one ends the search and produces a NullPointerException naming it.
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

public final class HolderOnrentHouseBinding implements ViewBinding {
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

  /**
   * Does no checking of its own; it relies on bind having rejected null for every argument before
   * the call.
   */
  private HolderOnrentHouseBinding(@NonNull LinearLayout rootView,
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
  public static HolderOnrentHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderOnrentHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is the inflated root rather than parent, which is
    // what bind needs to search; parent, when non-null, still sets the root's layout parameters.
    View root = inflater.inflate(R.layout.holder_onrent_house, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderOnrentHouseBinding bind(@NonNull View rootView) {
    // Looks up every required view, stopping at the first one that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup so that, on break, it identifies the failing one. For
      // example, with second_onRent_cover found and second_onRent_detail missing, the exception
      // names second_onRent_detail.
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

      // The cast requires a LinearLayout root; any other view type throws ClassCastException after
      // the lookups.
      return new HolderOnrentHouseBinding((LinearLayout) rootView, secondOnRentCover,
          secondOnRentDetail, secondOnRentPayType, secondOnRentRentPrice, secondOnRentTag,
          secondOnRentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
