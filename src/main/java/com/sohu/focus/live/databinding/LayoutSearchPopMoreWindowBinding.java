/*
 * Gives typed, final references to the RelativeLayout root and eighteen child views (ten
 * LinearLayouts, a ScrollView, two Buttons and five TextViews) of the
 * layout_search_pop_more_window resource. Both inflate overloads end in bind, which is also the
 * entry point for a root inflated elsewhere. bind looks up each child by id in a fixed order and
 * either builds the object from all of them or throws naming the first id it could not find, so a
 * returned binding never holds a missing view. The instance keeps no state beyond these
 * references, which never change after construction.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutSearchPopMoreWindowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; it is the same View that bind received, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public view field below is set once by the private constructor from a successful lookup
   * in bind, so none is null on a returned binding and none can be reassigned.
   */
  @NonNull
  public final LinearLayout layoutDataFive;

  @NonNull
  public final LinearLayout layoutDataFour;

  @NonNull
  public final LinearLayout layoutDataOne;

  @NonNull
  public final LinearLayout layoutDataThree;

  @NonNull
  public final LinearLayout layoutDataTwo;

  @NonNull
  public final LinearLayout layoutFive;

  @NonNull
  public final LinearLayout layoutFour;

  @NonNull
  public final LinearLayout layoutOne;

  @NonNull
  public final LinearLayout layoutThree;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final ScrollView moreWindowScroll;

  @NonNull
  public final Button searchConfirm;

  @NonNull
  public final Button searchReset;

  @NonNull
  public final TextView titleFive;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  /**
   * Private so that bind is the only way to build an instance; it stores its arguments as given
   * and checks nothing itself, relying on bind having verified each one.
   */
  private LayoutSearchPopMoreWindowBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutDataFive, @NonNull LinearLayout layoutDataFour,
      @NonNull LinearLayout layoutDataOne, @NonNull LinearLayout layoutDataThree,
      @NonNull LinearLayout layoutDataTwo, @NonNull LinearLayout layoutFive,
      @NonNull LinearLayout layoutFour, @NonNull LinearLayout layoutOne,
      @NonNull LinearLayout layoutThree, @NonNull LinearLayout layoutTwo,
      @NonNull ScrollView moreWindowScroll, @NonNull Button searchConfirm,
      @NonNull Button searchReset, @NonNull TextView titleFive, @NonNull TextView titleFour,
      @NonNull TextView titleOne, @NonNull TextView titleThree, @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.layoutDataFive = layoutDataFive;
    this.layoutDataFour = layoutDataFour;
    this.layoutDataOne = layoutDataOne;
    this.layoutDataThree = layoutDataThree;
    this.layoutDataTwo = layoutDataTwo;
    this.layoutFive = layoutFive;
    this.layoutFour = layoutFour;
    this.layoutOne = layoutOne;
    this.layoutThree = layoutThree;
    this.layoutTwo = layoutTwo;
    this.moreWindowScroll = moreWindowScroll;
    this.searchConfirm = searchConfirm;
    this.searchReset = searchReset;
    this.titleFive = titleFive;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static LayoutSearchPopMoreWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchPopMoreWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: a non-null parent still lets the inflater
    // build layout params for the root, while the explicit addView below does the attaching, so
    // bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.layout_search_pop_more_window, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a root from any source; the cast to RelativeLayout below throws ClassCastException if
   * the layout's root is of another type.
   */
  @NonNull
  public static LayoutSearchPopMoreWindowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labelled block lets a failed lookup jump straight to the throw below with id still
    // holding the failing resource id; reaching the return means all eighteen lookups succeeded.
    // Example: if title_four is absent, the first fourteen lookups pass, id is set to
    // R.id.title_four, and the break skips title_one, title_three and title_two, so only that one
    // id is reported.
    missingId: {
      id = R.id.layout_data_five;
      LinearLayout layoutDataFive = rootView.findViewById(id);
      if (layoutDataFive == null) {
        break missingId;
      }

      id = R.id.layout_data_four;
      LinearLayout layoutDataFour = rootView.findViewById(id);
      if (layoutDataFour == null) {
        break missingId;
      }

      id = R.id.layout_data_one;
      LinearLayout layoutDataOne = rootView.findViewById(id);
      if (layoutDataOne == null) {
        break missingId;
      }

      id = R.id.layout_data_three;
      LinearLayout layoutDataThree = rootView.findViewById(id);
      if (layoutDataThree == null) {
        break missingId;
      }

      id = R.id.layout_data_two;
      LinearLayout layoutDataTwo = rootView.findViewById(id);
      if (layoutDataTwo == null) {
        break missingId;
      }

      id = R.id.layout_five;
      LinearLayout layoutFive = rootView.findViewById(id);
      if (layoutFive == null) {
        break missingId;
      }

      id = R.id.layout_four;
      LinearLayout layoutFour = rootView.findViewById(id);
      if (layoutFour == null) {
        break missingId;
      }

      id = R.id.layout_one;
      LinearLayout layoutOne = rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_three;
      LinearLayout layoutThree = rootView.findViewById(id);
      if (layoutThree == null) {
        break missingId;
      }

      id = R.id.layout_two;
      LinearLayout layoutTwo = rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.more_window_scroll;
      ScrollView moreWindowScroll = rootView.findViewById(id);
      if (moreWindowScroll == null) {
        break missingId;
      }

      id = R.id.search_confirm;
      Button searchConfirm = rootView.findViewById(id);
      if (searchConfirm == null) {
        break missingId;
      }

      id = R.id.search_reset;
      Button searchReset = rootView.findViewById(id);
      if (searchReset == null) {
        break missingId;
      }

      id = R.id.title_five;
      TextView titleFive = rootView.findViewById(id);
      if (titleFive == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = rootView.findViewById(id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = rootView.findViewById(id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = rootView.findViewById(id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = rootView.findViewById(id);
      if (titleTwo == null) {
        break missingId;
      }

      return new LayoutSearchPopMoreWindowBinding((RelativeLayout) rootView, layoutDataFive,
          layoutDataFour, layoutDataOne, layoutDataThree, layoutDataTwo, layoutFive, layoutFour,
          layoutOne, layoutThree, layoutTwo, moreWindowScroll, searchConfirm, searchReset,
          titleFive, titleFour, titleOne, titleThree, titleTwo);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view as written in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a layout that no longer matches these fields fails
    // at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
