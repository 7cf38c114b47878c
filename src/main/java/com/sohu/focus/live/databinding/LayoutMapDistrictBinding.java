/*
 * Wraps the map district layout, a LinearLayout holding a district name text and a build count
 * text, so callers reach both through typed fields instead of repeated lookups. inflate creates
 * the tree and bind resolves the two children before construction.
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

public final class LayoutMapDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved from R.id.district_build_count; the field name is the camel-case form of that XML ID.
   */
  @NonNull
  public final TextView districtBuildCount;

  @NonNull
  public final TextView districtName;

  private LayoutMapDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull TextView districtBuildCount, @NonNull TextView districtName) {
    this.rootView = rootView;
    this.districtBuildCount = districtBuildCount;
    this.districtName = districtName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMapDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the new root instead of parent.
   * Attaching happens only through the explicit addView afterwards.
   */
  @NonNull
  public static LayoutMapDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_map_district, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up district_build_count before district_name, so when both are absent the error names
   * district_build_count.
   */
  @NonNull
  public static LayoutMapDistrictBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.district_build_count;
      TextView districtBuildCount = rootView.findViewById(id);
      if (districtBuildCount == null) {
        break missingId;
      }

      id = R.id.district_name;
      TextView districtName = rootView.findViewById(id);
      if (districtName == null) {
        break missingId;
      }

      return new LayoutMapDistrictBinding((LinearLayout) rootView, districtBuildCount,
          districtName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
