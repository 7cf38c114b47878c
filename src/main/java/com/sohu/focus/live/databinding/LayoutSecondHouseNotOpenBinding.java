/*
 * Binds layout_second_house_not_open: a LinearLayout root and the single TextView notOpenText.
 * Both inflate overloads route to bind, which either returns a binding holding that TextView or
 * throws naming its id.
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

public final class LayoutSecondHouseNotOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notOpenText;

  private LayoutSecondHouseNotOpenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView notOpenText) {
    this.rootView = rootView;
    this.notOpenText = notOpenText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondHouseNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondHouseNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is off at inflation and done by addView afterwards, so bind gets the layout root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_second_house_not_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondHouseNotOpenBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the view when it is missing.
    int id;
    // With a single lookup, id can only hold R.id.not_open_text when the block is left by the
    // break.
    missingId: {
      id = R.id.not_open_text;
      TextView notOpenText = rootView.findViewById(id);
      if (notOpenText == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or ClassCastException is
      // thrown.
      return new LayoutSecondHouseNotOpenBinding((LinearLayout) rootView, notOpenText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
