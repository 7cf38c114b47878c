/*
 * Wraps the native login layout, whose LinearLayout root holds one required FrameLayout. inflate
 * creates the layout and passes its root to bind. bind checks for that child and either returns
 * the binding or throws with the missing id's resource name.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ActivityLoginNativeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, since bind casts the root once and passes it for both.
   */
  @NonNull
  public final LinearLayout loginNativeParentLayout;

  @NonNull
  public final FrameLayout loginNativeRootLayout;

  private ActivityLoginNativeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loginNativeParentLayout,
      @NonNull FrameLayout loginNativeRootLayout) {
    this.rootView = rootView;
    this.loginNativeParentLayout = loginNativeParentLayout;
    this.loginNativeRootLayout = loginNativeRootLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginNativeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginNativeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout parameters suited to parent without
    // attaching it. The explicit addView below then attaches it, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login_native, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginNativeBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before the frame lookup,
      // rather than the missing-view exception.
      LinearLayout loginNativeParentLayout = (LinearLayout) rootView;

      id = R.id.login_native_root_layout;
      FrameLayout loginNativeRootLayout = rootView.findViewById(id);
      if (loginNativeRootLayout == null) {
        break missingId;
      }

      return new ActivityLoginNativeBinding((LinearLayout) rootView, loginNativeParentLayout,
          loginNativeRootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
