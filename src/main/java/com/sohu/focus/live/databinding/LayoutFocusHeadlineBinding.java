/*
 * Binds the layout_focus_headline layout, whose only required child is the headline_title text
 * view under a RelativeLayout root. inflate creates the tree and hands it to bind. bind looks up
 * the single child and wraps it with the root.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class LayoutFocusHeadlineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView headlineTitle;

  private LayoutFocusHeadlineBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView headlineTitle) {
    this.rootView = rootView;
    this.headlineTitle = headlineTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFocusHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is unattached and the root's layout_* attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFocusHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is added with addView after
    // inflation.
    View root = inflater.inflate(R.layout.layout_focus_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFocusHeadlineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If headline_title is absent, the break skips the constructor and the code after the block
      // throws.
      id = R.id.headline_title;
      TextView headlineTitle = (TextView) rootView.findViewById(id);
      if (headlineTitle == null) {
        break missingId;
      }

      return new LayoutFocusHeadlineBinding((RelativeLayout) rootView, headlineTitle);
    }
    // The exception message carries the resource name of headline_title, resolved from the saved
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
