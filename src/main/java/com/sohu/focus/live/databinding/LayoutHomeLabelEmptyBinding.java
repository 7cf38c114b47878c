/*
 * Wraps the label-empty layout: a LinearLayout root with two required TextViews. inflate builds
 * the tree away from any parent, adds it by hand if asked, and hands it to bind. bind looks up
 * both children by id and throws with the resource name of the first one not found.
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

public final class LayoutHomeLabelEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeLabelEmptyTip1;

  @NonNull
  public final TextView homeLabelEmptyTip2;

  private LayoutHomeLabelEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeLabelEmptyTip1, @NonNull TextView homeLabelEmptyTip2) {
    this.rootView = rootView;
    this.homeLabelEmptyTip1 = homeLabelEmptyTip1;
    this.homeLabelEmptyTip2 = homeLabelEmptyTip2;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeLabelEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeLabelEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root even when the caller asked to
    // attach; the attach happens on the next lines.
    View root = inflater.inflate(R.layout.layout_home_label_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeLabelEmptyBinding bind(@NonNull View rootView) {
    // id always holds the most recent lookup, so after a break it is exactly the id that was not
    // found.
    int id;
    // A failed lookup breaks out of this labeled block to the single throw below, instead of
    // repeating the error code after each check.
    missingId: {
      id = R.id.home_label_empty_tip1;
      TextView homeLabelEmptyTip1 = rootView.findViewById(id);
      if (homeLabelEmptyTip1 == null) {
        break missingId;
      }

      id = R.id.home_label_empty_tip2;
      TextView homeLabelEmptyTip2 = rootView.findViewById(id);
      if (homeLabelEmptyTip2 == null) {
        break missingId;
      }

      // Reached only when both lookups found a view.
      return new LayoutHomeLabelEmptyBinding((LinearLayout) rootView, homeLabelEmptyTip1,
          homeLabelEmptyTip2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
