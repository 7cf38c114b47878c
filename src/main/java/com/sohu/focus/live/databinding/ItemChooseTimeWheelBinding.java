/*
 * Binds the item_choose_time_wheel layout. inflate builds the tree and bind finds one TextView by
 * id under the LinearLayout root. If it is absent, bind throws a NullPointerException naming that
 * id.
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

public final class ItemChooseTimeWheelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView item;

  private ItemChooseTimeWheelBinding(@NonNull LinearLayout rootView, @NonNull TextView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseTimeWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseTimeWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens through addView when
    // requested, which needs a non-null parent or throws NullPointerException.
    View root = inflater.inflate(R.layout.item_choose_time_wheel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseTimeWheelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item;
      // findViewById is generic, so a non-TextView under this id throws ClassCastException on
      // assignment instead of counting as missing.
      TextView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ItemChooseTimeWheelBinding((LinearLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the package:type/entry name, ending in id/item.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
