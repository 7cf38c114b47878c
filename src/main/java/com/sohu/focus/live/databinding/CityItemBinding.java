/*
 * Binds a single-row layout whose LinearLayout root contains one TextView, found by bind and kept
 * in cityItemText; inflate creates the view tree and delegates to bind.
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

public final class CityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cityItemText;

  private CityItemBinding(@NonNull LinearLayout rootView, @NonNull TextView cityItemText) {
    this.rootView = rootView;
    this.cityItemText = cityItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.city_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CityItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If city_item_text is absent, control breaks to the throw with id still holding it.
      id = R.id.city_item_text;
      TextView cityItemText = rootView.findViewById(id);
      if (cityItemText == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the root is another view type.
      return new CityItemBinding((LinearLayout) rootView, cityItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
