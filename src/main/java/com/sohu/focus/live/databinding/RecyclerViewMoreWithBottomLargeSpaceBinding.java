/*
 * Wraps the root view of the recycler_view_more_with_bottom_large_space layout, a LinearLayout
 * with no child views exposed. Both inflate overloads lead to bind, and bind can also be called on
 * a view that is already inflated; in either case getRoot returns that same root.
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

public final class RecyclerViewMoreWithBottomLargeSpaceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerViewMoreWithBottomLargeSpaceBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewMoreWithBottomLargeSpaceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewMoreWithBottomLargeSpaceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that inflation can pick up its layout params. Attaching is done
    // afterwards by addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.recycler_view_more_with_bottom_large_space, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewMoreWithBottomLargeSpaceBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerViewMoreWithBottomLargeSpaceBinding((LinearLayout) rootView);
  }
}
