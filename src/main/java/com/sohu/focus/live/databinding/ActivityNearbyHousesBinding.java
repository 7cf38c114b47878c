/*
 * Wraps the activity_nearby_houses layout, whose root is a LinearLayout, and exposes its list and
 * title views as final fields. Both inflate overloads inflate the layout detached, optionally add
 * it to the parent, and then pass the root to bind. bind finds each child by id and either builds
 * the instance or throws, naming the first id it could not find.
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
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class ActivityNearbyHousesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView shMoreHousesList;

  @NonNull
  public final StandardTitle shMoreHousesTop;

  private ActivityNearbyHousesBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView shMoreHousesList, @NonNull StandardTitle shMoreHousesTop) {
    this.rootView = rootView;
    this.shMoreHousesList = shMoreHousesList;
    this.shMoreHousesTop = shMoreHousesTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyHousesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attach gives a detached root, whose layout params are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so that it returns the layout root rather than the parent, and
    // attaching is done by hand below. With attachToParent true, a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_nearby_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyHousesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sh_more_houses_list;
      EasyRecyclerView shMoreHousesList = rootView.findViewById(id);
      if (shMoreHousesList == null) {
        break missingId;
      }

      id = R.id.sh_more_houses_top;
      StandardTitle shMoreHousesTop = rootView.findViewById(id);
      if (shMoreHousesTop == null) {
        break missingId;
      }

      // The root is cast only after both lookups succeed, so a root that is not a LinearLayout
      // throws ClassCastException here.
      return new ActivityNearbyHousesBinding((LinearLayout) rootView, shMoreHousesList,
          shMoreHousesTop);
    }
    // id still holds the last value assigned before the break. For example, it is
    // sh_more_houses_top when the list is found but the title is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
