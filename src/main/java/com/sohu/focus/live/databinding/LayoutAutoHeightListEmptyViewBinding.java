/*
 * Binds the layout_auto_height_list_empty_view layout, holding its LinearLayout root and one
 * TextView. inflate builds the tree, and bind checks that the text view exists before creating an
 * instance.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutAutoHeightListEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Public and final, so callers can change the view's text or visibility but cannot change which
   * view the field points to.
   */
  @NonNull
  public final TextView emptyTextTv;

  private LayoutAutoHeightListEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyTextTv) {
    this.rootView = rootView;
    this.emptyTextTv = emptyTextTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAutoHeightListEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAutoHeightListEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_auto_height_list_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAutoHeightListEmptyViewBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.empty_text_tv;
      TextView emptyTextTv = rootView.findViewById(id);
      if (emptyTextTv == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type passes the lookup and then
      // throws ClassCastException.
      return new LayoutAutoHeightListEmptyViewBinding((LinearLayout) rootView, emptyTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
