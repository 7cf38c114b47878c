/*
 * Binds the recycler_view_progress layout, whose root is itself a ProgressImageView and which
 * exposes no other views. The inflate overloads end in bind, which checks the root for null and
 * casts it.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;
import com.sohu.focus.live.uiframework.easyrecyclerview.ProgressImageView;

public final class RecyclerViewProgressBinding implements ViewBinding {
  @NonNull
  private final ProgressImageView rootView;

  private RecyclerViewProgressBinding(@NonNull ProgressImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ProgressImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but is never attached by the
    // inflater; addView attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_view_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewProgressBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with a ClassCastException.
    return new RecyclerViewProgressBinding((ProgressImageView) rootView);
  }
}
