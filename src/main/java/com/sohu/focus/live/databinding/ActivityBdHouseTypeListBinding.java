/*
 * Binds the house-type list layout to a FrameLayout area and a StandardTitle under a LinearLayout
 * root. inflate builds the view tree and passes it to bind. bind requires both ids to be present
 * and throws otherwise, so the returned binding never holds a null field.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityBdHouseTypeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bdHouseTypeListArea;

  @NonNull
  public final StandardTitle title;

  private ActivityBdHouseTypeListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bdHouseTypeListArea, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.bdHouseTypeListArea = bdHouseTypeListArea;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBdHouseTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBdHouseTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives the root fitting layout params; the false flag keeps attaching under the check
    // that follows.
    View root = inflater.inflate(R.layout.activity_bd_house_type_list, parent, false);
    // parent must not be null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBdHouseTypeListBinding bind(@NonNull View rootView) {
    // The id of the first missing view is reported in the exception.
    int id;
    // The two lookups run in order, and the first missing one breaks to the throw below with its
    // id kept in id.
    missingId: {
      id = R.id.bd_house_type_list_area;
      FrameLayout bdHouseTypeListArea = rootView.findViewById(id);
      if (bdHouseTypeListArea == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException.
      return new ActivityBdHouseTypeListBinding((LinearLayout) rootView, bdHouseTypeListArea, title);
    }
    // Example: with bd_house_type_list_area present but title absent, id is R.id.title, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
