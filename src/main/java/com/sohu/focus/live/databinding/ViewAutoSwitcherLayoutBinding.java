/*
 * Gives typed, final references to the children of the view_auto_switcher_layout layout: a
 * RelativeLayout root, a nested RelativeLayout, a title TextView, five date TextViews and the
 * TextView fenhao. Both inflate overloads inflate the layout and hand its root to bind, and a root
 * inflated elsewhere can be passed to bind directly. bind looks each child up by id in a fixed
 * order. It builds the instance through the private constructor only when all eight are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ViewAutoSwitcherLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to RelativeLayout, so a root of another
   * type fails there with ClassCastException instead of reaching this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView fenhao;

  @NonNull
  public final RelativeLayout timeLayout;

  @NonNull
  public final TextView topLineViewDate;

  @NonNull
  public final TextView topLineViewDate2;

  @NonNull
  public final TextView topLineViewDate3;

  @NonNull
  public final TextView topLineViewDate4;

  @NonNull
  public final TextView topLineViewDate5;

  @NonNull
  public final TextView topLineViewTitle;

  /**
   * Private, so every instance comes from bind after each lookup has succeeded, which is what
   * keeps all view fields non-null.
   */
  private ViewAutoSwitcherLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView fenhao,
      @NonNull RelativeLayout timeLayout, @NonNull TextView topLineViewDate,
      @NonNull TextView topLineViewDate2, @NonNull TextView topLineViewDate3,
      @NonNull TextView topLineViewDate4, @NonNull TextView topLineViewDate5,
      @NonNull TextView topLineViewTitle) {
    this.rootView = rootView;
    this.fenhao = fenhao;
    this.timeLayout = timeLayout;
    this.topLineViewDate = topLineViewDate;
    this.topLineViewDate2 = topLineViewDate2;
    this.topLineViewDate3 = topLineViewDate3;
    this.topLineViewDate4 = topLineViewDate4;
    this.topLineViewDate5 = topLineViewDate5;
    this.topLineViewTitle = topLineViewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutoSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout_* attributes have nothing to resolve against, and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutoSwitcherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the call returns the layout's own root rather than
    // parent; parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_auto_switcher_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutoSwitcherLayoutBinding bind(@NonNull View rootView) {
    // On any missing view, break out with its id to report it.
    int id;
    // Each step stores the id before searching, so a null lookup breaks out with id still naming
    // that view; with no time_layout child, for example, the error names time_layout and later
    // views are never searched.
    missingId: {
      id = R.id.fenhao;
      TextView fenhao = rootView.findViewById(id);
      if (fenhao == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      id = R.id.top_line_view_date;
      TextView topLineViewDate = rootView.findViewById(id);
      if (topLineViewDate == null) {
        break missingId;
      }

      id = R.id.top_line_view_date2;
      TextView topLineViewDate2 = rootView.findViewById(id);
      if (topLineViewDate2 == null) {
        break missingId;
      }

      id = R.id.top_line_view_date3;
      TextView topLineViewDate3 = rootView.findViewById(id);
      if (topLineViewDate3 == null) {
        break missingId;
      }

      id = R.id.top_line_view_date4;
      TextView topLineViewDate4 = rootView.findViewById(id);
      if (topLineViewDate4 == null) {
        break missingId;
      }

      id = R.id.top_line_view_date5;
      TextView topLineViewDate5 = rootView.findViewById(id);
      if (topLineViewDate5 == null) {
        break missingId;
      }

      id = R.id.top_line_view_title;
      TextView topLineViewTitle = rootView.findViewById(id);
      if (topLineViewTitle == null) {
        break missingId;
      }

      return new ViewAutoSwitcherLayoutBinding((RelativeLayout) rootView, fenhao, timeLayout,
          topLineViewDate, topLineViewDate2, topLineViewDate3, topLineViewDate4, topLineViewDate5,
          topLineViewTitle);
    }
    // getResourceName gives the full package:type/entry name of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
