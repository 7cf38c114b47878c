/*
 * Binds a hometown picker layout holding two WheelView controls for city and province under a
 * LinearLayout root. inflate loads the layout and passes the root to bind. bind looks up both
 * wheels, city first, and returns the holder with both views. Populating the wheels and linking
 * province to city choices is left to the caller through the public fields.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.wheelview.WheelView;

public final class LayoutChooseHometownWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * WheelView is the project's own wheel control; the field only holds the reference found by ID.
   */
  @NonNull
  public final WheelView city;

  @NonNull
  public final WheelView province;

  private LayoutChooseHometownWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull WheelView city, @NonNull WheelView province) {
    this.rootView = rootView;
    this.city = city;
    this.province = province;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseHometownWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseHometownWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching is separate.
    View root = inflater.inflate(R.layout.layout_choose_hometown_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseHometownWheelViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // city is checked before province, although province is its own field. If both are missing,
      // the error names city.
      id = R.id.city;
      WheelView city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.province;
      WheelView province = rootView.findViewById(id);
      if (province == null) {
        break missingId;
      }

      // Both wheels must be present and the root must be a LinearLayout before the holder is
      // returned.
      return new LayoutChooseHometownWheelViewBinding((LinearLayout) rootView, city, province);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
