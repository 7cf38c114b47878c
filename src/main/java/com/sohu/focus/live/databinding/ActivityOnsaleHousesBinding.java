/*
 * Wraps the activity_onsale_houses layout, which exposes no child views, so the binding holds only
 * its FrameLayout root. inflate inflates the layout detached, attaches it to the parent only on
 * request, and passes the result to bind.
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

public final class ActivityOnsaleHousesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private ActivityOnsaleHousesBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnsaleHousesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnsaleHousesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the call return the layout root, which is then attached by hand
    // if asked.
    View root = inflater.inflate(R.layout.activity_onsale_houses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnsaleHousesBinding bind(@NonNull View rootView) {
    // This explicit check is the only guard against a null root, since casting null to FrameLayout
    // succeeds.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityOnsaleHousesBinding((FrameLayout) rootView);
  }
}
