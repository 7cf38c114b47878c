/*
 * Wraps an inflated head_decoration_search layout whose root is a LinearLayout and exposes only
 * that root. inflate builds the view tree and hands it to bind, which checks the view for null and
 * casts it without looking up any child views.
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

import java.util.Objects;

public final class HeadDecorationSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private HeadDecorationSearchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadDecorationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadDecorationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attachment happens at most once, through addView
    // below. Passing attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.head_decoration_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadDecorationSearchBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // The cast throws ClassCastException if the view passed in is not a LinearLayout.
    return new HeadDecorationSearchBinding((LinearLayout) rootView);
  }
}
