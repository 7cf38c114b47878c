/*
 * Wraps the activity_nearby_parks layout, a LinearLayout root with an EasyRecyclerView list and a
 * StandardTitle, and exposes both as final fields. Each inflate overload inflates the layout
 * detached, optionally adds it to the parent, and hands the root to bind. bind checks the two ids
 * in order and either returns a new instance or throws with the resource name of the first absent
 * one.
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

public final class ActivityNearbyParksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView shMoreParksList;

  @NonNull
  public final StandardTitle shMoreParksTop;

  private ActivityNearbyParksBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView shMoreParksList, @NonNull StandardTitle shMoreParksTop) {
    this.rootView = rootView;
    this.shMoreParksList = shMoreParksList;
    this.shMoreParksTop = shMoreParksTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNearbyParksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearbyParksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself, so bind always receives it. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_nearby_parks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNearbyParksBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sh_more_parks_list;
      // findViewById takes its return type from this local. An id that exists on a view of another
      // class therefore throws ClassCastException rather than taking the missing-view path.
      EasyRecyclerView shMoreParksList = rootView.findViewById(id);
      if (shMoreParksList == null) {
        break missingId;
      }

      id = R.id.sh_more_parks_top;
      StandardTitle shMoreParksTop = rootView.findViewById(id);
      if (shMoreParksTop == null) {
        break missingId;
      }

      return new ActivityNearbyParksBinding((LinearLayout) rootView, shMoreParksList,
          shMoreParksTop);
    }
    // If the list is present but the title is not, id was last set to sh_more_parks_top, and the
    // message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
