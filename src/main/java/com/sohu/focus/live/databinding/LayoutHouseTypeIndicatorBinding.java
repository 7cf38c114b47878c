/*
 * Wraps a LinearLayout with one required TextView indicator. inflate builds the tree unattached,
 * adds it to the parent by hand if asked, and passes it to bind. bind throws with the resource
 * name of tvIndicator if that view is absent.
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

public final class LayoutHouseTypeIndicatorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIndicator;

  private LayoutHouseTypeIndicatorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIndicator) {
    this.rootView = rootView;
    this.tvIndicator = tvIndicator;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters stay unresolved until the caller adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseTypeIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root; attaching is done by hand on
    // the following lines.
    View root = inflater.inflate(R.layout.layout_house_type_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseTypeIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block to the shared throw, with id still set to
    // R.id.tvIndicator.
    missingId: {
      id = R.id.tvIndicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new LayoutHouseTypeIndicatorBinding((LinearLayout) rootView, tvIndicator);
    }
    // Resolves the missing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
