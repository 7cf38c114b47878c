/*
 * Binds a time picker layout with day, hour and minute WheelViews, confirm and now TextViews, a
 * confirm container and a divider view under a LinearLayout root. inflate loads the layout and
 * passes the root to bind. bind resolves all seven children in a fixed order and returns a holder
 * exposing them. The first lookup that fails stops the sequence, so later views are never
 * searched.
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
import com.sohu.focus.live.uiframework.wheelview.WheelView;

public final class LayoutChooseTimeWheelViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooseConfirm;

  @NonNull
  public final TextView chooseNow;

  /**
   * A container found by ID; it may hold the confirm and now texts, but bind looks each of them up
   * from the root independently.
   */
  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final WheelView day;

  /**
   * Typed as plain View, so any widget carrying the divide ID is accepted without a type check.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView minute;

  private LayoutChooseTimeWheelViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooseConfirm, @NonNull TextView chooseNow,
      @NonNull LinearLayout confirmLayout, @NonNull WheelView day, @NonNull View divide,
      @NonNull WheelView hour, @NonNull WheelView minute) {
    this.rootView = rootView;
    this.chooseConfirm = chooseConfirm;
    this.chooseNow = chooseNow;
    this.confirmLayout = confirmLayout;
    this.day = day;
    this.divide = divide;
    this.hour = hour;
    this.minute = minute;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChooseTimeWheelViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChooseTimeWheelViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters during inflation, and the root is added to it
    // afterwards if requested.
    View root = inflater.inflate(R.layout.layout_choose_time_wheel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChooseTimeWheelViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run in this order: choose_confirm, choose_now, confirm_layout, day, divide, hour,
    // minute. If day is absent but the three before it exist, id equals R.id.day at the break, and
    // divide, hour and minute are never searched.
    missingId: {
      id = R.id.choose_confirm;
      TextView chooseConfirm = rootView.findViewById(id);
      if (chooseConfirm == null) {
        break missingId;
      }

      id = R.id.choose_now;
      TextView chooseNow = rootView.findViewById(id);
      if (chooseNow == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = rootView.findViewById(id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.day;
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      // The last lookup, reached only when the six before it succeeded.
      id = R.id.minute;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which matches the lookup order above; the
      // root is cast to LinearLayout.
      return new LayoutChooseTimeWheelViewBinding((LinearLayout) rootView, chooseConfirm,
          chooseNow, confirmLayout, day, divide, hour, minute);
    }
    // Names just one missing view per call, so a layout missing several views needs repeated runs
    // to reveal each one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
