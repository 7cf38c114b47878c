/*
 * Binds the item_building_search layout and exposes twenty views as final public fields next to
 * the root FrameLayout. The twenty are a MaterialButton, a ConstraintLayout, a CardView, three
 * ImageViews, three LinearLayouts, nine TextViews and two plain Views. inflate builds the tree
 * from the layout resource and passes its root to bind, which resolves each view by id in a fixed
 * order. Binding is all or nothing: the first id not found stops the lookups, and a
 * NullPointerException naming that id is thrown, so no partly filled instance is ever returned.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.sohu.focus.live.R;

public final class ItemBuildingSearchBinding implements ViewBinding {
  /**
   * Root of the inflated layout; the cast at the end of bind fixes its type as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnSaleStatus;

  @NonNull
  public final ConstraintLayout clFeed;

  @NonNull
  public final CardView cvFeedCover;

  @NonNull
  public final ImageView ivFeedCover;

  @NonNull
  public final ImageView ivLiveStatus;

  @NonNull
  public final ImageView ivVrFlag;

  @NonNull
  public final LinearLayout llFlag;

  @NonNull
  public final LinearLayout llHouseArea;

  @NonNull
  public final LinearLayout llLiveStatus;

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
  public final TextView tvPriceNum;

  @NonNull
  public final TextView tvPriceUnit;

  /**
   * viewItemDivider and viewItemSpace are held as plain View, so only View methods such as
   * visibility or background are available on them without a cast.
   */
  @NonNull
  public final View viewItemDivider;

  @NonNull
  public final View viewItemSpace;

  /**
   * Private, so every instance comes from bind, which has already checked each of the twenty views
   * for null before this runs.
   */
  private ItemBuildingSearchBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialButton btnSaleStatus, @NonNull ConstraintLayout clFeed,
      @NonNull CardView cvFeedCover, @NonNull ImageView ivFeedCover,
      @NonNull ImageView ivLiveStatus, @NonNull ImageView ivVrFlag, @NonNull LinearLayout llFlag,
      @NonNull LinearLayout llHouseArea, @NonNull LinearLayout llLiveStatus,
      @NonNull TextView tvFlag1, @NonNull TextView tvFlag2, @NonNull TextView tvFlag3,
      @NonNull TextView tvHouseAddress, @NonNull TextView tvHouseArea, @NonNull TextView tvHouseTitle,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvPriceNum, @NonNull TextView tvPriceUnit,
      @NonNull View viewItemDivider, @NonNull View viewItemSpace) {
    this.rootView = rootView;
    this.btnSaleStatus = btnSaleStatus;
    this.clFeed = clFeed;
    this.cvFeedCover = cvFeedCover;
    this.ivFeedCover = ivFeedCover;
    this.ivLiveStatus = ivLiveStatus;
    this.ivVrFlag = ivVrFlag;
    this.llFlag = llFlag;
    this.llHouseArea = llHouseArea;
    this.llLiveStatus = llLiveStatus;
    this.tvFlag1 = tvFlag1;
    this.tvFlag2 = tvFlag2;
    this.tvFlag3 = tvFlag3;
    this.tvHouseAddress = tvHouseAddress;
    this.tvHouseArea = tvHouseArea;
    this.tvHouseTitle = tvHouseTitle;
    this.tvLiveStatus = tvLiveStatus;
    this.tvPriceNum = tvPriceNum;
    this.tvPriceUnit = tvPriceUnit;
    this.viewItemDivider = viewItemDivider;
    this.viewItemSpace = viewItemSpace;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is left
   * unattached for the caller to place.
   */
  @NonNull
  public static ItemBuildingSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching is done by the explicit addView,
    // so the returned binding always wraps the layout's own root. With attachToParent true, parent
    // must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_building_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all twenty ids, since findViewById searches the root and
   * every descendant. That view is still cast to FrameLayout at the end.
   */
  @NonNull
  public static ItemBuildingSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order. For example, if btnSaleStatus and clFeed exist but cvFeedCover
      // does not, id is left at R.id.cvFeedCover and the remaining seventeen lookups are skipped.
      id = R.id.btnSaleStatus;
      // findViewById is generic, so the declared type here is checked on assignment. A view of
      // another class under this id throws ClassCastException rather than being treated as
      // missing.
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

      id = R.id.viewItemDivider;
      View viewItemDivider = rootView.findViewById(id);
      if (viewItemDivider == null) {
        break missingId;
      }

      id = R.id.viewItemSpace;
      View viewItemSpace = rootView.findViewById(id);
      if (viewItemSpace == null) {
        break missingId;
      }

      // Reached only after all twenty lookups succeed. The cast needs a FrameLayout root, or it
      // throws ClassCastException.
      return new ItemBuildingSearchBinding((FrameLayout) rootView, btnSaleStatus, clFeed,
          cvFeedCover, ivFeedCover, ivLiveStatus, ivVrFlag, llFlag, llHouseArea, llLiveStatus,
          tvFlag1, tvFlag2, tvFlag3, tvHouseAddress, tvHouseArea, tvHouseTitle, tvLiveStatus,
          tvPriceNum, tvPriceUnit, viewItemDivider, viewItemSpace);
    }
    // The message ends with the full resource name, for example id/cvFeedCover after the package,
    // so the log shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
