/*
 * Gives typed access to layout_rent_house_not_open: a LinearLayout root and one required text
 * view. The inflate overloads optionally attach the root to a parent and always pass it to bind.
 * bind either finds not_open_text and returns the holder, or throws NullPointerException naming
 * that id.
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

public final class LayoutRentHouseNotOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView notOpenText;

  private LayoutRentHouseNotOpenBinding(@NonNull LinearLayout rootView,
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
  public static LayoutRentHouseNotOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentHouseNotOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its LayoutParams while returning the inflated root itself, since
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.layout_rent_house_not_open, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentHouseNotOpenBinding bind(@NonNull View rootView) {
    // A missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name it.
      id = R.id.not_open_text;
      TextView notOpenText = rootView.findViewById(id);
      if (notOpenText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutRentHouseNotOpenBinding((LinearLayout) rootView, notOpenText);
    }
    // Reached only when not_open_text is missing; the resource name makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
