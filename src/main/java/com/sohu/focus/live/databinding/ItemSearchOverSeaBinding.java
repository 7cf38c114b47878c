/*
 * Gives typed access to the four required children of the item_search_over_sea layout under a
 * LinearLayout root. The inflate overloads create the layout and delegate to bind, which looks up
 * each child by id and builds the instance only if all are found. If one is missing, it throws an
 * exception naming that id.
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

public final class ItemSearchOverSeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Any view class is accepted for item_line, since only its presence is checked.
   */
  @NonNull
  public final View itemLine;

  @NonNull
  public final LinearLayout liveLayout;

  @NonNull
  public final TextView number;

  /**
   * Private, so instances come only from a bind call in which all four lookups returned non-null.
   */
  private ItemSearchOverSeaBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull View itemLine, @NonNull LinearLayout liveLayout, @NonNull TextView number) {
    this.rootView = rootView;
    this.address = address;
    this.itemLine = itemLine;
    this.liveLayout = liveLayout;
    this.number = number;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchOverSeaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached, with no parent to resolve the root's layout_ attributes against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchOverSeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that root is the layout root; an attaching inflate would return the parent,
    // which bind could not cast.
    View root = inflater.inflate(R.layout.item_search_over_sea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchOverSeaBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still set to that view's id, so later
    // lookups are skipped.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      id = R.id.live_layout;
      LinearLayout liveLayout = rootView.findViewById(id);
      if (liveLayout == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      return new ItemSearchOverSeaBinding((LinearLayout) rootView, address, itemLine, liveLayout,
          number);
    }
    // Example: if live_layout is missing, the message ends with a resource name in the form
    // package:id/live_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
