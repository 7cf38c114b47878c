/*
 * Binds the live title header layout, whose FrameLayout root is also its only exposed view. bind
 * does no id lookups; it checks for null and casts the root.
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

public final class LayoutLiveTitleHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout hotTopLineLayout;

  private LayoutLiveTitleHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout hotTopLineLayout) {
    this.rootView = rootView;
    this.hotTopLineLayout = hotTopLineLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveTitleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveTitleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_title_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveTitleHeaderBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so without this check the NonNull fields could end up holding
    // null; instead, a null root throws with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // hotTopLineLayout is the root itself, not a child, so both fields refer to one view. A root
    // that is not a FrameLayout throws ClassCastException here.
    FrameLayout hotTopLineLayout = (FrameLayout) rootView;

    return new LayoutLiveTitleHeaderBinding((FrameLayout) rootView, hotTopLineLayout);
  }
}
