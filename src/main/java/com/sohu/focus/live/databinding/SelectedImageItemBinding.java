/*
 * Binds the selected_image_item layout, a RelativeLayout root with one required image view, to a
 * final field. inflate builds the layout detached, adds it to the parent when asked and calls
 * bind, which throws naming iv_selected_item if the lookup finds nothing.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class SelectedImageItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSelectedItem;

  private SelectedImageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSelectedItem) {
    this.rootView = rootView;
    this.ivSelectedItem = ivSelectedItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectedImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root for bind, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.selected_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectedImageItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_selected_item;
      ImageView ivSelectedItem = rootView.findViewById(id);
      if (ivSelectedItem == null) {
        break missingId;
      }

      // Throws ClassCastException if the view given to bind is not a RelativeLayout, even when the
      // image view was found.
      return new SelectedImageItemBinding((RelativeLayout) rootView, ivSelectedItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
