/*
 * Maps the item_building_detail_list_content layout onto twelve typed fields: five layout
 * containers, five text views and two image views, all under a ConstraintLayout root. inflate
 * creates the tree from the layout resource and hands it to bind. bind finds every view by ID in a
 * fixed order and builds the holder only when all twelve are present. Because the fields are final
 * and set once in the private constructor, a holder always points at one tree; rebinding a new
 * tree needs a new bind call.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildingDetailListContentBinding implements ViewBinding {
  /**
   * The root passed to bind, held as ConstraintLayout and returned by getRoot; the twelve public
   * fields are descendants found under this same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivLicencePhoto;

  @NonNull
  public final LinearLayout llCertificateDetails;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llLicenceGetTime;

  @NonNull
  public final LinearLayout llLicencePhoto;

  @NonNull
  public final LinearLayout llSaleScope;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvLicenceGetTime;

  @NonNull
  public final TextView tvLicenceNo;

  @NonNull
  public final TextView tvSaleScope;

  private ItemBuildingDetailListContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull ImageView ivLicencePhoto,
      @NonNull LinearLayout llCertificateDetails, @NonNull LinearLayout llControl,
      @NonNull LinearLayout llLicenceGetTime, @NonNull LinearLayout llLicencePhoto,
      @NonNull LinearLayout llSaleScope, @NonNull TextView tvArrow, @NonNull TextView tvControl,
      @NonNull TextView tvLicenceGetTime, @NonNull TextView tvLicenceNo,
      @NonNull TextView tvSaleScope) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.ivLicencePhoto = ivLicencePhoto;
    this.llCertificateDetails = llCertificateDetails;
    this.llControl = llControl;
    this.llLicenceGetTime = llLicenceGetTime;
    this.llLicencePhoto = llLicencePhoto;
    this.llSaleScope = llSaleScope;
    this.tvArrow = tvArrow;
    this.tvControl = tvControl;
    this.tvLicenceGetTime = tvLicenceGetTime;
    this.tvLicenceNo = tvLicenceNo;
    this.tvSaleScope = tvSaleScope;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingDetailListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the returned root themselves; the root is inflated
    // without a parent, so it gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingDetailListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can create matching layout parameters;
    // attachToRoot stays false and attaching is done on the next lines, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_building_detail_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingDetailListContentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: a lookup that returns null breaks out with id still
    // set to that lookup's ID. The order below fixes which ID is reported when several are
    // missing; if both llControl and tvArrow are absent, llControl is checked first, so the
    // message names llControl and tvArrow is never searched.
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivLicencePhoto;
      ImageView ivLicencePhoto = rootView.findViewById(id);
      if (ivLicencePhoto == null) {
        break missingId;
      }

      id = R.id.llCertificateDetails;
      LinearLayout llCertificateDetails = rootView.findViewById(id);
      if (llCertificateDetails == null) {
        break missingId;
      }

      id = R.id.llControl;
      LinearLayout llControl = rootView.findViewById(id);
      if (llControl == null) {
        break missingId;
      }

      id = R.id.llLicenceGetTime;
      LinearLayout llLicenceGetTime = rootView.findViewById(id);
      if (llLicenceGetTime == null) {
        break missingId;
      }

      id = R.id.llLicencePhoto;
      LinearLayout llLicencePhoto = rootView.findViewById(id);
      if (llLicencePhoto == null) {
        break missingId;
      }

      id = R.id.llSaleScope;
      LinearLayout llSaleScope = rootView.findViewById(id);
      if (llSaleScope == null) {
        break missingId;
      }

      id = R.id.tvArrow;
      TextView tvArrow = rootView.findViewById(id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tvControl;
      TextView tvControl = rootView.findViewById(id);
      if (tvControl == null) {
        break missingId;
      }

      id = R.id.tvLicenceGetTime;
      TextView tvLicenceGetTime = rootView.findViewById(id);
      if (tvLicenceGetTime == null) {
        break missingId;
      }

      id = R.id.tvLicenceNo;
      TextView tvLicenceNo = rootView.findViewById(id);
      if (tvLicenceNo == null) {
        break missingId;
      }

      id = R.id.tvSaleScope;
      TextView tvSaleScope = rootView.findViewById(id);
      if (tvSaleScope == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree whose root is any other type fails here
      // with ClassCastException after all twelve lookups succeed.
      return new ItemBuildingDetailListContentBinding((ConstraintLayout) rootView, imageView2,
          ivLicencePhoto, llCertificateDetails, llControl, llLicenceGetTime, llLicencePhoto,
          llSaleScope, tvArrow, tvControl, tvLicenceGetTime, tvLicenceNo, tvSaleScope);
    }
    // Reached only through a break; the resource name makes the NullPointerException message
    // readable for whichever ID failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
