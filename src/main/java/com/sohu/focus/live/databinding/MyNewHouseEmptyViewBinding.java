/*
 * Binds the my_new_house_empty_view layout: its LinearLayout root and one required TextView.
 * inflate builds the tree and passes it to bind. bind returns a new wrapper when the id is present
 * and otherwise throws a NullPointerException carrying the missing id's resource name.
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

public final class MyNewHouseEmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnScanNewHouse;

  private MyNewHouseEmptyViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnScanNewHouse) {
    this.rootView = rootView;
    this.btnScanNewHouse = btnScanNewHouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyNewHouseEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyNewHouseEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_new_house_empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyNewHouseEmptyViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_scan_new_house;
      TextView btnScanNewHouse = rootView.findViewById(id);
      if (btnScanNewHouse == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's top element
      // changes type.
      return new MyNewHouseEmptyViewBinding((LinearLayout) rootView, btnScanNewHouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
