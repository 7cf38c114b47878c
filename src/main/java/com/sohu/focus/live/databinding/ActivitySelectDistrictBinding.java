/*
 * Wraps the activity_select_district layout and keeps its title bar and two ListViews as final
 * fields. inflate builds the tree detached, may add it to a parent, and then calls bind. bind
 * resolves the three views in a fixed order and throws on the first one it cannot find. The root
 * must be a LinearLayout because bind casts it to one.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivitySelectDistrictBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView selectDistList;

  @NonNull
  public final StandardTitle selectDistrictTitle;

  @NonNull
  public final ListView selectRegList;

  private ActivitySelectDistrictBinding(@NonNull LinearLayout rootView,
      @NonNull ListView selectDistList, @NonNull StandardTitle selectDistrictTitle,
      @NonNull ListView selectRegList) {
    this.rootView = rootView;
    this.selectDistList = selectDistList;
    this.selectDistrictTitle = selectDistrictTitle;
    this.selectRegList = selectRegList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDistrictBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDistrictBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_district, parent, false);
    // The root is added by hand after a detached inflate, so the value passed to bind is the
    // layout root and not the parent. parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDistrictBinding bind(@NonNull View rootView) {
    // Records the id being looked up so a missing view can be reported.
    int id;
    // Lookups run in the order select_dist_list, select_district_title, select_reg_list. If both
    // lists were missing, the message would name select_dist_list, because the first failure exits
    // the block.
    missingId: {
      id = R.id.select_dist_list;
      ListView selectDistList = rootView.findViewById(id);
      if (selectDistList == null) {
        break missingId;
      }

      id = R.id.select_district_title;
      StandardTitle selectDistrictTitle = rootView.findViewById(id);
      if (selectDistrictTitle == null) {
        break missingId;
      }

      id = R.id.select_reg_list;
      ListView selectRegList = rootView.findViewById(id);
      if (selectRegList == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed, so every field of the holder is non-null.
      return new ActivitySelectDistrictBinding((LinearLayout) rootView, selectDistList,
          selectDistrictTitle, selectRegList);
    }
    // getResourceName turns the numeric id into its package-qualified name, so the message ends in
    // a form like package:id/name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
