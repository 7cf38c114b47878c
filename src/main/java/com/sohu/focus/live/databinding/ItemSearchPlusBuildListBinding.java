/*
 * Wraps the item_search_plus_build_list layout, whose root is a RelativeLayout holding two text
 * views and a line view. The inflate overloads build the layout and hand its root to bind, which
 * finds the three children by id. If all are found it returns the wrapper; otherwise it throws an
 * exception naming the missing id.
 */
package com.sohu.focus.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sohu.focus.live.R;

public final class ItemSearchPlusBuildListBinding implements ViewBinding {
  /**
   * Typed RelativeLayout to match the layout's root; getRoot returns it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView buildAddress;

  @NonNull
  public final TextView buildName;

  @NonNull
  public final View itemLine;

  private ItemSearchPlusBuildListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView buildAddress, @NonNull TextView buildName, @NonNull View itemLine) {
    this.rootView = rootView;
    this.buildAddress = buildAddress;
    this.buildName = buildName;
    this.itemLine = itemLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchPlusBuildListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are not resolved, and the caller must attach
    // the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchPlusBuildListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so bind gets the layout root, then attaches separately when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_plus_build_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchPlusBuildListBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a break out of this block leaves it naming the child that
    // was not found.
    missingId: {
      id = R.id.build_address;
      TextView buildAddress = rootView.findViewById(id);
      if (buildAddress == null) {
        break missingId;
      }

      id = R.id.build_name;
      TextView buildName = rootView.findViewById(id);
      if (buildName == null) {
        break missingId;
      }

      id = R.id.item_line;
      View itemLine = rootView.findViewById(id);
      if (itemLine == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; any other class throws ClassCastException.
      return new ItemSearchPlusBuildListBinding((RelativeLayout) rootView, buildAddress, buildName,
          itemLine);
    }
    // Example: with item_line absent, the message reports a name in the form package:id/item_line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
