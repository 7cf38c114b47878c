/*
 * View binding for item_build_info_licesen_layout, whose root is a LinearLayout holding an inner
 * LinearLayout, a spacer View and four TextViews. inflate inflates without attaching, adds the
 * view to the parent only on request and then calls bind. bind looks up the six views in a fixed
 * order and throws a NullPointerException naming the first id it cannot find, so a partly matching
 * tree never yields a binding.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemBuildInfoLicesenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRCC;

  /**
   * Typed as a plain View because the lookup does not need any subtype.
   */
  @NonNull
  public final View topSpace;

  @NonNull
  public final TextView tvBindbuilding;

  @NonNull
  public final TextView tvLicenseCreateTime;

  @NonNull
  public final TextView tvLicenseNo;

  @NonNull
  public final TextView tvRCC;

  /**
   * Every argument is marked non-null, and bind builds an instance only after all six lookups have
   * succeeded.
   */
  private ItemBuildInfoLicesenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRCC, @NonNull View topSpace, @NonNull TextView tvBindbuilding,
      @NonNull TextView tvLicenseCreateTime, @NonNull TextView tvLicenseNo,
      @NonNull TextView tvRCC) {
    this.rootView = rootView;
    this.llRCC = llRCC;
    this.topSpace = topSpace;
    this.tvBindbuilding = tvBindbuilding;
    this.tvLicenseCreateTime = tvLicenseCreateTime;
    this.tvLicenseNo = tvLicenseNo;
    this.tvRCC = tvRCC;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildInfoLicesenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildInfoLicesenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after an unattached inflate so that bind searches the inflated
    // root and not the parent.
    View root = inflater.inflate(R.layout.item_build_info_licesen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildInfoLicesenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: llRCC, topSpace, tvBindbuilding, tvLicenseCreateTime,
    // tvLicenseNo, tvRCC. If both tvLicenseNo and tvRCC are absent, id still holds tvLicenseNo
    // when the break happens, so that is the name reported.
    missingId: {
      id = R.id.llRCC;
      LinearLayout llRCC = rootView.findViewById(id);
      if (llRCC == null) {
        break missingId;
      }

      id = R.id.topSpace;
      View topSpace = rootView.findViewById(id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvBindbuilding;
      TextView tvBindbuilding = rootView.findViewById(id);
      if (tvBindbuilding == null) {
        break missingId;
      }

      id = R.id.tvLicenseCreateTime;
      TextView tvLicenseCreateTime = rootView.findViewById(id);
      if (tvLicenseCreateTime == null) {
        break missingId;
      }

      id = R.id.tvLicenseNo;
      TextView tvLicenseNo = rootView.findViewById(id);
      if (tvLicenseNo == null) {
        break missingId;
      }

      id = R.id.tvRCC;
      TextView tvRCC = rootView.findViewById(id);
      if (tvRCC == null) {
        break missingId;
      }

      // The root cast requires the view passed in to be a LinearLayout.
      return new ItemBuildInfoLicesenLayoutBinding((LinearLayout) rootView, llRCC, topSpace,
          tvBindbuilding, tvLicenseCreateTime, tvLicenseNo, tvRCC);
    }
    // Turns the numeric id into its package:id/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
