/*
 * Binds the new_second_house_empty layout, a LinearLayout root with two required TextViews.
 * inflate builds the tree and passes the root to bind. bind fetches the content view before the
 * title and returns a new wrapper with final fields, or throws a NullPointerException naming the
 * first id it could not find.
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

public final class NewSecondHouseEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView newSecondHouseEmptyContent;

  @NonNull
  public final TextView newSecondHouseEmptyTitle;

  private NewSecondHouseEmptyBinding(@NonNull LinearLayout rootView,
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
  public static NewSecondHouseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewSecondHouseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned view is this layout's root, which bind then searches
    // and casts.
    View root = inflater.inflate(R.layout.new_second_house_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewSecondHouseEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.new_second_house_empty_content;
      TextView newSecondHouseEmptyContent = rootView.findViewById(id);
      if (newSecondHouseEmptyContent == null) {
        break missingId;
      }

      // Checked only after the content view is found, so a layout missing both reports
      // new_second_house_empty_content.
      id = R.id.new_second_house_empty_title;
      TextView newSecondHouseEmptyTitle = rootView.findViewById(id);
      if (newSecondHouseEmptyTitle == null) {
        break missingId;
      }

      return new NewSecondHouseEmptyBinding((LinearLayout) rootView, newSecondHouseEmptyContent,
          newSecondHouseEmptyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
