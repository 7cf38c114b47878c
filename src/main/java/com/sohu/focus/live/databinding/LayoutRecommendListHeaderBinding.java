/*
 * Gives typed access to the ten views of layout_recommend_list_header, under a LinearLayout root.
 * The inflate overloads inflate the layout without attaching it, optionally add it to a parent,
 * and pass the root to bind. bind resolves each view by id in field order. It either returns a
 * complete holder or throws for the first id it cannot find, so callers never see a null view
 * field. There are no optional views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.sohu.focus.live.R;
import com.sohu.focus.live.live.player.view.AutoLableLayout;

public final class LayoutRecommendListHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView foucsImage;

  @NonNull
  public final ShapeableImageView headerShowIamge;

  @NonNull
  public final RelativeLayout layoutContactSales;

  @NonNull
  public final RelativeLayout layoutFoucsOn;

  @NonNull
  public final LinearLayout layoutLabelList;

  @NonNull
  public final TextView textHouseLocation;

  @NonNull
  public final TextView textHousePrice;

  @NonNull
  public final TextView textHouseStatus;

  @NonNull
  public final TextView textHouseTitle;

  @NonNull
  public final AutoLableLayout textLables;

  /**
   * Private, so only bind creates instances, and only after all ten lookups found a view.
   */
  private LayoutRecommendListHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView foucsImage, @NonNull ShapeableImageView headerShowIamge,
      @NonNull RelativeLayout layoutContactSales, @NonNull RelativeLayout layoutFoucsOn,
      @NonNull LinearLayout layoutLabelList, @NonNull TextView textHouseLocation,
      @NonNull TextView textHousePrice, @NonNull TextView textHouseStatus,
      @NonNull TextView textHouseTitle, @NonNull AutoLableLayout textLables) {
    this.rootView = rootView;
    this.foucsImage = foucsImage;
    this.headerShowIamge = headerShowIamge;
    this.layoutContactSales = layoutContactSales;
    this.layoutFoucsOn = layoutFoucsOn;
    this.layoutLabelList = layoutLabelList;
    this.textHouseLocation = textHouseLocation;
    this.textHousePrice = textHousePrice;
    this.textHouseStatus = textHouseStatus;
    this.textHouseTitle = textHouseTitle;
    this.textLables = textLables;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that was passed to bind, cast to LinearLayout there.
    return rootView;
  }

  @NonNull
  public static LayoutRecommendListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so root layout attributes are not turned into LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for correct LayoutParams, but with attachToRoot false so the
    // inflated root, not the parent, is returned.
    View root = inflater.inflate(R.layout.layout_recommend_list_header, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendListHeaderBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    // Each failed lookup breaks out of this block to the error code below, bypassing construction.
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed when the block is
      // left early.
      id = R.id.foucs_image;
      ImageView foucsImage = rootView.findViewById(id);
      if (foucsImage == null) {
        break missingId;
      }

      id = R.id.header_show_iamge;
      ShapeableImageView headerShowIamge = rootView.findViewById(id);
      if (headerShowIamge == null) {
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

      // Lookups run in the order shown, so if several ids are missing, only the earliest, such as
      // foucs_image before text_lables, is reported.
      id = R.id.layout_label_list;
      LinearLayout layoutLabelList = rootView.findViewById(id);
      if (layoutLabelList == null) {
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
      TextView textHouseTitle = rootView.findViewById(id);
      if (textHouseTitle == null) {
        break missingId;
      }

      id = R.id.text_lables;
      AutoLableLayout textLables = rootView.findViewById(id);
      if (textLables == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout; any other root type throws
      // ClassCastException after the lookups pass.
      return new LayoutRecommendListHeaderBinding((LinearLayout) rootView, foucsImage,
          headerShowIamge, layoutContactSales, layoutFoucsOn, layoutLabelList, textHouseLocation,
          textHousePrice, textHouseStatus, textHouseTitle, textLables);
    }
    // Resolves the numeric id to a readable resource name, for example one ending in
    // id/text_lables, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
