/*
 * Binds the two id-carrying views of activity_building_incoming_list, an EasyRecyclerView and a
 * StandardTitle, under a RelativeLayout root. inflate inflates without attaching, adds the root to
 * the parent itself when asked, and passes it to bind. bind throws, naming the first of the two
 * ids it cannot find.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.StandardTitle;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class ActivityBuildingIncomingListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EasyRecyclerView buildingliveroomRecyclerview;

  @NonNull
  public final StandardTitle title;

  private ActivityBuildingIncomingListBinding(@NonNull RelativeLayout rootView,
      @NonNull EasyRecyclerView buildingliveroomRecyclerview, @NonNull StandardTitle title) {
    this.rootView = rootView;
    this.buildingliveroomRecyclerview = buildingliveroomRecyclerview;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildingIncomingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildingIncomingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root the parent's layout params while
    // still returning the root itself.
    View root = inflater.inflate(R.layout.activity_building_incoming_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildingIncomingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.buildingliveroom_recyclerview;
      EasyRecyclerView buildingliveroomRecyclerview = rootView.findViewById(id);
      if (buildingliveroomRecyclerview == null) {
        break missingId;
      }

      id = R.id.title;
      StandardTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a RelativeLayout.
      return new ActivityBuildingIncomingListBinding((RelativeLayout) rootView,
          buildingliveroomRecyclerview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
