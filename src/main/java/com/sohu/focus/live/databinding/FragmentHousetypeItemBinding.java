/*
 * Binds the fragment_housetype_item layout, whose LinearLayout root must contain an
 * EasyRecyclerView with the id home_hots_list, the same id the hots tab layout uses. Both inflate
 * overloads inflate the layout, attach it if asked, and then call bind. bind returns the holder or
 * throws an exception naming the missing id.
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

public final class FragmentHousetypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EasyRecyclerView homeHotsList;

  private FragmentHousetypeItemBinding(@NonNull LinearLayout rootView,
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
  public static FragmentHousetypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHousetypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. If the root is attached below, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_housetype_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHousetypeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only lookup. A missing list leaves id set to R.id.home_hots_list for the message.
      id = R.id.home_hots_list;
      EasyRecyclerView homeHotsList = rootView.findViewById(id);
      if (homeHotsList == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentHousetypeItemBinding((LinearLayout) rootView, homeHotsList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
