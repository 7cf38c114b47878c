/*
 * Wraps the root LinearLayout of the home empty layout, which exposes no child views. inflate
 * builds the view tree and bind wraps its root.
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

public final class LayoutHomeEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutHomeEmptyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout parameters have no container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the view by hand when asked. This way the parent still
    // supplies layout parameters, but the returned root is the layout's own view and not the
    // parent.
    View root = inflater.inflate(R.layout.layout_home_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeEmptyBinding bind(@NonNull View rootView) {
    // There is no findViewById call here that would fail on null, so null is rejected explicitly.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not a LinearLayout.
    return new LayoutHomeEmptyBinding((LinearLayout) rootView);
  }
}
