/*
 * Binds the second-house filter layout, a LinearLayout with three ListView children named main,
 * sub and ter. bind finds each by ID and the constructor stores all three with the root, giving
 * one object through which the lists are reached.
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

public final class LayoutNewSecondHouseFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three lists are plain ListView fields. bind requires every one, so a layout missing any
   * list cannot be bound.
   */
  @NonNull
  public final ListView mainListview;

  @NonNull
  public final ListView subListview;

  @NonNull
  public final ListView terListview;

  private LayoutNewSecondHouseFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ListView mainListview, @NonNull ListView subListview,
      @NonNull ListView terListview) {
    this.rootView = rootView;
    this.mainListview = mainListview;
    this.subListview = subListview;
    this.terListview = terListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewSecondHouseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent gives the inflater a reference for layout params. root is added to parent only when
   * attachToParent is true, so parent may be null only when that flag is false.
   */
  @NonNull
  public static LayoutNewSecondHouseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_new_second_house_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks main_listview, sub_listview and ter_listview in that order and stops at the first
   * missing one. For example, with only ter_listview absent, the first two lookups succeed and the
   * message names ter_listview.
   */
  @NonNull
  public static LayoutNewSecondHouseFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_listview;
      ListView mainListview = rootView.findViewById(id);
      if (mainListview == null) {
        break missingId;
      }

      id = R.id.sub_listview;
      ListView subListview = rootView.findViewById(id);
      if (subListview == null) {
        break missingId;
      }

      id = R.id.ter_listview;
      ListView terListview = rootView.findViewById(id);
      if (terListview == null) {
        break missingId;
      }

      return new LayoutNewSecondHouseFilterBinding((LinearLayout) rootView, mainListview,
          subListview, terListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
