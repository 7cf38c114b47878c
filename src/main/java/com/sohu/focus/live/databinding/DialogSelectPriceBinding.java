/*
 * Wraps the price-selection dialog layout, whose LinearLayout root must contain a ListView with id
 * rent_select_price. inflate builds the view from dialog_select_price and calls bind, which throws
 * NullPointerException naming that id if the list is absent.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class DialogSelectPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView rentSelectPrice;

  private DialogSelectPriceBinding(@NonNull LinearLayout rootView,
      @NonNull ListView rentSelectPrice) {
    this.rootView = rootView;
    this.rentSelectPrice = rentSelectPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching; attaching is done separately, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectPriceBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Only one view is required, so the labeled block either returns a binding or falls through to
    // the error with id set to rent_select_price.
    missingId: {
      id = R.id.rent_select_price;
      ListView rentSelectPrice = rootView.findViewById(id);
      if (rentSelectPrice == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top-level
      // view is of another type.
      return new DialogSelectPriceBinding((LinearLayout) rootView, rentSelectPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
