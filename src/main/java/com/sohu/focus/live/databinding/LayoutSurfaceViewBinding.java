/*
 * Wraps layout_surface_view, whose root element is itself the SurfaceView, so getRoot returns that
 * SurfaceView directly and there are no child fields. inflate inflates the resource and passes the
 * result to bind, which checks it for null and casts it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutSurfaceViewBinding implements ViewBinding {
  @NonNull
  private final SurfaceView rootView;

  private LayoutSurfaceViewBinding(@NonNull SurfaceView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SurfaceView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSurfaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSurfaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Since the SurfaceView is the whole layout, addView puts it straight into parent; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_surface_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSurfaceViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the resource's root is not a SurfaceView.
    return new LayoutSurfaceViewBinding((SurfaceView) rootView);
  }
}
