/*
 * Wraps a layout that has no child views to look up, so the binding holds only its LinearLayout
 * root. The inflate overloads build the tree and pass it to bind, which only checks and casts the
 * root.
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

public final class RecyclerViewErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private RecyclerViewErrorBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false makes the inflater return this layout's root, which bind casts;
    // attaching is done separately with addView.
    View root = inflater.inflate(R.layout.recycler_view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewErrorBinding bind(@NonNull View rootView) {
    // With no children to find, a null root is the only failure this method checks explicitly; the
    // message is the parameter name, not a resource name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new RecyclerViewErrorBinding((LinearLayout) rootView);
  }
}
