/*
 * Holds typed references to the views of the new-house feed item, whose root is a FrameLayout.
 * inflate builds the view tree from item_home_page_feed_new_house, optionally adds it to a parent
 * and then hands the root to bind. bind looks up each child view by id in a fixed order and calls
 * the private constructor only when every lookup succeeded, so an instance never carries a null
 * field. The class keeps no static state; each instance only stores references into its own view
 * tree.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public final class ItemHomePageFeedNewHouseBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A ConstraintLayout helper view; it is looked up and held like any other child.
   */
  @NonNull
  public final Barrier barrierBottom;

  /**
   * Typed as MaterialButton, so the view with this id must be that class or a subclass, or bind
   * fails on assignment.
   */
  @NonNull
  public final MaterialButton btnSaleStatus;

  @NonNull
  public final ConstraintLayout clFeed;

  @NonNull
  public final CardView cvFeedCover;

  @NonNull
  public final CardView cvPromotionFlag1;

  @NonNull
  public final CardView cvPromotionFlag2;

  @NonNull
  public final CardView cvPromotionFlag3;

  /**
   * Public final fields are set once in the constructor and never reassigned, so callers may cache
   * them for the binding's lifetime.
   */
  @NonNull
  public final ImageView ivFeedCover;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivMarketingInfo;

  @NonNull
  public final ImageView ivPromotionMore;

  @NonNull
  public final ImageView ivVrFlag;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final LinearLayout llHouseArea;

  @NonNull
  public final LinearLayout llLiveStatus;

  @NonNull
  public final LinearLayout llPromotion1;

  @NonNull
  public final LinearLayout llPromotion2;

  @NonNull
  public final LinearLayout llPromotion23;

  @NonNull
  public final LinearLayout llPromotion3;

  @NonNull
  public final TextView tvFlag1;

  @NonNull
  public final TextView tvFlag2;

  @NonNull
  public final TextView tvFlag3;

  @NonNull
  public final TextView tvHouseAddress;

  @NonNull
  public final TextView tvHouseArea;

  @NonNull
  public final TextView tvHouseTitle;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvMarketingInfo;

  @NonNull
  public final TextView tvPriceNum;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvPromotionFlag1;

  @NonNull
  public final TextView tvPromotionFlag2;

  @NonNull
  public final TextView tvPromotionFlag3;

  @NonNull
  public final TextView tvPromotionTitle1;

  @NonNull
  public final TextView tvPromotionTitle2;

  @NonNull
  public final TextView tvPromotionTitle3;

  /**
   * Private so that bind is the only caller, which guarantees every argument has passed its null
   * check.
   */
  private ItemHomePageFeedNewHouseBinding(@NonNull FrameLayout rootView,
      @NonNull Barrier barrierBottom, @NonNull MaterialButton btnSaleStatus,
      @NonNull ConstraintLayout clFeed, @NonNull CardView cvFeedCover,
      @NonNull CardView cvPromotionFlag1, @NonNull CardView cvPromotionFlag2,
      @NonNull CardView cvPromotionFlag3, @NonNull ImageView ivFeedCover,
      @NonNull ImageView ivLiveStatus, @NonNull ImageView ivMarketingInfo,
      @NonNull ImageView ivPromotionMore, @NonNull ImageView ivVrFlag, @NonNull LinearLayout llFlag,
      @NonNull LinearLayout llHouseArea, @NonNull LinearLayout llLiveStatus,
      @NonNull LinearLayout llPromotion1, @NonNull LinearLayout llPromotion2,
      @NonNull LinearLayout llPromotion23, @NonNull LinearLayout llPromotion3,
      @NonNull TextView tvFlag1, @NonNull TextView tvFlag2, @NonNull TextView tvFlag3,
      @NonNull TextView tvHouseAddress, @NonNull TextView tvHouseArea,
      @NonNull TextView tvHouseTitle, @NonNull TextView tvLiveStatus,
      @NonNull TextView tvMarketingInfo, @NonNull TextView tvPriceNum, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvPromotionFlag1, @NonNull TextView tvPromotionFlag2,
      @NonNull TextView tvPromotionFlag3, @NonNull TextView tvPromotionTitle1,
      @NonNull TextView tvPromotionTitle2, @NonNull TextView tvPromotionTitle3) {
    // Only references are stored, so changes made through these fields act directly on the
    // inflated view tree.
    this.rootView = rootView;
    this.barrierBottom = barrierBottom;
    this.btnSaleStatus = btnSaleStatus;
    this.clFeed = clFeed;
    this.cvFeedCover = cvFeedCover;
    this.cvPromotionFlag1 = cvPromotionFlag1;
    this.cvPromotionFlag2 = cvPromotionFlag2;
    this.cvPromotionFlag3 = cvPromotionFlag3;
    this.ivFeedCover = ivFeedCover;
    this.ivLiveStatus = ivLiveStatus;
    this.ivMarketingInfo = ivMarketingInfo;
    this.ivPromotionMore = ivPromotionMore;
    this.ivVrFlag = ivVrFlag;
    this.llFlag = llFlag;
    this.llHouseArea = llHouseArea;
    this.llLiveStatus = llLiveStatus;
    this.llPromotion1 = llPromotion1;
    this.llPromotion2 = llPromotion2;
    this.llPromotion23 = llPromotion23;
    this.llPromotion3 = llPromotion3;
    this.tvFlag1 = tvFlag1;
    this.tvFlag2 = tvFlag2;
    this.tvFlag3 = tvFlag3;
    this.tvHouseAddress = tvHouseAddress;
    this.tvHouseArea = tvHouseArea;
    this.tvHouseTitle = tvHouseTitle;
    this.tvLiveStatus = tvLiveStatus;
    this.tvMarketingInfo = tvMarketingInfo;
    this.tvPriceNum = tvPriceNum;
    this.tvPriceUnit = tvPriceUnit;
    this.tvPromotionFlag1 = tvPromotionFlag1;
    this.tvPromotionFlag2 = tvPromotionFlag2;
    this.tvPromotionFlag3 = tvPromotionFlag3;
    this.tvPromotionTitle1 = tvPromotionTitle1;
    this.tvPromotionTitle2 = tvPromotionTitle2;
    this.tvPromotionTitle3 = tvPromotionTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePageFeedNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach false gives a detached root with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand lets the parent supply layout params while
    // bind still receives the item root rather than the parent; attachToParent true therefore
    // needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_home_page_feed_new_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemHomePageFeedNewHouseBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id and ends in the exception below.
    int id;
    // id is declared outside the block so that after a break it still holds the id whose lookup
    // failed.
    missingId: {
      // Lookups run in field declaration order, so the first absent view in that order is the one
      // reported.
      id = R.id.barrierBottom;
      // findViewById searches the root and its descendants and returns the first match; the result
      // type comes from the local, so a view of another class under this id throws
      // ClassCastException here.
      Barrier barrierBottom = rootView.findViewById(id);
      if (barrierBottom == null) {
        break missingId;
      }

      id = R.id.btnSaleStatus;
      MaterialButton btnSaleStatus = rootView.findViewById(id);
      if (btnSaleStatus == null) {
        break missingId;
      }

      id = R.id.clFeed;
      ConstraintLayout clFeed = rootView.findViewById(id);
      if (clFeed == null) {
        break missingId;
      }

      id = R.id.cvFeedCover;
      CardView cvFeedCover = rootView.findViewById(id);
      if (cvFeedCover == null) {
        break missingId;
      }

      // The three promotion flag cards are checked in number order, so with all three absent the
      // error names cvPromotionFlag1.
      id = R.id.cvPromotionFlag1;
      CardView cvPromotionFlag1 = rootView.findViewById(id);
      if (cvPromotionFlag1 == null) {
        break missingId;
      }

      id = R.id.cvPromotionFlag2;
      CardView cvPromotionFlag2 = rootView.findViewById(id);
      if (cvPromotionFlag2 == null) {
        break missingId;
      }

      id = R.id.cvPromotionFlag3;
      CardView cvPromotionFlag3 = rootView.findViewById(id);
      if (cvPromotionFlag3 == null) {
        break missingId;
      }

      id = R.id.ivFeedCover;
      ImageView ivFeedCover = rootView.findViewById(id);
      if (ivFeedCover == null) {
        break missingId;
      }

      id = R.id.ivLiveStatus;
      ImageView ivLiveStatus = rootView.findViewById(id);
      if (ivLiveStatus == null) {
        break missingId;
      }

      id = R.id.ivMarketingInfo;
      ImageView ivMarketingInfo = rootView.findViewById(id);
      if (ivMarketingInfo == null) {
        break missingId;
      }

      id = R.id.ivPromotionMore;
      ImageView ivPromotionMore = rootView.findViewById(id);
      if (ivPromotionMore == null) {
        break missingId;
      }

      id = R.id.ivVrFlag;
      ImageView ivVrFlag = rootView.findViewById(id);
      if (ivVrFlag == null) {
        break missingId;
      }

      id = R.id.llFlag;
      LinearLayout llFlag = rootView.findViewById(id);
      if (llFlag == null) {
        break missingId;
      }

      id = R.id.llHouseArea;
      LinearLayout llHouseArea = rootView.findViewById(id);
      if (llHouseArea == null) {
        break missingId;
      }

      id = R.id.llLiveStatus;
      LinearLayout llLiveStatus = rootView.findViewById(id);
      if (llLiveStatus == null) {
        break missingId;
      }

      id = R.id.llPromotion1;
      LinearLayout llPromotion1 = rootView.findViewById(id);
      if (llPromotion1 == null) {
        break missingId;
      }

      id = R.id.llPromotion2;
      LinearLayout llPromotion2 = rootView.findViewById(id);
      if (llPromotion2 == null) {
        break missingId;
      }

      id = R.id.llPromotion23;
      LinearLayout llPromotion23 = rootView.findViewById(id);
      if (llPromotion23 == null) {
        break missingId;
      }

      id = R.id.llPromotion3;
      LinearLayout llPromotion3 = rootView.findViewById(id);
      if (llPromotion3 == null) {
        break missingId;
      }

      // Each lookup starts from rootView rather than from an enclosing container such as llFlag,
      // so nesting in the layout does not matter; if an id appears twice, the first match is used.
      id = R.id.tvFlag1;
      TextView tvFlag1 = rootView.findViewById(id);
      if (tvFlag1 == null) {
        break missingId;
      }

      id = R.id.tvFlag2;
      TextView tvFlag2 = rootView.findViewById(id);
      if (tvFlag2 == null) {
        break missingId;
      }

      id = R.id.tvFlag3;
      TextView tvFlag3 = rootView.findViewById(id);
      if (tvFlag3 == null) {
        break missingId;
      }

      id = R.id.tvHouseAddress;
      TextView tvHouseAddress = rootView.findViewById(id);
      if (tvHouseAddress == null) {
        break missingId;
      }

      id = R.id.tvHouseArea;
      TextView tvHouseArea = rootView.findViewById(id);
      if (tvHouseArea == null) {
        break missingId;
      }

      id = R.id.tvHouseTitle;
      TextView tvHouseTitle = rootView.findViewById(id);
      if (tvHouseTitle == null) {
        break missingId;
      }

      id = R.id.tvLiveStatus;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tvMarketingInfo;
      TextView tvMarketingInfo = rootView.findViewById(id);
      if (tvMarketingInfo == null) {
        break missingId;
      }

      // tvPriceNum and tvPriceUnit are checked separately; both must exist for bind to succeed.
      id = R.id.tvPriceNum;
      TextView tvPriceNum = rootView.findViewById(id);
      if (tvPriceNum == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvPromotionFlag1;
      TextView tvPromotionFlag1 = rootView.findViewById(id);
      if (tvPromotionFlag1 == null) {
        break missingId;
      }

      id = R.id.tvPromotionFlag2;
      TextView tvPromotionFlag2 = rootView.findViewById(id);
      if (tvPromotionFlag2 == null) {
        break missingId;
      }

      id = R.id.tvPromotionFlag3;
      TextView tvPromotionFlag3 = rootView.findViewById(id);
      if (tvPromotionFlag3 == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle1;
      TextView tvPromotionTitle1 = rootView.findViewById(id);
      if (tvPromotionTitle1 == null) {
        break missingId;
      }

      id = R.id.tvPromotionTitle2;
      TextView tvPromotionTitle2 = rootView.findViewById(id);
      if (tvPromotionTitle2 == null) {
        break missingId;
      }

      // This is the last check; falling through to the constructor means every lookup returned
      // non-null.
      id = R.id.tvPromotionTitle3;
      TextView tvPromotionTitle3 = rootView.findViewById(id);
      if (tvPromotionTitle3 == null) {
        break missingId;
      }

      // The cast needs the root itself to be a FrameLayout; any other root class throws
      // ClassCastException even though every child was found.
      return new ItemHomePageFeedNewHouseBinding((FrameLayout) rootView, barrierBottom,
          btnSaleStatus, clFeed, cvFeedCover, cvPromotionFlag1, cvPromotionFlag2, cvPromotionFlag3,
          ivFeedCover, ivLiveStatus, ivMarketingInfo, ivPromotionMore, ivVrFlag, llFlag, llHouseArea,
          llLiveStatus, llPromotion1, llPromotion2, llPromotion23, llPromotion3, tvFlag1, tvFlag2,
          tvFlag3, tvHouseAddress, tvHouseArea, tvHouseTitle, tvLiveStatus, tvMarketingInfo,
          tvPriceNum, tvPriceUnit, tvPromotionFlag1, tvPromotionFlag2, tvPromotionFlag3,
          tvPromotionTitle1, tvPromotionTitle2, tvPromotionTitle3);
    }
    // getResourceName turns the failed id into its full resource name; for example, if only
    // tvPriceUnit is absent, the name ends in id/tvPriceUnit.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of bind and inflate get either a
    // complete binding or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
