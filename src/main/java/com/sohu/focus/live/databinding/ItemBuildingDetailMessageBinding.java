/*
 * Maps the item_building_detail_message layout onto two text views and a divider under a
 * LinearLayout root. inflate creates the tree and calls bind, which checks the three IDs in order
 * and throws on the first one that is absent. The returned holder is immutable and gives direct
 * access to the views.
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

public final class ItemBuildingDetailMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idMessageLeft;

  @NonNull
  public final TextView idMessageRight;

  @NonNull
  public final View vThinDivider;

  private ItemBuildingDetailMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idMessageLeft, @NonNull TextView idMessageRight,
      @NonNull View vThinDivider) {
    this.rootView = rootView;
    this.idMessageLeft = idMessageLeft;
    this.idMessageRight = idMessageRight;
    this.vThinDivider = vThinDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBuildingDetailMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBuildingDetailMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout parameters from
    // parent; it is added to parent on the next lines only when attachToParent is true, and then
    // parent must not be null.
    View root = inflater.inflate(R.layout.item_building_detail_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBuildingDetailMessageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on a break, it still holds the ID of the first view
    // that was not found.
    missingId: {
      id = R.id.id_message_left;
      TextView idMessageLeft = rootView.findViewById(id);
      if (idMessageLeft == null) {
        break missingId;
      }

      id = R.id.id_message_right;
      TextView idMessageRight = rootView.findViewById(id);
      if (idMessageRight == null) {
        break missingId;
      }

      id = R.id.vThinDivider;
      // The divider is looked up as a plain View, so any view type carrying this ID passes the
      // check.
      View vThinDivider = rootView.findViewById(id);
      if (vThinDivider == null) {
        break missingId;
      }

      return new ItemBuildingDetailMessageBinding((LinearLayout) rootView, idMessageLeft,
          idMessageRight, vThinDivider);
    }
    // Only runs after a break; the readable resource name of the missing ID goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
