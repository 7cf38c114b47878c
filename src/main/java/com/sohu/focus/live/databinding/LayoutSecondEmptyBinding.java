/*
 * Binds the LinearLayout root of layout_second_empty and its two TextViews to final fields.
 * inflate produces the root and calls bind; bind finds the content view, then the title view, and
 * throws with the resource name of whichever is missing first, so a returned binding has both.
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

public final class LayoutSecondEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newSecondHouseEmptyContent;

  @NonNull
  public final TextView newSecondHouseEmptyTitle;

  /**
   * Only bind calls this private constructor, after both TextViews have been found, so neither
   * field is ever null.
   */
  private LayoutSecondEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView newSecondHouseEmptyContent, @NonNull TextView newSecondHouseEmptyTitle) {
    this.rootView = rootView;
    this.newSecondHouseEmptyContent = newSecondHouseEmptyContent;
    this.newSecondHouseEmptyTitle = newSecondHouseEmptyTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent; attaching is done by addView so bind
    // receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.layout_second_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondEmptyBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // If both views are missing, only new_second_house_empty_content is reported, since its lookup
    // runs first and breaks before the title is tried.
    missingId: {
      id = R.id.new_second_house_empty_content;
      TextView newSecondHouseEmptyContent = rootView.findViewById(id);
      if (newSecondHouseEmptyContent == null) {
        break missingId;
      }

      id = R.id.new_second_house_empty_title;
      TextView newSecondHouseEmptyTitle = rootView.findViewById(id);
      if (newSecondHouseEmptyTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new LayoutSecondEmptyBinding((LinearLayout) rootView, newSecondHouseEmptyContent,
          newSecondHouseEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
