/*
 * Binds layout holder_house_ticket, whose LinearLayout root is also exposed as itemTicketBg,
 * together with two text views found by id. inflate builds the tree and delegates to bind, which
 * checks the two text lookups and throws naming the first one that is missing.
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

public final class HolderHouseTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns it from the root instead of
   * looking it up.
   */
  @NonNull
  public final LinearLayout itemTicketBg;

  @NonNull
  public final TextView itemTicketCount;

  @NonNull
  public final TextView itemTicketPrice;

  private HolderHouseTicketBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemTicketBg, @NonNull TextView itemTicketCount,
      @NonNull TextView itemTicketPrice) {
    this.rootView = rootView;
    this.itemTicketBg = itemTicketBg;
    this.itemTicketCount = itemTicketCount;
    this.itemTicketPrice = itemTicketPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHouseTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHouseTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; only the explicit addView below attaches it, and
    // parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_house_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHouseTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than findViewById, so it has no missing-id branch; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout itemTicketBg = (LinearLayout) rootView;

      // Checked before item_ticket_price, so if both are absent the error names item_ticket_count.
      id = R.id.item_ticket_count;
      TextView itemTicketCount = rootView.findViewById(id);
      if (itemTicketCount == null) {
        break missingId;
      }

      id = R.id.item_ticket_price;
      TextView itemTicketPrice = rootView.findViewById(id);
      if (itemTicketPrice == null) {
        break missingId;
      }

      return new HolderHouseTicketBinding((LinearLayout) rootView, itemTicketBg, itemTicketCount,
          itemTicketPrice);
    }
    // id always holds one of the two text view ids here, since the root cast above never breaks
    // out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
