/*
 * Binds the layout_debug_filter_item layout, a FrameLayout root with one TextView found under
 * filter_txt. The inflate overloads delegate to bind, which either returns a binding holding both
 * references or throws a NullPointerException naming filter_txt.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutDebugFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView filterTxt;

  private LayoutDebugFilterItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView filterTxt) {
    this.rootView = rootView;
    this.filterTxt = filterTxt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDebugFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDebugFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached. When attachToParent is true it is added to parent
    // afterwards, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_debug_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDebugFilterItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The single lookup sets id before searching so the error path can report it. findViewById
    // also matches the root itself if the root carries that id.
    missingId: {
      id = R.id.filter_txt;
      TextView filterTxt = rootView.findViewById(id);
      if (filterTxt == null) {
        break missingId;
      }

      return new LayoutDebugFilterItemBinding((FrameLayout) rootView, filterTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
