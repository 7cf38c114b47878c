/*
 * Binds the large recommended-house card: images for the building and a concern marker, two
 * RelativeLayout action areas, a label list LinearLayout, an AutoLableLayout, and four TextViews
 * for location, price, status and title. Unlike the other bindings its root is typed only as View,
 * so bind accepts a root of any view type and never casts it. inflate builds
 * R.layout.layout_live_host_recommend_houses_big and hands it to bind, which resolves ten ids in
 * order and fails on the first absent one with a NullPointerException naming it.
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
import com.sohu.focus.live.live.player.view.AutoLableLayout;

public final class LayoutLiveHostRecommendHousesBigBinding implements ViewBinding {
  /**
   * Typed as View, so getRoot() returns a plain View and callers must cast it themselves to use
   * container methods.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView buildImage;

  @NonNull
  public final ImageView imageConcern;

  @NonNull
  public final RelativeLayout layoutContactSales;

  @NonNull
  public final RelativeLayout layoutFoucsOn;

  @NonNull
  public final LinearLayout layoutLabelList;

  /**
   * Found by layout_labels; the view there must be an AutoLableLayout or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final AutoLableLayout layoutLabels;

  @NonNull
  public final TextView textHouseLocation;

  @NonNull
  public final TextView textHousePrice;

  @NonNull
  public final TextView textHouseStatus;

  @NonNull
  public final TextView textHouseTitle;

  private LayoutLiveHostRecommendHousesBigBinding(@NonNull View rootView,
      @NonNull ImageView buildImage, @NonNull ImageView imageConcern,
      @NonNull RelativeLayout layoutContactSales, @NonNull RelativeLayout layoutFoucsOn,
      @NonNull LinearLayout layoutLabelList, @NonNull AutoLableLayout layoutLabels,
      @NonNull TextView textHouseLocation, @NonNull TextView textHousePrice,
      @NonNull TextView textHouseStatus, @NonNull TextView textHouseTitle) {
    this.rootView = rootView;
    this.buildImage = buildImage;
    this.imageConcern = imageConcern;
    this.layoutContactSales = layoutContactSales;
    this.layoutFoucsOn = layoutFoucsOn;
    this.layoutLabelList = layoutLabelList;
    this.layoutLabels = layoutLabels;
    this.textHouseLocation = textHouseLocation;
    this.textHousePrice = textHousePrice;
    this.textHouseStatus = textHouseStatus;
    this.textHouseTitle = textHouseTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns exactly the view passed to bind, whatever its type.
    return rootView;
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesBigBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesBigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes the inflater return the new root; the caller's flag is applied with
    // addView below.
    View root = inflater.inflate(R.layout.layout_live_host_recommend_houses_big, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHostRecommendHousesBigBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Ten lookups run in field order, from build_image to text_house_title; only the first
      // missing id is reported.
      id = R.id.build_image;
      ImageView buildImage = rootView.findViewById(id);
      if (buildImage == null) {
        break missingId;
      }

      id = R.id.image_concern;
      ImageView imageConcern = rootView.findViewById(id);
      if (imageConcern == null) {
        break missingId;
      }

      id = R.id.layout_contact_sales;
      RelativeLayout layoutContactSales = rootView.findViewById(id);
      if (layoutContactSales == null) {
        break missingId;
      }

      id = R.id.layout_foucs_on;
      RelativeLayout layoutFoucsOn = rootView.findViewById(id);
      if (layoutFoucsOn == null) {
        break missingId;
      }

      id = R.id.layout_label_list;
      LinearLayout layoutLabelList = rootView.findViewById(id);
      if (layoutLabelList == null) {
        break missingId;
      }

      id = R.id.layout_labels;
      // layout_label_list and layout_labels are separate ids checked one after the other; a layout
      // with only the list reports layout_labels.
      AutoLableLayout layoutLabels = rootView.findViewById(id);
      if (layoutLabels == null) {
        break missingId;
      }

      id = R.id.text_house_location;
      TextView textHouseLocation = rootView.findViewById(id);
      if (textHouseLocation == null) {
        break missingId;
      }

      id = R.id.text_house_price;
      TextView textHousePrice = rootView.findViewById(id);
      if (textHousePrice == null) {
        break missingId;
      }

      id = R.id.text_house_status;
      TextView textHouseStatus = rootView.findViewById(id);
      if (textHouseStatus == null) {
        break missingId;
      }

      id = R.id.text_house_title;
      // Checked last, so it is reported only when the nine earlier ids were all found.
      TextView textHouseTitle = rootView.findViewById(id);
      if (textHouseTitle == null) {
        break missingId;
      }

      // rootView is passed without a cast, so only the children's types are checked and any root
      // type is accepted.
      return new LayoutLiveHostRecommendHousesBigBinding(rootView, buildImage, imageConcern,
          layoutContactSales, layoutFoucsOn, layoutLabelList, layoutLabels, textHouseLocation,
          textHousePrice, textHouseStatus, textHouseTitle);
    }
    // id holds the failing lookup; e.g. if text_house_price is absent, the message names
    // package:id/text_house_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
