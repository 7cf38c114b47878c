/*
 * Binds layout_sys_chat_empty, whose root LinearLayout is also exposed as emptyLayout. bind checks
 * the root for null and stores it twice, once as the private root and once as emptyLayout, so no
 * child lookup takes place and none can fail.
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

public final class LayoutSysChatEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object that getRoot returns, not a child of it.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  private LayoutSysChatEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSysChatEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSysChatEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_sys_chat_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSysChatEmptyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No findViewById here: the root view serves as emptyLayout, so the cast root is reused.
    LinearLayout emptyLayout = (LinearLayout) rootView;

    // Both arguments are the same reference, so a change made through emptyLayout is a change to
    // the root.
    return new LayoutSysChatEmptyBinding((LinearLayout) rootView, emptyLayout);
  }
}
