/*
 * Binds the select_check_title_layout layout, a LinearLayout root with three required text views,
 * to final fields. inflate builds the layout detached, attaches it by hand when asked and calls
 * bind. bind checks the left, middle and right views in that order and throws, naming the first
 * one missing.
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

public final class SelectCheckTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectLeft;

  @NonNull
  public final TextView selectMiddle;

  @NonNull
  public final TextView selectRight;

  private SelectCheckTitleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectLeft, @NonNull TextView selectMiddle,
      @NonNull TextView selectRight) {
    this.rootView = rootView;
    this.selectLeft = selectLeft;
    this.selectMiddle = selectMiddle;
    this.selectRight = selectRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectCheckTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied and the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectCheckTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.select_check_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectCheckTitleLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break skips the return and reaches the throw with id set to the failed lookup. For
    // example, a missing select_middle is reported even if select_right is also absent.
    missingId: {
      id = R.id.select_left;
      TextView selectLeft = rootView.findViewById(id);
      if (selectLeft == null) {
        break missingId;
      }

      id = R.id.select_middle;
      TextView selectMiddle = rootView.findViewById(id);
      if (selectMiddle == null) {
        break missingId;
      }

      id = R.id.select_right;
      TextView selectRight = rootView.findViewById(id);
      if (selectRight == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new SelectCheckTitleLayoutBinding((LinearLayout) rootView, selectLeft, selectMiddle,
          selectRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
