/*
 * Wraps the layout_new_second_house_filter_more layout in an object holding its RelativeLayout
 * root and four required children: two Buttons and two LinearLayouts. Both inflate overloads end
 * in bind, and bind can also be called on a view already inflated from this layout. bind looks
 * each child up once and keeps it in a final field, so callers read views from the binding instead
 * of searching again. A binding exists only when every child was found; otherwise bind throws.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutNewSecondHouseFilterMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button newHouseConfirm;

  @NonNull
  public final LinearLayout newHouseFilterMoreBottom;

  @NonNull
  public final Button newHouseReset;

  @NonNull
  public final LinearLayout wrapper;

  private LayoutNewSecondHouseFilterMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull Button newHouseConfirm, @NonNull LinearLayout newHouseFilterMoreBottom,
      @NonNull Button newHouseReset, @NonNull LinearLayout wrapper) {
    this.rootView = rootView;
    this.newHouseConfirm = newHouseConfirm;
    this.newHouseFilterMoreBottom = newHouseFilterMoreBottom;
    this.newHouseReset = newHouseReset;
    this.wrapper = wrapper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewSecondHouseFilterMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is not attached
    // anywhere; the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewSecondHouseFilterMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent without adding it, and the add is then done by hand below. When attachToParent is
    // true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.layout_new_second_house_filter_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewSecondHouseFilterMoreBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming exactly the view
    // that was missing. Views are checked in field order, and the first missing one ends the
    // search before later ones are tried.
    missingId: {
      id = R.id.new_house_confirm;
      Button newHouseConfirm = rootView.findViewById(id);
      if (newHouseConfirm == null) {
        break missingId;
      }

      id = R.id.new_house_filter_more_bottom;
      LinearLayout newHouseFilterMoreBottom = rootView.findViewById(id);
      if (newHouseFilterMoreBottom == null) {
        break missingId;
      }

      id = R.id.new_house_reset;
      Button newHouseReset = rootView.findViewById(id);
      if (newHouseReset == null) {
        break missingId;
      }

      id = R.id.wrapper;
      LinearLayout wrapper = rootView.findViewById(id);
      if (wrapper == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new LayoutNewSecondHouseFilterMoreBinding((RelativeLayout) rootView, newHouseConfirm,
          newHouseFilterMoreBottom, newHouseReset, wrapper);
    }
    // getResourceName turns the numeric ID back into its package:type/name form, so the message
    // ends in, for example, id/new_house_reset.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
