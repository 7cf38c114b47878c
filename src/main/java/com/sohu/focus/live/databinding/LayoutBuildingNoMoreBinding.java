/*
 * Binds a no-more layout that exposes only its LinearLayout root and no child views. inflate
 * produces the root and bind wraps it without any ID lookups.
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

public final class LayoutBuildingNoMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutBuildingNoMoreBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildingNoMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildingNoMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is done by the branch below.
    View root = inflater.inflate(R.layout.layout_building_no_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildingNoMoreBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so a null argument is rejected here with an exception
    // named rootView instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // With no children to find, a root of the wrong type is the only other way bind can fail,
    // through this cast.
    return new LayoutBuildingNoMoreBinding((LinearLayout) rootView);
  }
}
