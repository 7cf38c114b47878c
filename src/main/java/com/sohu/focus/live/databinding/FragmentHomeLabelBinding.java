/*
 * Binds the fragment_home_label layout, whose FrameLayout root holds a single EasyRecyclerView, to
 * a typed field. Inflation goes through bind, which looks up the one view id and either returns a
 * binding or throws an exception that names that id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentHomeLabelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EasyRecyclerView livingRoomList;

  private FragmentHomeLabelBinding(@NonNull FrameLayout rootView,
      @NonNull EasyRecyclerView livingRoomList) {
    this.rootView = rootView;
    this.livingRoomList = livingRoomList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true it must be non-null,
    // because the view is then added with addView.
    View root = inflater.inflate(R.layout.fragment_home_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeLabelBinding bind(@NonNull View rootView) {
    // The id is recorded before its lookup so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.living_room_list;
      EasyRecyclerView livingRoomList = (EasyRecyclerView) rootView.findViewById(id);
      if (livingRoomList == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a view of another type throws ClassCastException here.
      return new FragmentHomeLabelBinding((FrameLayout) rootView, livingRoomList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
