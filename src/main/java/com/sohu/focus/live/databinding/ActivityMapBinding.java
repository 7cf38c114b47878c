/*
 * Gives typed access to the map screen layout: a frame container, a location view typed only as
 * View, and a StandardTitle. inflate creates the layout and passes the root to bind. bind resolves
 * container, location_view and title in that order, and the first absent one ends the search with
 * a NullPointerException naming it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;

public final class ActivityMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout container;

  /**
   * Held as a plain View, so using any subtype's methods needs a cast by the caller.
   */
  @NonNull
  public final View locationView;

  @NonNull
  public final StandardTitle title;

  private ActivityMapBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout container,
      @NonNull View locationView, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.container = container;
    this.locationView = locationView;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout parameters without attaching it.
    // attachToParent true then relies on the explicit addView and a non-null parent.
    View root = inflater.inflate(R.layout.activity_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.container;
      FrameLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.location_view;
      View locationView = rootView.findViewById(id);
      if (locationView == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException, not with the missing-view exception.
      return new ActivityMapBinding((RelativeLayout) rootView, container, locationView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
