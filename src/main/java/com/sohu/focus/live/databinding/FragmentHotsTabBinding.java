/*
 * Binds the fragment_hots_tab layout, whose LinearLayout root must contain an EasyRecyclerView
 * with the id home_hots_list. Both inflate overloads inflate the layout, attach it to the parent
 * if asked, and then call bind. bind either returns a holder with that list or throws an exception
 * naming the missing id.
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
import com.sohu.focus.live.uiframework.easyrecyclerview.EasyRecyclerView;

public final class FragmentHotsTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView homeHotsList;

  private FragmentHotsTabBinding(@NonNull LinearLayout rootView,
      @NonNull EasyRecyclerView homeHotsList) {
    this.rootView = rootView;
    this.homeHotsList = homeHotsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHotsTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHotsTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached inside the inflate call; it is added by hand below when
    // requested. In that case a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_hots_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHotsTabBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required child. If it is missing, id still holds R.id.home_hots_list, and the
      // message reports that name.
      id = R.id.home_hots_list;
      EasyRecyclerView homeHotsList = rootView.findViewById(id);
      if (homeHotsList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout. Any other root class throws
      // ClassCastException here.
      return new FragmentHotsTabBinding((LinearLayout) rootView, homeHotsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
