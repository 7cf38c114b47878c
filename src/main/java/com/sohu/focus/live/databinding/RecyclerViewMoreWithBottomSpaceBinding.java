/*
 * Binds the recycler_view_more_with_bottom_space layout, whose root is a LinearLayout and which
 * exposes no child views. Inflating goes through the three-argument inflate and then bind, while
 * calling bind alone wraps an existing view.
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

public final class RecyclerViewMoreWithBottomSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerViewMoreWithBottomSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMoreWithBottomSpaceBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewMoreWithBottomSpaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view_more_with_bottom_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewMoreWithBottomSpaceBinding bind(@NonNull View rootView) {
    // This check is explicit because casting null succeeds, so without it a null would be stored
    // as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerViewMoreWithBottomSpaceBinding((LinearLayout) rootView);
  }
}
